package com.adobe.fd.signatures.client.types.exceptions;

/**
 * Exception that is thrown if a user action would violate the permissions set in the document. 
 */
public class PermissionsException extends SignaturesBaseException {
	private static final long serialVersionUID = -3920827908241085518L;

	/**
	 * The no-argument form passes an empty message rather than null, with no parameters or cause.
	 */
	public PermissionsException() {
		super("");
	}

	public PermissionsException(String errorMsg) {
		super(errorMsg);
	}

	public PermissionsException(Throwable chainedException) {
		super(chainedException);
	}

	public PermissionsException(String errorMsg, Throwable chainedException) {
		super(errorMsg, chainedException);
	}

	public PermissionsException(String errorMsg, Object[] params) {
		super(errorMsg, params);
	}

	public PermissionsException(String errorMsg, Object[] params, Throwable chainedException) {
		super(errorMsg, params, chainedException);
	}
}
