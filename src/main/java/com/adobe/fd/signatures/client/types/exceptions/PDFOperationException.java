/*
 * Exception type that only forwards its constructor arguments to SignaturesBaseException;
 * declaring Serializable adds nothing, since every Throwable is already serializable.
 */
package com.adobe.fd.signatures.client.types.exceptions;

import java.io.Serializable;

public class PDFOperationException extends SignaturesBaseException implements Serializable{
	/**
	 * Serialization ids are per class, so reusing this value in sibling exceptions causes no
	 * clash.
	 */
	private static final long serialVersionUID = -3920827908241085518L;

	public PDFOperationException(String errorMsg) {
		super(errorMsg);
	}

	public PDFOperationException(Throwable chainedException) {
		super(chainedException);
	}

	public PDFOperationException(String errorMsg, Throwable chainedException) {
		super(errorMsg, chainedException);
	}

	public PDFOperationException(String errorMsg, Object[] params) {
		super(errorMsg, params);
	}

	public PDFOperationException(String errorMsg, Object[] params, Throwable chainedException) {
		super(errorMsg, params, chainedException);
	}
}
