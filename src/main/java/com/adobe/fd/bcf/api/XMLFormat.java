package com.adobe.fd.bcf.api;

/** XML Format to be extracted to. */
public enum XMLFormat {

	/**
	 * Each value string equals the constant's own name, so getValue matches name().
	 */
	XDP("XDP"), XFDF("XFDF");

	private String m_value;

	XMLFormat(String value) {
		m_value = value;
	}

	public String getValue() {
		return m_value;
	}
}
