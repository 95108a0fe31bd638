package com.adobe.fd.signatures.pki.client.spi;

import com.adobe.fd.signatures.pki.client.PKIException;

import java.security.PrivateKey;

/**
 * Gets the credential's key and understander; for a remote key the key may be null or unencoded.
 */
public interface PKISigner {
	/** 
	 * <p>sign the underlying object
	 * @param key the private key to use for the signing operation
	 * @param understander the understander of the Private Key
	 * @return the signature 
	 * @throws PKIException
	 */
	Object sign(PrivateKey key, String understander) throws PKIException;
}
