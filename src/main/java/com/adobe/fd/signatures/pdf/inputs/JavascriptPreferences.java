/*
 * Holds three script execution limits in a PreferencesMap, seeded with defaults in the constructor
 * so the getters can unbox without a null check. getPrefValueFromString turns a text value into
 * the type a named preference needs. It matches names case-insensitively and returns null for
 * unknown names. newInstance gives a fresh copy filled with defaults, and createChild returns null
 * for any key.
 */
package com.adobe.fd.signatures.pdf.inputs;

import com.adobe.fd.signatures.pki.client.types.prefs.PreferencesMap;

public class JavascriptPreferences extends PreferencesMap {

	private static final long serialVersionUID = 5190655797953420424L;

	private static final String MEMORY_THRESHHOLD_STR = "memoryThreshhold";
	private static final double MEMORY_THRESHHOLD_DEFAULT = 0.9;

	private static final String INSTRUCTION_COUNT_STR = "instructionCount";
	private static final int INSTRUCTION_COUNT_DEFAULT = 1000;

	private static final String SCRIPT_TIMEOUT_INTERVAL_STR = "scriptTimeOutInterval";
	private static final int SCRIPT_TIMEOUT_INTERVAL_DEFAULT = 10;

	/**
	 * Defaults are stored as boxed Double and Integer because the getters cast to exactly those
	 * types, so a different Number type under these keys fails with ClassCastException on read.
	 */
	public JavascriptPreferences() {
		this.put(MEMORY_THRESHHOLD_STR, Double.valueOf(MEMORY_THRESHHOLD_DEFAULT));
		this.put(INSTRUCTION_COUNT_STR, Integer.valueOf(INSTRUCTION_COUNT_DEFAULT));
		this.put(SCRIPT_TIMEOUT_INTERVAL_STR, Integer.valueOf(SCRIPT_TIMEOUT_INTERVAL_DEFAULT));
	}

	@Override
	protected PreferencesMap createChild(String myKey) {
		return null;
	}

	@Override
	protected Object getPrefValueFromString(String prefName, String value) {

		// Because case is ignored, "INSTRUCTIONCOUNT" parses the same as "instructionCount". A
		// non-numeric value such as "10s" for the timeout throws NumberFormatException.
		if (prefName.equalsIgnoreCase(MEMORY_THRESHHOLD_STR))
			return new Double(value);
		else if (prefName.equalsIgnoreCase(INSTRUCTION_COUNT_STR))
			return new Integer(value);
		else if (prefName.equalsIgnoreCase(SCRIPT_TIMEOUT_INTERVAL_STR))
			return new Integer(value);
		else
			return null;
	}

	@Override
	public PreferencesMap newInstance() {
		return new JavascriptPreferences();
	}

	public void setMemoryThreshhold(double memoryThreshhold) {
		this.put(MEMORY_THRESHHOLD_STR, Double.valueOf(memoryThreshhold));
	}

	public double getMemoryThreshhold() {
		// Unboxing throws NullPointerException if this key has been removed or set to null.
		return ((Double) this.get(MEMORY_THRESHHOLD_STR)).doubleValue();
	}

	public void setInstructionCount(int instructionCount) {
		this.put(INSTRUCTION_COUNT_STR, Integer.valueOf(instructionCount));
	}

	public int getInstructionCount() {
		return ((Integer) this.get(INSTRUCTION_COUNT_STR)).intValue();
	}

	public void setScriptTimeOutInterval(int scriptTimeOutInterval) {
		this.put(SCRIPT_TIMEOUT_INTERVAL_STR, Integer.valueOf(scriptTimeOutInterval));
	}

	public int getScriptTimeOutInterval() {
		return ((Integer) this.get(SCRIPT_TIMEOUT_INTERVAL_STR)).intValue();
	}
}
