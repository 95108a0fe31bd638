/*
 * Exception type that carries no fields beyond its serialization id; each constructor passes the
 * message, params array and chained cause straight to the same-shaped SignaturesBaseException
 * constructor, so all message handling lives in the superclass.
 */
package com.adobe.fd.signatures.client.types.exceptions;

public class FIPSComplianceException extends SignaturesBaseException {
	private static final long serialVersionUID = -8881981118681745572L;

	public FIPSComplianceException(String errorMsg) {
		super(errorMsg);
	}

	public FIPSComplianceException(Throwable chainedException) {
		super(chainedException);
	}

	public FIPSComplianceException(String errorMsg, Throwable chainedException) {
		super(errorMsg, chainedException);
	}

	public FIPSComplianceException(String errorMsg, Object[] params) {
		super(errorMsg, params);
	}

	public FIPSComplianceException(String errorMsg, Object[] params, Throwable chainedException) {
		super(errorMsg, params, chainedException);
	}
}
