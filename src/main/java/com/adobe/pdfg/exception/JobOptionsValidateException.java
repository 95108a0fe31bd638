/*
 * An exception type whose constructors forward to ConfigException. Beside the plain message, cause
 * and error-code forms, it adds a three-argument form and a key/value form that reports under the
 * fixed code ErrorCode.InvalidJobOption.
 */
package com.adobe.pdfg.exception;

public class JobOptionsValidateException extends ConfigException
{
    static final long serialVersionUID = 1014;

    public JobOptionsValidateException()
    {
        super(ErrorCode.JobOptionsValidateExceptionMessage);
    }//JobOptionsValidateException()

    /** Creates a new instance of JobOptionsValidateException
        @param msg Message for the reference of the user.
    */
    public JobOptionsValidateException(String msg)
    {
        super(msg);
    }//JobOptionsValidateException(String)

    public JobOptionsValidateException(String msg, Exception e)
    {
        super(msg, e);
    }//JobOptionsValidateException(String, Exception)

    public JobOptionsValidateException(Exception e)
    {
        super(e);
    }//JobOptionsValidateException(Exception)

    public JobOptionsValidateException(int errorCode)
    {
        super(errorCode);
    }

    public JobOptionsValidateException(int errorCode, Object arg)
    {
        super(errorCode, arg);
    }

    public JobOptionsValidateException(int errorCode, Object arg1, Object arg2)
    {
        super(errorCode, arg1, arg2);
    }
    
    /**
     * Packs the three values into one array, in the given order, and sends them through the array
     * form of the superclass constructor.
     */
    public JobOptionsValidateException(int errorCode, Object arg1, Object arg2, Object arg3)
    {
        super(errorCode, new Object[] { arg1, arg2, arg3 });
    }

    public JobOptionsValidateException(int errorCode, Exception e)
    {
        super(errorCode, e);
    }

    public JobOptionsValidateException(int errorCode, Object params[])
    {
        super(errorCode, params);
    }
    
    /**
     * Passes key first and value second as the two message arguments under
     * ErrorCode.InvalidJobOption. A call made with an int and a String binds to the (int, Object)
     * form instead, not to this one.
     */
    public JobOptionsValidateException(String optionKey, String optionValue)
    {
        super(ErrorCode.InvalidJobOption, optionKey, optionValue);
    }
    
}
