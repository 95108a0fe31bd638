/*
 * Enum of output character sets, each holding the encoding name string that getName returns.
 */
package com.adobe.fd.bcf.api;

/** CharSet to be used. */
public enum CharSet {

	/**
	 * UTF_16 maps to the little-endian name UTF-16LE, and Hex is not a standard Java charset name.
	 */
	Big_Five("Big5"), GB_2312("GB2312"), ISO_8859_1("ISO-8859-1"), ISO_8859_2("ISO-8859-2"), ISO_8859_7("ISO-8859-7"), KSC_5601("EUC-KR"), Shift_JIS("Shift_JIS"), UTF_16("UTF-16LE"), UTF_8("UTF-8"), Hex(
			"Hex");

	private String m_name;

	CharSet(String name) {
		m_name = name;
	}

	public String getName() {
		return m_name;
	}
}
