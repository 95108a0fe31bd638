/*
 * Checked exception that wraps a PDFGError built from an error number and also keeps that number
 * in a public final field, so getErrorCode answers without touching the error object.
 */
package com.adobe.pdfg.exception;

import java.io.Serializable;

public class InvalidParameterException extends PDFGBaseException implements Serializable
{
	private static final long serialVersionUID = 6464316886653298387L;
    public final int errorCode;
	
    public InvalidParameterException(int errorNumber)
    {
        super(new PDFGError(errorNumber));
        errorCode = errorNumber;
    }

	public InvalidParameterException(int errorNumber, String param)
    {
        super(new PDFGError(errorNumber, param));
        errorCode = errorNumber;
    }

    /**
     * The cause reaches only the captured stack-trace text that toString appends; it is not
     * registered as the Throwable cause.
     */
    public InvalidParameterException(int errorNumber, String param, Throwable cause)
    {
        super(new PDFGError(errorNumber, param), new ExceptionStackTrace(cause));
        errorCode = errorNumber;
    }

    /**
     * Unlike the form above, the cause's own message is also added to the error text by
     * PDFGError's Throwable constructor.
     */
    public InvalidParameterException(int errorNumber, Throwable cause)
    {
        super(new PDFGError(errorNumber, cause), new ExceptionStackTrace(cause));
        errorCode = errorNumber;        
    }
    
    
    public int getErrorCode() 
    {
    	return errorCode;
    }
}
