package com.adobe.dct.transfer;

/**
 * Type of a data dictionary element: a leaf value, or a composite of named children, or a
 * collection of items described by one collection element.
 */
public enum DataDictionaryElementType {
	STRING, NUMBER, COMPOSITE, COLLECTION
}
