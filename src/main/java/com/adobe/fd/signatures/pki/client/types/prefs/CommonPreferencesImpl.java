/*
 * Stores the revocation-check style shared by preference maps under one key, and turns the string
 * form of that key back into a RevocationCheckStyle.
 */
package com.adobe.fd.signatures.pki.client.types.prefs;

import com.adobe.fd.signatures.pki.client.types.common.RevocationCheckStyle;

public abstract class CommonPreferencesImpl extends PreferencesMap implements CommonPreferences {

		private static final long serialVersionUID = -2294082321852162515L;

		private static final String revCheck                          = "revCheck";

		/**
		 * Leaves the revocation-check style unset; only the other constructor and the setter write
		 * it.
		 */
		protected CommonPreferencesImpl() {
		}

		protected CommonPreferencesImpl(RevocationCheckStyle revCheckStyle) {
			this.put(revCheck, revCheckStyle);
		}

		@Override
		public RevocationCheckStyle getRevocationCheck() {
			return (RevocationCheckStyle) this.get(revCheck);
		}

		public void setRevocationCheck(RevocationCheckStyle revCheckStyle) {
			this.put(revCheck, revCheckStyle);
		}

		@Override
		protected Object getPrefValueFromString(String prefName, String value) {
			// The key is matched ignoring case; any other name returns the string unchanged, which
			// subclasses such as the timestamp preferences use as their last case.
			if (revCheck.equalsIgnoreCase(prefName)) {
				return RevocationCheckStyle.getValueFromString(value);
			}

			return value;
		}
}
