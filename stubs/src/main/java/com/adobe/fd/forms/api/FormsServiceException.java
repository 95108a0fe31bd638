/*
 * Stand-in for the forms service's exception.
 */
package com.adobe.fd.forms.api;

public class FormsServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public FormsServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
