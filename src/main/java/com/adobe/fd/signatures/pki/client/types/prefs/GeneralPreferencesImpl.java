/*
 * Keeps global PKI settings in a preferences map under fixed string keys, each seeded with a
 * default when the object is built. Typed getters read the map back. Setters replace entries, with
 * revocation order and session count filtered first. getPrefValueFromString turns string input
 * into the type each key holds, so a later typed get finds the expected class.
 */
package com.adobe.fd.signatures.pki.client.types.prefs;

import com.adobe.fd.signatures.pki.client.types.common.RevocationCheckOrder;

public class GeneralPreferencesImpl extends PreferencesMap implements GeneralPreferences {

	private static final long serialVersionUID = -6201239836706154414L;

	// revocation check order
	private static final String revCheckOrderStr = "revCheckOrder";
	private static final RevocationCheckOrder revCheckOrder_Default = RevocationCheckOrder.OCSPFirst;

	// maximum number of cached objects
	private static final String maxRevInfoArchiveSizeStr = "maxRevInfoArchiveSize";
	/**
	 * Only this class reads or writes the archive size; it is not part of GeneralPreferences, so
	 * the copy constructor leaves it at this default.
	 */
	private static final Integer maxRevInfoArchiveSize_Default = 10;

	// disable all caches
	private static final String disableCacheStr = "disableAllCaches";
	private static final Boolean disableCache_Default = false;

	// certificate cache lifetime
	private static final String certCacheLifetimeStr = "certCacheLifetime";
	private static final long certCacheLifetime_Default = 86400000L;

	// Max Number of Sessions
	private static final String maxSessionsStr = "maxSessions";
	private static final int maxSessions_Default = 5;

	// Split HSM signing
	private static final String splitHSMSigningStr = "splitHSMSign";
	private static final Boolean splitHSMSigning_Default = true;
	
	/**
	 * construct a GeneralPreferencesImpl object with default preference
	 * settings
	 */
	public GeneralPreferencesImpl() {
		this.put(revCheckOrderStr, revCheckOrder_Default);
		this.put(maxRevInfoArchiveSizeStr, maxRevInfoArchiveSize_Default);
		this.put(disableCacheStr, disableCache_Default);
		this.put(certCacheLifetimeStr, certCacheLifetime_Default);
		this.put(maxSessionsStr, maxSessions_Default);
		this.put(splitHSMSigningStr, splitHSMSigning_Default);
	}

	/**
	 * "copy" constructor to create a GeneralPreferencesImpl from the params of
	 * another GeneralPreferences object
	 * 
	 * @param prefs
	 *            the GeneralPreferences object that will be copied into this
	 *            GeneralPreferencesImpl object
	 */
	public GeneralPreferencesImpl(GeneralPreferences prefs) {
		// Defaults go in first, so a value the setters reject keeps its default: a null order
		// stays OCSPFirst and a session count of 12 stays 5.
		this();
		this.setRevCheckOrder(prefs.getRevCheckOrder());
		this.setDisableCache(prefs.isCacheDisabled());
		this.setCertCacheLifetime(prefs.getCertCacheLifetime());
		this.setMaxSessions(prefs.getMaxSessions());
		this.put(splitHSMSigningStr, prefs.splitHSMSigning());
	}

	@Override
	protected Object getPrefValueFromString(String prefName, String value) {
		// Names are matched ignoring case. Numeric keys throw NumberFormatException on non-numeric
		// text. A Boolean is true only for "true" in any letter case. Unknown names return the
		// text unchanged.
		if (prefName.equalsIgnoreCase(revCheckOrderStr)) {
			return RevocationCheckOrder.getValueFromString(value);
		}
		else if (prefName.equalsIgnoreCase(maxRevInfoArchiveSizeStr) ||
			prefName.equalsIgnoreCase(maxSessionsStr)) {
			return new Integer(value);
		}
		else if (prefName.equalsIgnoreCase(disableCacheStr) ||
			prefName.equalsIgnoreCase(splitHSMSigningStr)) {
			return new Boolean(value);
		}
		else if (prefName.equalsIgnoreCase(certCacheLifetimeStr)) {
			return new Long(value);
		}
		return value;
	}

	@Override
	public RevocationCheckOrder getRevCheckOrder() {
		return (RevocationCheckOrder) this.get(revCheckOrderStr);
	}

	public void setRevCheckOrder(RevocationCheckOrder revCheckOrder) {
		if (revCheckOrder != null) {
			this.put(revCheckOrderStr, revCheckOrder);
		}
	}

	public int getMaxRevInfoArchiveSize() {
		// The stored Integer is unboxed; like the other getters, this relies on the entry holding
		// the type written by the constructor, a setter or string parsing.
		return this.get(maxRevInfoArchiveSizeStr);
	}

	public void setMaxRevInfoArchiveSize(int size) {
		this.put(maxRevInfoArchiveSizeStr, size);
	}

	@Override
	public boolean isCacheDisabled() {
		return this.get(disableCacheStr);
	}

	public void setDisableCache(boolean isDisabled) {
		this.put(disableCacheStr, new Boolean(isDisabled));
	}

	@Override
	public long getCertCacheLifetime() {
		return this.get(certCacheLifetimeStr);
	}

	public void setCertCacheLifetime(long value) {
		this.put(certCacheLifetimeStr, value);
	}

	@Override
	public int getMaxSessions() {
		return this.get(maxSessionsStr);
	}

	/**
	 * Example: 0 and 10 are stored, while 11 or -1 keep the current value.
	 */
	public void setMaxSessions(int maxSessions) {
		// values outside 0..10 are ignored
		if (maxSessions < 0 ||
			maxSessions > 10) {
			return;
		}
		this.put(maxSessionsStr, maxSessions);
	}

	/* (non-Javadoc)
	 * @see com.adobe.fd.signatures.pki.client.types.prefs.GeneralPreferences#splitHSMSigning()
	 */
	@Override
	public boolean splitHSMSigning() {
		return this.get(splitHSMSigningStr);
	}
	
	public void splitHSMSigning(boolean splitHSMSigning) {
		this.put(splitHSMSigningStr, splitHSMSigning);
	}

	@Override
	public PreferencesMap newInstance() {
		return new GeneralPreferencesImpl();
	}
	
	@Override
	protected PreferencesMap createChild(String myKey) {
	return null;
	}
	
}
