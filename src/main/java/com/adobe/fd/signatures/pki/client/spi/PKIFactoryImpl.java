/*
 * Builds PKIInterface objects that carry a fixed set of certificate and CRL providers chosen when
 * the factory is created. getPKIFactory copies the provider arrays into a new factory. Each
 * getPKIInterface call wraps those arrays in a fresh ExternalProviders and hands it, with the
 * preferences, optional certificates, revocation data and FIPS flag, to a new PKIOperations.
 */
package com.adobe.fd.signatures.pki.client.spi;

import com.adobe.fd.signatures.pki.cert.CertificateProviderInterface;
import com.adobe.fd.signatures.pki.client.CertificateInfo;
import com.adobe.fd.signatures.pki.client.PKIFactoryInterface;
import com.adobe.fd.signatures.pki.client.PKIInterface;
import com.adobe.fd.signatures.pki.client.RevocationInfoList;
import com.adobe.fd.signatures.pki.client.types.CacheType;
import com.adobe.fd.signatures.pki.client.types.prefs.PKIPreferences;
import com.adobe.fd.signatures.pki.impl.ExternalProviders;
import com.adobe.fd.signatures.pki.impl.PKIOperations;
import com.adobe.fd.signatures.pki.revocation.crl.CRLEnumeratorInterface;

import java.util.Arrays;
import java.util.Properties;

public class PKIFactoryImpl implements PKIFactoryInterface {

	/**
	 * Empty by default, so a null argument leaves zero providers rather than a null array.
	 */
	private CertificateProviderInterface[] certProvs = new CertificateProviderInterface[0];
	private CRLEnumeratorInterface[] crlProvs = new CRLEnumeratorInterface[0];

	/**
	 * create a PKIFactory object.
	 * @param certProvs the certificate providers to use, may be null
	 * @param crlProvs the CRL providers to use, may be null
	 * @return the new PKIFactory
	 */
	public static PKIFactoryInterface getPKIFactory(CertificateProviderInterface[] certProvs, CRLEnumeratorInterface[] crlProvs) {
		return new PKIFactoryImpl(certProvs, crlProvs);
	}
	
	private PKIFactoryImpl(CertificateProviderInterface[] certProvs, CRLEnumeratorInterface[] crlProvs) {
		if (certProvs != null) {
			// Later changes to the caller's array slots do not reach this factory, though the
			// provider objects themselves are shared.
			this.certProvs = Arrays.copyOf(certProvs, certProvs.length);
		}
		if (crlProvs != null) {
			this.crlProvs = Arrays.copyOf(crlProvs, crlProvs.length);
		}
	}

	/**
	 * The properties argument is not used; the reset goes to PKIOperations through a static call,
	 * not through this factory's providers.
	 */
	public void ResetCaches (CacheType type, Properties props) {
		PKIOperations.reset(type);
	}

	public PKIInterface getPKIInterface(PKIPreferences prefs,
		CertificateInfo[] inCerts,
		RevocationInfoList inRevocationInfo,
		boolean isFIPSMode) {
		
		// Each call gets its own ExternalProviders, though all of them refer to this factory's
		// same provider arrays.
		ExternalProviders providers = new ExternalProviders();
		providers.setCertProviders(this.certProvs);
		providers.setCrlProviders(this.crlProvs);
		return new PKIOperations(prefs, providers, inCerts, inRevocationInfo, isFIPSMode);
	}

	public PKIInterface getPKIInterface(PKIPreferences prefs, boolean isFIPSMode) {
		// Same as the four-argument form with no input certificates and no revocation data.
		return this.getPKIInterface(prefs, null, null, isFIPSMode);
	}	

}
