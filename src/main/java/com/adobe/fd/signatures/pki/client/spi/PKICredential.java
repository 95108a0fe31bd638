/*
 * Holds a signing credential (a certificate, its chain, a private key and an optional key
 * understander string) and lends the key to a PKISigner. A subclass must call initialize before
 * the asserting accessors or execute are used. execute then goes through the overridable
 * executeSign, which passes the key and understander to the signer and returns its result.
 */
package com.adobe.fd.signatures.pki.client.spi;

import com.adobe.fd.signatures.pki.client.CertificateInfo;
import com.adobe.fd.signatures.pki.client.PKIException;

import java.security.PrivateKey;

public abstract class PKICredential {
	private CertificateInfo certInfo;
	private CertificateInfo[] certInfoChain;
	private PrivateKey prvKey;
	private String prvKeyUnderstander;
	/**
	 * Set only at the end of a successful initialize; with assertions enabled, the asserting
	 * methods fail until then.
	 */
	private boolean isInitialized;

	protected void initialize(CertificateInfo certInfoInit, CertificateInfo[] certInfoChainInit, PrivateKey prvKeyInit, String prvKeyUnderstanderInit) {
		// Later calls return at once, so the first successful call fixes the credential's values.
		if (isInitialized) {
			return;
		}

		if (certInfoInit == null) {
			throw new IllegalArgumentException("Cert Info can not be null");
		}
		this.certInfo = certInfoInit;
		// With no chain given, the chain becomes just the end certificate, so a chain is always
		// present after initialization.
		if (certInfoChainInit == null) {
			certInfoChain = new CertificateInfo[] {certInfoInit};
		}
		else {
			certInfoChain = certInfoChainInit;
		}
		// A key that is null or has an empty or null encoding counts as remote and must come with
		// an understander, or initialization throws and the flag stays false.
		if (this.isRemotePrivateKey(prvKeyInit)
			&& prvKeyUnderstanderInit == null) {
			throw new IllegalArgumentException("Private Key is not provided neither is the private key understander");
		}
		prvKey = prvKeyInit;
		prvKeyUnderstander = prvKeyUnderstanderInit;
		isInitialized = true;
	}

	/**
	 * Subclasses change signing behaviour by overriding executeSign, since this entry point is
	 * final.
	 */
	public final Object execute(PKISigner signer) throws PKIException {
		assert isInitialized;
		return this.executeSign(signer);
	}

	protected Object executeSign(PKISigner signer) throws PKIException {
		assert isInitialized;
		return signer.sign(this.prvKey, this.prvKeyUnderstander);
	}

	public CertificateInfo getCertInfo() {
		assert isInitialized;
		return this.certInfo;
	}

	public CertificateInfo[] getCertInfoChain() {
		assert isInitialized;
		return this.certInfoChain;
	}
	public PrivateKey getPrvKey() {
		return this.prvKey;
	}

	public PKISignExecutor getSignExecutor() {
		return null;
	}
	
	public boolean isRemotePrivateKey() {
		assert isInitialized;
		return this.isRemotePrivateKey(this.prvKey);
	}
	
	/**
	 * Example: a key whose getEncoded returns a zero-length array yields true, just like a null
	 * key.
	 */
	private boolean isRemotePrivateKey(PrivateKey key) {
		return key == null || key.getEncoded() == null || key.getEncoded().length == 0;
	}
	
	public String getPrivateKeyUnderstander() {
		assert isInitialized;
		return this.prvKeyUnderstander;
	}
}
