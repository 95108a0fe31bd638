/*
 * PDFGBaseException subclass that only forwards a PDFGError, and optionally a cause, to its parent
 * constructors.
 */
package com.adobe.pdfg.exception;

/**
 * Base of the configuration and lookup exceptions. The message comes from the PDFGError, as in
 * PDFGBaseException.
 */
public class AESException extends PDFGBaseException
{

    static final long serialVersionUID = 1002;

    public AESException(PDFGError error)
    {
        super(error);
    }

    public AESException(PDFGError error, Throwable cause)
    {
        super(error, cause);
    }
}
