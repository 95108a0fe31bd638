/*
 * Exception type that adds no state of its own; its class alone lets callers catch this case apart
 * from other SignaturesBaseException subclasses, and every constructor forwards its arguments
 * unchanged to the superclass.
 */
package com.adobe.fd.signatures.client.types.exceptions;

public class DuplicateSignatureFieldException extends SignaturesBaseException {
	/**
	 * Changing this value breaks deserialization of stored instances.
	 */
	private static final long serialVersionUID = -3920827908241085518L;

	public DuplicateSignatureFieldException(String errorMsg) {
		super(errorMsg);
	}

	public DuplicateSignatureFieldException(Throwable chainedException) {
		super(chainedException);
	}

	public DuplicateSignatureFieldException(String errorMsg, Throwable chainedException) {
		super(errorMsg, chainedException);
	}

	public DuplicateSignatureFieldException(String errorMsg, Object[] params) {
		super(errorMsg, params);
	}

	public DuplicateSignatureFieldException(String errorMsg, Object[] params, Throwable chainedException) {
		super(errorMsg, params, chainedException);
	}
}
