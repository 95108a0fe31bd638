/*
 * An exception type whose constructors each forward their arguments unchanged to
 * ConfigStoreException. The forms cover a message, a cause, a message plus cause, an error code
 * alone, a code with a cause, and a code with one, two or an array of message arguments. Only the
 * no-argument form chooses its own value, ErrorCode.IncompatibleSettingsExceptionMessage.
 */
package com.adobe.pdfg.exception;

public class IncompatibleSettingsException extends ConfigStoreException
{
    /**
     * Fixed serial id: instances serialized under this value cannot be read back if it changes.
     */
    static final long serialVersionUID = 1011;

    public IncompatibleSettingsException()
    {
        super(ErrorCode.IncompatibleSettingsExceptionMessage);
    }//IncompatibleSettingsException()

    /** Creates a new instance of IncompatibleSettingsException
        @param msg Message for the reference of the user.
    */
    public IncompatibleSettingsException(String msg)
    {
        super(msg);
    }//IncompatibleSettingsException(String)

    public IncompatibleSettingsException(String msg, Exception e)
    {
        super(msg, e);
    }//IncompatibleSettingsException(String, Exception)

    public IncompatibleSettingsException(Exception e)
    {
        super(e);
    }//IncompatibleSettingsException(Exception)

    public IncompatibleSettingsException(int errorCode)
    {
        super(errorCode);
    }

    public IncompatibleSettingsException(int errorCode, Exception e)
    {
        super(errorCode, e);
    }

    public IncompatibleSettingsException(int errorCode, Object arg)
    {
        super(errorCode, arg);
    }

    public IncompatibleSettingsException(int errorCode, Object arg1, Object arg2)
    {
        super(errorCode, arg1, arg2);
    }

    public IncompatibleSettingsException(int errorCode, Object params[])
    {
        super(errorCode, params);
    }
}
