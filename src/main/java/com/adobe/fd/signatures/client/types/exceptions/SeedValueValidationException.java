/*
 * Final exception type, so nothing can subclass it; it holds no state and forwards each
 * constructor's arguments unchanged to SignaturesBaseException.
 */
package com.adobe.fd.signatures.client.types.exceptions;

import java.io.Serializable;

public final class SeedValueValidationException extends SignaturesBaseException implements Serializable {
	private static final long serialVersionUID = -3920827908241085518L;

	/**
	 * The no-argument form passes an empty string rather than null, so the superclass gets a
	 * non-null message here.
	 */
	public SeedValueValidationException() {
		super("");
	}

	public SeedValueValidationException(String errorMsg) {
		super(errorMsg);
	}

	public SeedValueValidationException(Throwable chainedException) {
		super(chainedException);
	}

	public SeedValueValidationException(String errorMsg, Throwable chainedException) {
		super(errorMsg, chainedException);
	}

	public SeedValueValidationException(String errorMsg, Object[] params) {
		super(errorMsg, params);
	}

	public SeedValueValidationException(String errorMsg, Object[] params, Throwable chainedException) {
		super(errorMsg, params, chainedException);
	}
}
