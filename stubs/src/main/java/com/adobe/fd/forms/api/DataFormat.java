/*
 * Stand-in for the forms service's data format enumeration. Only the value this code base uses.
 */
package com.adobe.fd.forms.api;

public enum DataFormat {
	Auto
}
