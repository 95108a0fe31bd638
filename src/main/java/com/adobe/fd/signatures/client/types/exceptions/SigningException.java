/*
 * Exception type with no logic of its own: five constructors forward the message, params array and
 * chained cause to SignaturesBaseException, and a sixth with no arguments passes an empty message.
 */
package com.adobe.fd.signatures.client.types.exceptions;

import java.io.Serializable;

/**
 * Exception indicating Signing failures. 
 */
public class SigningException extends SignaturesBaseException implements Serializable{
	private static final long serialVersionUID = -3920827908241085518L;

	public SigningException() {
		super("");
	}

	public SigningException(String errorMsg) {
		super(errorMsg);
	}

	public SigningException(Throwable chainedException) {
		super(chainedException);
	}

	public SigningException(String errorMsg, Throwable chainedException) {
		super(errorMsg, chainedException);
	}

	/**
	 * The params array is passed straight through, and any use of it happens in the superclass.
	 */
	public SigningException(String errorMsg, Object[] params) {
		super(errorMsg, params);
	}

	public SigningException(String errorMsg, Object[] params, Throwable chainedException) {
		super(errorMsg, params, chainedException);
	}
}
