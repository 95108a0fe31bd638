package com.adobe.icc.services.api;

/**
 * Returns the merged JSON as a byte array. The character encoding is not fixed by this interface.
 */
@Deprecated
public interface AdInstanceGenerator {
	/**
	 * Generates entire JSON object that can be used by delivery builder
	 * 
	 * @param name
	 * @param state
	 * @param version
	 */
	@Deprecated
	byte[] generateMergedJson(String name, String state,
			String version);
}
