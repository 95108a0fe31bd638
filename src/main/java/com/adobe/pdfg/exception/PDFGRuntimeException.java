/*
 * Unchecked counterpart of PDFGBaseException. It carries a PDFGError whose message becomes the
 * detail message at construction, can attach a fallback converter exception to that error, and
 * exposes the error's code. It has no custom toString, so Throwable's form is used.
 */
package com.adobe.pdfg.exception;

import java.io.Serializable;

public class PDFGRuntimeException extends RuntimeException implements Serializable {
    
	private static final long serialVersionUID = 1L;
	private PDFGError error;
    private PDFGBaseException fallbackConverterException;
    private String m_causeStackTrace;

    
    /**
     * stackTrace must be non-null. Its text is stored, but no Throwable cause is set.
     */
    public PDFGRuntimeException(PDFGError error, ExceptionStackTrace stackTrace) 
    {
        super((error != null ? error.getMessage() : null));
        this.error = error;
        m_causeStackTrace = stackTrace.getStackTrace();
    }
    
    public PDFGRuntimeException(PDFGError errorObject, Throwable cause) 
    {
        super((errorObject != null ? errorObject.getMessage() : null), cause);
        this.error = errorObject;
    }
    
    public PDFGRuntimeException(PDFGError errorObject) 
    {
        super((errorObject != null ? errorObject.getMessage() : null));
        this.error = errorObject;
    }
    
    /**
     * Needs a non-null error, as getErrorCode does too.
     */
    public void setFallbackConversionException(
            PDFGBaseException fallbackConverterException) 
    {
        this.fallbackConverterException = fallbackConverterException;
        error.setFallbackConverterException(fallbackConverterException);
    }
    
    public int getErrorCode()
    {
        return error.getErrorCode();
    }

}
