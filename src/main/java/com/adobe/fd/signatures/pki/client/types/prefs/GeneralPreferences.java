/*
 * Read-only view of global settings: revocation order, cache switch and lifetime, session limit,
 * split HSM signing.
 */
package com.adobe.fd.signatures.pki.client.types.prefs;

import com.adobe.fd.signatures.pki.client.types.common.RevocationCheckOrder;

public interface GeneralPreferences {

	RevocationCheckOrder getRevCheckOrder();

	boolean isCacheDisabled();

	long getCertCacheLifetime();

	int getMaxSessions();

	boolean splitHSMSigning();
}
