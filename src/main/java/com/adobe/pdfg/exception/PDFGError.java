/*
 * Holds an error code with optional message arguments, a cause's message, or an attached fallback
 * converter exception, and turns them into an ALC-PDG-prefixed localized message. getMessage and
 * the no-argument getLocalizedMessage use the default locale. Each call rebuilds the text: it
 * looks up the code's text, formats it with the arguments, and prefixes the module and error parts
 * of the code.
 */
package com.adobe.pdfg.exception;

import com.adobe.pdfg.logging.ErrorCodeConversion;
import com.adobe.pdfg.logging.PDFGLogger;

import java.io.InputStream;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Properties;

public class PDFGError implements Serializable
{
    private static final long serialVersionUID = 98763679809891L;
    private static final String GenericExceptionMessage = "An Exception Occured";
    private static PDFGLogger pdfgLogger = PDFGLogger.getPDFGLogger(PDFGError.class);
    /**
     * Read through getComponentUID, which PDFGBaseException.toString prints. The message prefix
     * built below is written out literally and does not use it.
     */
    protected static String m_componentUID = "PDG";
    private int errorCode;
    private Object params[] = null;
    private String causingExceptionMessage = null;
    private String errorMessage = null;

    private PDFGBaseException fallbackConverterException = null;

    //Message codes for the primary and fallback converter headers
    private int CODE_PRIMARYCONVERTER_MSG = 80028;
    private int CODE_FALLBACKCONVERTER_MSG = 80029;
    
    private transient String message;
    private final static transient Object[] EMPTY_ARGS = new Object[] {};

    private static Properties errorMsgs = new Properties();

    /**
     * Loads the properties resource beside this class once, when the class loads. A missing
     * resource or a read failure is only logged at debug level, and class loading continues.
     */
    static
    {
        try {
            InputStream is = PDFGError.class.getResourceAsStream("PDGErrorMsgs.properties");
            errorMsgs.load(is);
            is.close();
        }catch(Exception e) {
            pdfgLogger.debug(e.getMessage(), null, e);
        }
    }

    /**
     * Stores the cause's localized message, or an empty string when the cause or its message is
     * null. An error built this way always gets a newline appended to its text; the other
     * constructors leave this field null and append nothing.
     */
    public PDFGError(int errorCode, Throwable causingException)
    {
        this.errorCode = errorCode;
        if(causingException != null)
        {
            String msg = causingException.getLocalizedMessage();
            if (msg != null)
            {
                causingExceptionMessage = causingException.getLocalizedMessage();
            }
            else
            {
                causingExceptionMessage = "";
            }
        } 
        else
        {
            causingExceptionMessage = "";
        }
    }

    public PDFGError(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public PDFGError(int errorCode, Object message)
    {
        this.errorCode = errorCode;
        this.params = new Object[]{message};
    }

    public PDFGError(int errorCode, Object arg1, Object arg2)
    {
        this.errorCode = errorCode;
        this.params = new Object[]{ arg1, arg2 };
    }

    public PDFGError(int errorCode, Object params[])
    {
        this.params = params;
        this.errorCode = errorCode;
    }

    public void setFallbackConverterException(PDFGBaseException fallbackConverterExcep)
    {
        fallbackConverterException = fallbackConverterExcep;
    }

    public String getComponentUID()
    {
        return m_componentUID;
    }

    public String getLocalizedMessage()
    {
        return getLocalizedMessage(Locale.getDefault());
    }

    public String getLocalizedMessage(Locale locale)
    {
        return getLocalizedMessage(locale.toString());
    }

    /**
     * With a fallback attached, the result is two newlines, the primary header, this message, a
     * blank line, the fallback header and the fallback exception's own localized message, which
     * that exception fixed when it was built.
     */
    public String getLocalizedMessage(String localeString)
    {
        if(fallbackConverterException == null)
        {
            return getLocalizedMessageInternal(localeString);
        }
        else
        {
            //Return the primary converter error and fallback converter error messages as well
            String mainMsg = getLocalizedMessageInternal(localeString);
            String fallbackMsg = fallbackConverterException.getLocalizedMessage();
            String primaryStr = ErrorCodeConversion.getErrorString(CODE_PRIMARYCONVERTER_MSG, localeString);
            String fallbackStr = ErrorCodeConversion.getErrorString(CODE_FALLBACKCONVERTER_MSG, localeString);
            return "\n\n" + primaryStr + "\n" + mainMsg + "\n\n" + fallbackStr + "\n" + fallbackMsg;
        }
    }

    private String getLocalizedMessageInternal(String localeString)
    {
        String errorMsg = null;
        // This check always passes, so the code's text is always looked up first.
        if(errorMsg == null)
        {
            errorMsg = ErrorCodeConversion.getErrorString(errorCode, localeString);
        }

        if(params != null && params.length > 0)
        {
            //without a known message, the first param serves as the pattern
            if(errorMsg == null)
            {
                if (params[0] != null)
                {
                    errorMsg = params[0].toString();
                }
            }

            // Fills {0}, {1} and so on from params: pattern File {0} missing with params {a.doc}
            // gives File a.doc missing. A null or malformed pattern throws, is logged at trace,
            // and leaves errorMsg null or unformatted. Apostrophes and braces in a literal message
            // are read as pattern syntax.
            try
            {
                errorMsg = MessageFormat.format(errorMsg, params);
            }
            catch (Exception e)
            {
                pdfgLogger.trace(e.getMessage(), null, e);
            }
        }

        // Reached only when there was no looked-up text and no non-null first argument.
        if(errorMsg == null)
        {
            errorMsg = ErrorCodeConversion.getErrorString(ErrorCode.AES_CONVERSION_FAILURE, localeString);
        }

        if(causingExceptionMessage != null)
        {
            errorMsg = errorMsg + "\n" + causingExceptionMessage;
        }

        // For 80028, the error part is the last three digits, 028, and the module part is the
        // three digits before them, 080, giving ALC-PDG-080-028-. A one-digit code such as 5
        // leaves the module part as 00005, because that string is shorter than six.
        String errorCodeStr = "000" + errorCode + "";
        String moduleCodeStr = "0000" + errorCode + "";

        errorCodeStr = errorCodeStr.substring(errorCodeStr.length() - 3);
        int moduleCodeStrLen = moduleCodeStr.length();
        if(moduleCodeStrLen >= 6)
        {
            moduleCodeStr = moduleCodeStr.substring(moduleCodeStrLen - 6, moduleCodeStrLen - 3);
        }

        StringBuilder errorStr = new StringBuilder();
        errorStr.append("ALC-PDG-");
        errorStr.append(moduleCodeStr);
        errorStr.append("-");
        errorStr.append(errorCodeStr);
        errorStr.append("-");
        errorStr.append(errorMsg);

        return errorStr.toString();
    }



    public String getMessage()
    {
        return getLocalizedMessage();
    }

    /**
     * Returns Object's class-and-hash form, not the message text.
     */
    public String toString()
    {
        return super.toString();
    }

    public int getErrorCode()
    {
        return errorCode;
    }

}
