/*
 * Keeps timestamp server settings in a preferences map, built on the common preferences with the
 * revocation check style set to BestEffort. The constructor seeds nonce, hash algorithm, size and
 * expired-timestamp defaults; URL, username and password start unset. Size passes through
 * checkTSPSize in both setSize and string parsing. String parsing also turns a blank URL, username
 * or password into null so they can be cleared.
 */
package com.adobe.fd.signatures.pki.client.types.prefs;

import com.adobe.fd.signatures.pki.client.types.common.HashAlgorithm;
import com.adobe.fd.signatures.pki.client.types.common.RevocationCheckStyle;

/**
 * Implementation of Timestamp Preferences for Path Construction Subsystem
 */
public class TSPPreferencesImpl extends CommonPreferencesImpl implements TSPPreferences {

	private static final long serialVersionUID = -1825117560859208430L;

	// Complete URL of Timestamping Server, including protocol
	private static final String tspServerURLStr = "tspServerURL";

	private static final String sendNonceStr = "sendNonce";
	private static final Boolean sendNonce_Default = new Boolean(true);

	private static final String tspHashAlgo = "hashAlgo";
	private static final HashAlgorithm tspHashAlgo_Default = HashAlgorithm.SHA1;

	private static final String tspSize = "size";
	/**
	 * Bounds for size; a value outside them is replaced by DEFAULT_TSP_SIZE rather than moved to
	 * the nearest bound.
	 */
	public static final Integer MIN_TSP_SIZE = new Integer(64);
	public static final Integer MAX_TSP_SIZE = new Integer(10240);
	public static final Integer DEFAULT_TSP_SIZE = new Integer(4096);

	private static final String tspServerUsername = "serverUsername";
	private static final String tspServerPassword = "serverPassword";
	
	private static final String useExpriedTimestampsStr = "useExpiredTimestamps";
	private static final Boolean useExpriedTimestamps_Default = new Boolean(true);
	
	@Override
	protected Object getPrefValueFromString(String prefName, String value) {
		// Names match ignoring case; anything not handled here goes to the revocation-check
		// parsing in the parent.
		if (prefName.equalsIgnoreCase(tspServerURLStr)) {
			// allow this to be "removed" if it's blank
			return ((value.trim().length() != 0) ? value : null);
		}
		else if (prefName.equalsIgnoreCase(sendNonceStr) || prefName.equalsIgnoreCase(useExpriedTimestampsStr)) {
			return Boolean.valueOf(value);
		}
		else if (prefName.equalsIgnoreCase(tspServerPassword)) {
			// allow this to be "removed" if it's blank
			return ((value.trim().length() != 0) ? value.toCharArray() : null);
		}
		else if (prefName.equalsIgnoreCase(tspServerUsername)) {
			// allow this to be "removed" if it's blank
			return ((value.trim().length() != 0) ? value : null);
		}
		else if (prefName.equalsIgnoreCase(tspHashAlgo)) {
			// The algorithm name is trimmed before lookup. The blank checks above only test a
			// trimmed copy, and store the URL or username text as given.
			return HashAlgorithm.getValueFromString(value.trim());
		}
		else if (prefName.equalsIgnoreCase(tspSize)) {
			// new Integer throws NumberFormatException on non-numeric text. Example: "20000" gives
			// 4096, while "64" stays 64.
			return this.checkTSPSize(new Integer(value));
		}
		else {
			return super.getPrefValueFromString(prefName, value);
		}
	}

	private Integer checkTSPSize(Integer size) {
		// Both bounds are inclusive: 64 and 10240 pass, while 63 and 10241 become 4096.
		if (size.compareTo(MIN_TSP_SIZE) < 0 || size.compareTo(MAX_TSP_SIZE) > 0) {
			return DEFAULT_TSP_SIZE;
		}
		return size;
	}
	public TSPPreferencesImpl() {
		super(RevocationCheckStyle.BestEffort);
		this.put(sendNonceStr, sendNonce_Default);
		this.put(tspHashAlgo, tspHashAlgo_Default);
		this.put(tspSize, DEFAULT_TSP_SIZE);
		this.put(useExpriedTimestampsStr, useExpriedTimestamps_Default);
	}

	public TSPPreferencesImpl(TSPPreferences tspPrefs) {
		// Defaults go in first, then each value is taken from the source as it returns it,
		// including nulls for URL and credentials; size goes in without checkTSPSize.
		this();
		this.put(sendNonceStr, tspPrefs.getSendNonce());
		this.put(tspHashAlgo, tspPrefs.getTSPHashAlgorithm());
		this.put(tspSize, tspPrefs.getSize());
		this.put(useExpriedTimestampsStr, tspPrefs.isUseExpiredTimestamps());
		this.put(tspServerUsername, tspPrefs.getUsername());
		this.put(tspServerPassword, tspPrefs.getPassword());
		this.put(tspServerURLStr, tspPrefs.getTspServerURL());
	}

	@Override
	public String getTspServerURL() {
		return (String) this.get(tspServerURLStr);
	}

	public void setTspServerURL(String tspServerURL) {
		this.put(tspServerURLStr, tspServerURL);
	}

	@Override
	public boolean getSendNonce() {
		return (Boolean) this.get(sendNonceStr);
	}

	public void setSendNonce(boolean sendNonce) {
		this.put(sendNonceStr, Boolean.valueOf(sendNonce));
	}

	@Override
	public HashAlgorithm getTSPHashAlgorithm() {
		return (HashAlgorithm) this.get(tspHashAlgo);
	}

	public void setTSPHashAlgorithm(HashAlgorithm hashAlgo) {
		this.put(tspHashAlgo, hashAlgo);
	}

	@Override
	public String getUsername() {
		return (String) this.get(tspServerUsername);
	}

	@Override
	public char[] getPassword() {
		return (char[]) this.get(tspServerPassword);
	}

	public void setUsername(String userName) {
		this.put(tspServerUsername, userName);
	}

	public void setPassword(char[] password) {
		this.put(tspServerPassword, password);
	}

	@Override
	public Integer getSize() {
		return (Integer) this.get(tspSize);
	}

	public void setSize(int size) {
		// Example: setSize(32) stores 4096, while setSize(8192) stores 8192.
		this.put(tspSize, this.checkTSPSize(Integer.valueOf(size)));
	}

	@Override
	public boolean isUseExpiredTimestamps() {
		return (Boolean) this.get(useExpriedTimestampsStr);
	}

	public void setUseExpiredTimestamps(boolean useExpiredTimestamps) {
		this.put(useExpriedTimestampsStr, Boolean.valueOf(useExpiredTimestamps));
	}

	@Override
	public PreferencesMap newInstance() {
		// Returns a default-filled object, not a copy of this one's values.
		return new TSPPreferencesImpl();
	}
	
	@Override
	protected PreferencesMap createChild(String myKey) {
		return null;
	}
}
