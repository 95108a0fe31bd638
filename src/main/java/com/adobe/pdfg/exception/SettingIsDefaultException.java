package com.adobe.pdfg.exception;

/**
 * Constructors only forward to ConfigStoreException.
 */
public class SettingIsDefaultException extends ConfigStoreException
{
    static final long serialVersionUID = 1007;

    public SettingIsDefaultException()
    {
        // The default message is ErrorCode.SettingIsDefaultExceptionMessage.
        super(ErrorCode.SettingIsDefaultExceptionMessage);
    }//SettingIsDefaultException()

    /** Creates a new instance of SettingIsDefaultException
        @param msg Message for the reference of the user.
    */
    public SettingIsDefaultException(String msg)
    {
        super(msg);
    }//SettingIsDefaultException(String)

    public SettingIsDefaultException(int errorCode)
    {
        super(errorCode);
    }

    public SettingIsDefaultException(Exception e)
    {
        super(e);
    }

    public SettingIsDefaultException(int errorCode, Exception e)
    {
        super(errorCode, e);
    }
}
