/*
 * Stand-in for the assembler's option spec. Only the members this code base sets.
 */
package com.adobe.fd.assembler.client;

public class AssemblerOptionSpec {

	private boolean validateOnly;
	private String logLevel;

	public boolean isValidateOnly() {
		return validateOnly;
	}

	public void setValidateOnly(boolean validateOnly) {
		this.validateOnly = validateOnly;
	}

	public String getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}
}
