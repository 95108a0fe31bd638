package com.adobe.fd.signatures.client.types.exceptions;

import com.adobe.fd.signatures.common.CommonBaseRuntimeException;

import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import org.slf4j.LoggerFactory;

/**
 *         This is the parent class for Signatures Service Exception. All
 *         Signatures Service exceptions are generated from this parent class.
 *
 *         This class internally uses DSSExceptionMsgs.properties to locate all
 *         the error codes and corresponding message text.
 *
 *         Each derived error class must override the getDefaultErrMsg call
 *         to provide its corresponding default error
 */
public class SignaturesBaseRuntimeException extends CommonBaseRuntimeException implements ExceptionMsgIds{

    /** Variable that points to default errcode for base exception cause */
    protected static final String defaultErrMsg = "AEM-DSS-300-000 Generic SignaturesBaseException ";

    /**
     * Serial Version Id.
     */
    private static final long serialVersionUID = -3920827908241085518L;

    // load all property resources
    private static Properties props;

    /**
     * Initialize the static data structs for the class
     */
    static
    {
        // logger for the class, inherited from the common base exception
        logger = LoggerFactory.getLogger(SignaturesBaseRuntimeException.class.getName());
        // This runs once, when the class loads. If the bundle cannot be found, getBundle throws
        // MissingResourceException, which surfaces as ExceptionInInitializerError. After that the
        // class cannot be used for the rest of the JVM's life.
        props = new Properties();
        // This is a dotted bundle base name, not a file path. The lookup uses the default locale
        // at class load time, and the texts stay fixed afterwards.
        String propFileName = "com.adobe.fd.signatures.client.types.exceptions.DSSExceptionMsgs";
        ResourceBundle rb = ResourceBundle.getBundle(propFileName);

        // getKeys also returns keys inherited from parent bundles, so the copy includes fallback
        // entries as well.
        Enumeration en = rb.getKeys();
        while (en.hasMoreElements())
        {
            // ResourceBundle keys are always Strings, so this cast holds.
            String k = (String) en.nextElement();
            props.put(k,rb.getString(k));
        }
    }

    /**
     * Passes in error code or text to Base Signatures Exception
     * The message code or text must exist in DSSExceptionMsgs.properties file
     *
     * @param errorMsg either a error message symbol/code such as AEM-DSS-300-100, or raw
     * text to be set for the error
     *
     */
    public SignaturesBaseRuntimeException(String errorMsg)
    {
      super(errorMsg);

    }

    /**
     * Passes in Throwable to Base Signatures Exception
     * The message text will be that of Runtime Exception attribute itself
     *
     * @param chainedException the Throwable which is the cause of Base Signatures Exception
     */
    public SignaturesBaseRuntimeException(Throwable chainedException)
    {
        super(chainedException);
    }

    /**
     * Passes in error code or text and Throwable to Base Exception
     * If error text is already resolved/available, the base Exception will throw error message
     * using logic {Error Text} : {Runtime Exception Message}
     * If error text is an error code, the base Exception will first resolve the text, before
     * appending the Throwable exception to it
     *
     * @param errorMsg either a error message symbol/code such as AEM-DSS-300-100, or raw
     * text to be set for the error
     * @param chainedException the Runtime Exception which is wrapped in SignaturesBaseRuntimeException
     *
     */
    public SignaturesBaseRuntimeException(String errorMsg, Throwable chainedException)
    {
       super(errorMsg, chainedException);
    }

    /**
     * Passes in error code or text along with kept params
     * Params if present will be assigned to parameter place holders
     * while resolving error code texts
     * If error text is already resolved/available, the params will be used
     * for the resolved text variables
     *
     * @param errorMsg the base message which can be either error symbol, or text
     * @param params an array of string values that represent the symbolic params
     */
    public SignaturesBaseRuntimeException(String errorMsg, Object[] params) {
        super(errorMsg, params);
    }


    /**
     * Passes in error code or text along with kept params and a Throwable
     * Params if present will be assigned to parameter place holders
     * while resolving error code texts
     * If error text is already resolved/available, the params will be used
     * for the resolved text variables
     * the base Exception will first resolve the text before appending the
     * Throwable Exception to the text
     *
     * @param errorMsg the base message which can be either error symbol, or text
     * @param params an array of string values that maping to parameter variables
     * @param chainedException the Runtime Exception which is wrapped in SignaturesBaseRuntimeException
     */
    public SignaturesBaseRuntimeException(String errorMsg, Object[] params,Throwable chainedException)
    {
        super(errorMsg, params, chainedException);

    }

    /**
     * A subclass that wants its own default has to override this method. Declaring its own static
     * defaultErrMsg only hides this field and leaves this return value unchanged.
     */
    @Override
    protected String getDefaultErrMsg()
    {
        return defaultErrMsg;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.adobe.fd.signatures.common.CommonBaseRuntimeException#getProps()
     */
    @Override
    protected Properties getProps()
    {
        // This returns the one shared static instance, not a copy. Any change made through it
        // affects message lookup for every exception of this class.
        return props;
    }
}
