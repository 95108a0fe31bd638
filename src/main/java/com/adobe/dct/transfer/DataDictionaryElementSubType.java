package com.adobe.dct.transfer;

/**
 * Subtype of a leaf element. ENUM restricts its value to the element's value set.
 */
public enum DataDictionaryElementSubType {
	ENUM
}
