/*
 * An AESException whose constructors each build a PDFGError: a default code, a literal message
 * under PDG_MESSAGE_LITERAL, a caller's code, or one of those plus a cause.
 */
package com.adobe.pdfg.exception;

public class StatsLookupException extends AESException
{

    static final long serialVersionUID = 1027;

    public StatsLookupException()
    {
        super(new PDFGError(ErrorCode.StatsLookupExceptionMessage));
    }


    public StatsLookupException(String msg)
    {
        super(new PDFGError(ErrorCode.PDG_MESSAGE_LITERAL,msg));
    }

    public StatsLookupException(int errorCode)
    {
        super(new PDFGError(errorCode));
    }
    /**
     * e must be non-null. Only its message text becomes the literal, and e is passed on as well.
     */
    public StatsLookupException(Exception e)
    {
        super(new PDFGError(ErrorCode.PDG_MESSAGE_LITERAL,e.getMessage()),e);
    }
    public StatsLookupException(int errorCode, Exception e)
    {
        super(new PDFGError(errorCode),e);
    }
}
