/*
 * Single-constant enum held by DataDictionary as its dictionaryType field.
 */
package com.adobe.dct.transfer;

/**
 * Kind of a data dictionary. SYSTEM dictionaries are provided by the platform; their elements are
 * not validated.
 */
public enum DataDictionaryType {
	SYSTEM
}
