/*
 * Read-only view of CRL settings, adding local URI, cache, LDAP, online, validity and AKI options
 * to the common preferences.
 */
package com.adobe.fd.signatures.pki.client.types.prefs;

public interface CRLPreferences extends CommonPreferences {

	boolean getAlwaysConsultLocalURL();

	String getLocalURI();

	boolean getUseCache();

	String getLDAPServer();

	boolean getGoOnline();

	boolean getIgnoreValidityDates();

	boolean getRequireAKI();
	
	long getValidityWindow();

}
