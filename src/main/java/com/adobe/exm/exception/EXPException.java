/*
 * Unlike DCTException, it never checks whether the code is known, so the code is always prefixed
 * to whatever text MessageLogger returns. There is no constructor that takes only a code and a
 * cause.
 */
package com.adobe.exm.exception;

/**
 * Checked exception of the expression evaluator. It is built from a message code of the exm
 * bundle; getMessage() is "<code>: <text>", the text having the arguments filled in.
 */
public class EXPException extends Exception
{
	private static final long	serialVersionUID	= -3384046713467093562L;

	public EXPException(String code)
	{
		super(code + ": " + MessageLogger.getString(code));
	}

	public EXPException(String code, String[] args)
	{
		super(code + ": " + MessageLogger.getString(code, args));
	}

	public EXPException(String code, String[] args, Throwable cause)
	{
		super(code + ": " + MessageLogger.getString(code, args), cause);
	}
}
