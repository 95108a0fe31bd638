package com.adobe.pdfg.exception;

import java.io.Serializable;

/**
 * This exception is thrown if a user attempts to convert a file which format
 * is not known or supported.
 * 
 */
public class FileFormatNotSupportedException extends PDFGBaseException implements Serializable {

	/**
	 * This serial version UID is used so serializable classes can have different
	 * versions and still be compatible while the fields vary between objects.
     */
	private static final long serialVersionUID = 6464316886773262387L;
    /** The error code that caused this exception. */
    public final int errorCode;

    /**
     * @param error_code The error code
     */
    public FileFormatNotSupportedException( int error_code )
    {
        super(new PDFGError( error_code ));
    	errorCode = error_code;
    }

	public FileFormatNotSupportedException( int error_code, String error_message )
	{
		super(new PDFGError( error_code, error_message ));
		errorCode = error_code;
	}

	public FileFormatNotSupportedException( int error_code, String error_message,
	                                Throwable cause )
	{
		// The cause must not be null, because ExceptionStackTrace reads its message.
		super(new PDFGError( error_code, error_message),new ExceptionStackTrace(cause));
		errorCode = error_code;
	}

	public FileFormatNotSupportedException( int error_code, Throwable cause )
	{
		// The same non-null cause feeds both the PDFGError and the captured stack trace.
		super(new PDFGError( error_code, cause), new ExceptionStackTrace(cause));
		errorCode = error_code;
	}

	/**
	 * Returns the code given to the constructor, held in this class's own final field.
	 */
	@Override
	public int getErrorCode()
	{
		return errorCode;
	}
}
