package com.adobe.pdfg.exception;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

/**
 * A transient value object that represents the stack trace of an underlying {@link java.lang.Throwable}
 * 
 */
public class ExceptionStackTrace implements Serializable
{
	/**
	 * Keep this value fixed so that instances serialized earlier still deserialize.
	 */
	private static final long serialVersionUID = -5182245295006391698L;
	private String m_stackTraceString;
	private String m_causeMessage;
	
	/**
	 * Construct an instance from the provided {@link java.lang.Throwable}
	 */
	public ExceptionStackTrace( Throwable exception )
	{
		// The exception must not be null, since it is dereferenced here; its message may be null.
		m_causeMessage = exception.getMessage();
		// The trace is captured as text once, so later changes to the throwable are not reflected.
		m_stackTraceString = generateStackTraceString( exception );
	}
	
	/**
	 * Generates a string representation of the provided {@link java.lang.Throwable}'s stack trace
	 */
	protected static String generateStackTraceString( Throwable exception )
	{
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter( stringWriter );
		// The output includes any chained causes, as printStackTrace writes them.
		exception.printStackTrace( printWriter );
		return stringWriter.toString();
	}

	/**
	 * @return the causeMessage
	 */
	public String getCauseMessage()
	{
		return m_causeMessage;
	}

	/**
	 * @return the stackTraceString
	 */
	public String getStackTrace()
	{
		return m_stackTraceString;
	}
}
