/*
 * Each constructor passes its code and optional arguments through toMessage before the superclass
 * gets them, so the final text is fixed when the exception is built. The lookup goes through
 * MessageLogger of this package.
 */
package com.adobe.dct.exception;

/**
 * Checked exception of the data-dictionary code. It is usually built from a message code of the
 * dct bundle, and getMessage() is then "<code>: <text>" with the arguments filled in. A first
 * argument that is no code of the bundle is taken as the message itself.
 */
public class DCTException extends Exception
{
	private static final long	serialVersionUID	= 6253874628173628121L;

	public DCTException(String code)
	{
		super(toMessage(code, null));
	}

	public DCTException(String code, Throwable cause)
	{
		super(toMessage(code, null), cause);
	}

	public DCTException(String code, String[] args)
	{
		super(toMessage(code, args));
	}

	public DCTException(String code, String[] args, Throwable cause)
	{
		super(toMessage(code, args), cause);
	}

	private static String toMessage(String code, String[] args)
	{
		// The code must not be null, because the bundle lookup throws NullPointerException for a
		// null key.
		String text = MessageLogger.getString(code, args);
		// MessageLogger answers a key it does not know with !key!
		if (text.equals('!' + code + '!'))
		{
			// An unknown code comes back as is, e.g. new DCTException("Disk full") reads "Disk
			// full" and not "Disk full: !Disk full!".
			return code;
		}
		return code + ": " + text;
	}
}
