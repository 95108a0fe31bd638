/*
 * Fixed set of four value kinds: string, number, boolean and date.
 */
package com.adobe.icc.dbforms.obj;

/**
 * Enumeration of the various Data Type available
 *
 */
public enum DataType {
    STRING, NUMBER, BOOLEAN, DATE
}
