/*
 * An exception that names a using source and a used setting, each by name and type, under the
 * fixed code ErrorCode.SettingBeingUsedExceptionMessage given to ConfigStoreException. The four
 * values live only in fields, are read and replaced through getters and setters, and are not
 * passed to the superclass.
 */
package com.adobe.pdfg.exception;

public class SettingBeingUsedException extends ConfigStoreException
{
    static final long serialVersionUID = 1016;
    /**
     * Public type labels. Nothing here checks the type fields against them, and any string is
     * accepted.
     */
    public static final String TYPE_WATCHED_FOLDER = "jobsource.watched-folder";
    public static final String TYPE_EMAIL_SOURCE = "jobsource.email-source";
    public static final String TYPE_SECURITY = "type.security-setting";
    public static final String TYPE_JOBOPTION = "type.joboption-setting";
    public static final String TYPE_FILETYPE = "type.filetype-setting";

    private String usingSourceName = null;
    private String usingSourceType = null;
    private String usedSettingName = null;
    private String usedSettingType = null;

    /**
     * Arguments are stored in the order source name, source type, setting name, setting type.
     * Swapping two of them still compiles, since all four are strings.
     */
    public SettingBeingUsedException(String usingSrc, String usingSrcType,
                                 String settingName, String settingType)
    {
        super(ErrorCode.SettingBeingUsedExceptionMessage);
        this.usingSourceName = usingSrc;
        this.usingSourceType = usingSrcType;
        this.usedSettingName = settingName;
        this.usedSettingType = settingType;
    }//SettingBeingUsedException(String, String, String, String)

    /**
     * Uses the same code but leaves all four names null until a catcher fills them through the
     * setters.
     */
    public SettingBeingUsedException(Exception e)
    {
        super(ErrorCode.SettingBeingUsedExceptionMessage,e);
    }//SettingBeingUsedException(Exception)

    public String getUsedSettingName()
    {
        return usedSettingName;
    }//getUsedSettingName

    public void setUsedSettingName(String settingName)
    {
        this.usedSettingName = settingName;
    }//setUsedSettingName

    public String getUsingSourceName()
    {
        return usingSourceName;
    }//getUsingSourceName

    public void setUsingSourceName(String usingSource)
    {
        this.usingSourceName = usingSource;
    }//setUsingSourceName

    public String getUsingSourceType()
    {
        return usingSourceType;
    }//getUsingSourceType

    public void setUsingSourceType(String sourceType)
    {
        this.usingSourceType = sourceType;
    }

    public String getUsedSettingType()
    {
        return usedSettingType;
    }//getUsedSettingType

    public void setUsedSettingType(String settingType)
    {
        this.usedSettingType = settingType;
    }
}
