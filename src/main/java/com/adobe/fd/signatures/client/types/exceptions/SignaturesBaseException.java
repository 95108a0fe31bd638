/*
 * Supplies CommonBaseException with its message table and fallback text through the getProps and
 * getDefaultErrMsg overrides, while every constructor just passes its arguments up. The table is
 * filled once, in the static initializer, from the DSSExceptionMsgs bundle and is shared by all
 * instances.
 */
package com.adobe.fd.signatures.client.types.exceptions;

import com.adobe.fd.signatures.common.CommonBaseException;

import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import org.slf4j.LoggerFactory;

/**
 *         This is the parent class for the checked Signatures Service Exceptions.
 *         It is the checked twin of SignaturesBaseRuntimeException.
 *
 *         This class internally uses DSSExceptionMsgs.properties to locate all
 *         the error codes and corresponding message text.
 */
public class SignaturesBaseException extends CommonBaseException implements ExceptionMsgIds{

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
        logger = LoggerFactory.getLogger(SignaturesBaseException.class.getName());
        // The table is created before the bundle is read; any failure below stops the class from
        // initializing, and with it every constructor.
        props = new Properties();
        String propFileName = "com.adobe.fd.signatures.client.types.exceptions.DSSExceptionMsgs";
        // getBundle uses the default locale; a missing bundle throws MissingResourceException
        // during class initialization.
        ResourceBundle rb = ResourceBundle.getBundle(propFileName);

        // getKeys also returns the keys of parent bundles, so the locale chain ends up flattened
        // into one Properties table.
        Enumeration en = rb.getKeys();
        while (en.hasMoreElements())
        {
            String k = (String) en.nextElement();
            props.put(k,rb.getString(k));
        }
    }

    /**
     * @param errorMsg either a error message symbol/code such as AEM-DSS-300-001, or raw
     * text to be set for the error
     */
    public SignaturesBaseException(String errorMsg)
    {
        super(errorMsg);
    }

    /**
     * @param chainedException the Throwable which is the cause of Base Signatures Exception
     */
    public SignaturesBaseException(Throwable chainedException)
    {
        super(chainedException);
    }

    /**
     * @param errorMsg either a error message symbol/code such as AEM-DSS-300-001, or raw
     * text to be set for the error
     * @param chainedException the Exception which is wrapped in SignaturesBaseException
     */
    public SignaturesBaseException(String errorMsg, Throwable chainedException)
    {
        super(errorMsg, chainedException);
    }

    /**
     * @param errorMsg the base message which can be either error symbol, or text
     * @param params an array of values that fill the parameter place holders
     */
    public SignaturesBaseException(String errorMsg, Object[] params)
    {
        super(errorMsg, params);
    }

    /**
     * @param errorMsg the base message which can be either error symbol, or text
     * @param params an array of values that fill the parameter place holders
     * @param chainedException the Exception which is wrapped in SignaturesBaseException
     */
    public SignaturesBaseException(String errorMsg, Object[] params, Throwable chainedException)
    {
        super(errorMsg, params, chainedException);
    }

    @Override
    protected String getDefaultErrMsg()
    {
        // Returns the same shared constant for every instance.
        return defaultErrMsg;
    }

    @Override
    protected Properties getProps()
    {
        // Returns the shared static table itself, not a copy, so any change to it affects every
        // instance.
        return props;
    }
}
