/*
 * Stand-in for the platform's Base64 utility; hands on to java.util.Base64.
 */
package com.adobe.idp.common.util;

public final class Base64 {

	private Base64() {
	}

	public static byte[] encode(byte[] data) {
		return java.util.Base64.getEncoder().encode(data);
	}
}
