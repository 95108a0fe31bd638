/*
 * Enum of separator choices, each holding the literal character string that getValue returns for
 * column or row splitting.
 */
package com.adobe.fd.bcf.api;

/** Delimiter for extracting. */
public enum Delimiter {

	Comma(","), Carriage_Return("\r"), Line_Feed("\n"), Tab("\t"), Pipe("|"), Space(" "), Semi_Colon(";"), Colon(":");

	private String m_value;

	Delimiter(String value) {
		m_value = value;
	}

	public String getValue() {
		return m_value;
	}
}
