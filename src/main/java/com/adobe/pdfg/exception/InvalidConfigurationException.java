/*
 * An exception type whose constructors each forward their arguments unchanged to ConfigException.
 * The forms cover a message, a cause, a message plus cause, an error code alone, a code with a
 * cause, and a code with one, two or an array of message arguments. Only the no-argument form
 * chooses its own value, ErrorCode.InvalidConfigurationExceptionMessage.
 */
package com.adobe.pdfg.exception;

public class InvalidConfigurationException extends ConfigException
{
    /**
     * Fixed serial id: instances serialized under this value cannot be read back if it changes.
     */
    static final long serialVersionUID = 1012;

    public InvalidConfigurationException()
    {
        super(ErrorCode.InvalidConfigurationExceptionMessage);
    }//InvalidConfigurationException()

    /** Creates a new instance of InvalidConfigurationException
        @param msg Message for the reference of the user.
    */
    public InvalidConfigurationException(String msg)
    {
        super(msg);
    }//InvalidConfigurationException(String)

    public InvalidConfigurationException(String msg, Exception e)
    {
        super(msg, e);
    }//InvalidConfigurationException(String, Exception)

    public InvalidConfigurationException(Exception e)
    {
        super(e);
    }//InvalidConfigurationException(Exception)

    public InvalidConfigurationException(int errorCode)
    {
        super(errorCode);
    }

    public InvalidConfigurationException(int errorCode, Exception e)
    {
        super(errorCode, e);
    }

    public InvalidConfigurationException(int errorCode, Object arg)
    {
        super(errorCode, arg);
    }

    public InvalidConfigurationException(int errorCode, Object arg1, Object arg2)
    {
        super(errorCode, arg1, arg2);
    }

    public InvalidConfigurationException(int errorCode, Object params[])
    {
        super(errorCode, params);
    }	
}
