/*
 * An AESException whose constructors each build a PDFGError: a default code, a literal message
 * under PDG_MESSAGE_LITERAL, a caller's code, or one of those plus a cause.
 */
package com.adobe.pdfg.exception;

public class NotThisProductException extends AESException
{

    static final long serialVersionUID = 1002;

    public NotThisProductException()
    {
        super(new PDFGError(ErrorCode.NotThisProductExceptionMessage));
    }


    public NotThisProductException(String msg)
    {
        super(new PDFGError(ErrorCode.PDG_MESSAGE_LITERAL,msg));
    }

    public NotThisProductException(int errorCode)
    {
        super(new PDFGError(errorCode));
    }
    /**
     * e must be non-null. Only its message text becomes the literal, and e itself is passed on as
     * the second argument.
     */
    public NotThisProductException(Exception e)
    {
        super(new PDFGError(ErrorCode.PDG_MESSAGE_LITERAL,e.getMessage()),e);
    }
    public NotThisProductException(int errorCode, Exception e)
    {
        super(new PDFGError(errorCode),e);
    }
}
