/*
 * Read-only view of timestamp server settings: URL, nonce, hash algorithm, credentials, size and
 * expired-timestamp use.
 */
package com.adobe.fd.signatures.pki.client.types.prefs;

import com.adobe.fd.signatures.pki.client.types.common.HashAlgorithm;

public interface TSPPreferences extends CommonPreferences {
	public String getTspServerURL();

	public boolean getSendNonce();

	public HashAlgorithm getTSPHashAlgorithm();

	public String getUsername();

	public char[] getPassword();

	public Integer getSize();

	public boolean isUseExpiredTimestamps();
}
