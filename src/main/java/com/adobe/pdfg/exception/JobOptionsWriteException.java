/*
 * An exception type whose constructors each forward their arguments unchanged to ConfigException.
 * The forms cover a message, a cause, a message plus cause, a code alone, a code with a cause, and
 * a code with one, two or an array of arguments. Only the no-argument form chooses its own value,
 * ErrorCode.JobOptionsWriteExceptionMessage.
 */
package com.adobe.pdfg.exception;

public class JobOptionsWriteException extends ConfigException
{
    /**
     * Fixed serial id: instances serialized under this value cannot be read back if it changes.
     */
    static final long serialVersionUID = 1015;

    public JobOptionsWriteException()
    {
        super(ErrorCode.JobOptionsWriteExceptionMessage);
    }//JobOptionsWriteException()

    /** Creates a new instance of JobOptionsWriteException
        @param msg Message for the reference of the user.
    */
    public JobOptionsWriteException(String msg)
    {
        super(msg);
    }//JobOptionsWriteException(String)

    public JobOptionsWriteException(Exception e)
    {
        super(e);
    }

    public JobOptionsWriteException(String msg, Exception e)
    {
        super(msg, e);
    }

    public JobOptionsWriteException(int errorCode)
    {
        super(errorCode);
    }

    public JobOptionsWriteException(int errorCode, Exception e)
    {
        super(errorCode, e);
    }

    public JobOptionsWriteException(int errorCode, Object arg)
    {
        super(errorCode, arg);
    }

    public JobOptionsWriteException(int errorCode, Object arg1, Object arg2)
    {
        super(errorCode, arg1, arg2);
    }

    public JobOptionsWriteException(int errorCode, Object params[])
    {
        super(errorCode, params);
    }

}
