/*
 * Pairs one locale with its localized key-value strings under an id for the content model. The
 * strings are kept both as a map and as a serialized byte form, and each is set and read
 * independently of the other.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Field;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Model class that encapsulates data fields related to localization.
 */

public class LocalizationResourceInfo implements Serializable {

    public static String DEFAULT_LOCALE = "default";

	// Unique id of the localization resource info instance
	@Field(id = true, optional = false)
	private String id;
	
	// The locale represented by the map instance
	@Field(path = true)
	private String locale;
	
	// The map of key value pairs representing the locale specific data 
	@Field(shortlived = true)
	private Map<String, String> localizationResourceMap = new HashMap<String, String>();
	
	// Serialized bytes of the localization data
	@Field(fullTextSearch = true)
	private byte[] localizationDataBytes;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * Starts as an empty HashMap, so it is null only if null is passed to the setter. The setter
	 * keeps the caller's map rather than a copy.
	 */
	public Map<String, String> getLocalizationResourceMap() {
		return localizationResourceMap;
	}

	public void setLocalizationResourceMap(Map<String, String> l10nResourceMap) {
		this.localizationResourceMap = l10nResourceMap;
	}

	/**
	 * Returns the stored array itself, so writing into it changes this instance.
	 */
	public byte[] getLocalizationDataBytes() {
		return localizationDataBytes;
	}

	public void setLocalizationDataBytes(byte[] localizationDataBytes) {
		this.localizationDataBytes = localizationDataBytes;
	}

}
