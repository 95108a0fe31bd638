/*
 * Stand-in for the assembler's exception.
 */
package com.adobe.fd.assembler.client;

public class OperationException extends Exception {

	private static final long serialVersionUID = 1L;

	public OperationException(String message, Throwable cause) {
		super(message, cause);
	}
}
