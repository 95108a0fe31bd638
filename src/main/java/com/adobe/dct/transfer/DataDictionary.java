/*
 * Plain serializable bean: every field is set and read through accessors with no checks and no
 * copying. The lists and maps handed in are the ones kept and shared with the caller.
 */
package com.adobe.dct.transfer;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A data dictionary: a named, versioned tree of elements with a single composite top element.
 */
public class DataDictionary implements Serializable {

	private static final long serialVersionUID = -6178245329178813647L;

	private String name;

	private String version;

	/**
	 * SYSTEM is the only kind defined; the field may also be null.
	 */
	private DataDictionaryType dictionaryType;

	/**
	 * Free-form string pairs; nothing in this class reads or restricts them.
	 */
	private Map<String, String> extendedProperties;

	private List<DataDictionaryElement> ddElements;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Version of the dictionary format, e.g. "1.0", "1.5" or "2.0"; null stands for the latest.
	 */
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public DataDictionaryType getDictionaryType() {
		return dictionaryType;
	}

	public void setDictionaryType(DataDictionaryType dictionaryType) {
		this.dictionaryType = dictionaryType;
	}

	public Map<String, String> getExtendedProperties() {
		return extendedProperties;
	}

	public void setExtendedProperties(Map<String, String> extendedProperties) {
		this.extendedProperties = extendedProperties;
	}

	/**
	 * The top-level elements. A valid dictionary has exactly one, of type COMPOSITE.
	 */
	public List<DataDictionaryElement> getDDElements() {
		return ddElements;
	}

	public void setDDElements(List<DataDictionaryElement> ddElements) {
		// Stored as given, so later changes the caller makes to the list show through
		// getDDElements.
		this.ddElements = ddElements;
	}
}
