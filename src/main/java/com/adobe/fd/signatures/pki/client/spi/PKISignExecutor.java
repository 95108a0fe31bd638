package com.adobe.fd.signatures.pki.client.spi;

/**
 * Returned by PKICredential.getSignExecutor; the base credential returns null.
 */
public interface PKISignExecutor {
	/**
	 * <p>execute the sign operation using the provided PKISigner object
	 * @param signer  the PKISigner that will perform the actual signing.
	 * @return signature object
	 * @throws Exception thrown in the case of any error.
	 */
	Object executeSign(PKISigner signer) throws Exception ;

	boolean supportsSplitSigning();
}
