/*
 * Resolves message codes to text from one resource bundle, fills numbered {n} placeholders from an
 * argument array, and writes the result to an SLF4J logger for the caller's class at a level
 * picked from an int severity. ICCException calls getString to build its message and logMessage to
 * record it.
 */
package com.adobe.icc.dbforms.exceptions;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExceptionMessages
{
    private final static Logger logger = LoggerFactory
            .getLogger(ExceptionMessages.class);
    
    private static final String BUNDLE_NAME = "com.adobe.icc.exceptions.exceptions"; //$NON-NLS-1$

    public static final int LOG_FATAL = 0;

    public static final int LOG_ERROR = 1;

    public static final int LOG_WARN = 2;

    public static final int LOG_INFO = 3;

    public static final int LOG_DEBUG = 4;

    /**
     * Loaded once when the class initialises; if the bundle is absent, getBundle throws
     * MissingResourceException, which fails class initialisation and every later use of the class.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    private ExceptionMessages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
        	logger.debug("Error in finding resource.", e);
        }
        // A missing key yields an empty string rather than an exception, so a code without bundle
        // text still gives a message such as "ALC-ACM-002-001: ".
        return "";
    }

    public static void logMessage(Class clazz, int severity, String resourceID,
            String[] args) {
    	Logger logger = LoggerFactory.getLogger(clazz);
        String logString = getString(resourceID, args);
        ExceptionMessages.logMessage(logger, logString, severity, null);
    }

    public static void logMessage(Class clazz, int severity, String resourceID,
            String[] args, Throwable cause) {
    	Logger logger = LoggerFactory.getLogger(clazz);
        String logMessage = getString(resourceID, args);
        logMessage(logger, logMessage, severity, cause);
    }

    private static void logMessage(Logger logger, String logString, int severity, 
    		Throwable cause) {
        switch (severity) {
            case LOG_FATAL:
            // Only the error levels pass the cause to the logger; WARN and INFO log the text
            // alone, and any other int, such as 7, falls to debug.
            case LOG_ERROR:
            	if(null == cause)
                logger.error(logString);
                else
                logger.error(logString, cause);	
                break;
            case LOG_WARN:
                logger.warn(logString);
                break;
            case LOG_INFO:
                logger.info(logString);
                break;
 
            default:
                logger.debug(logString);
                break;
        }

    }

    public static void logMessage(Class clazz, int severity, String resourceID) {
    	Logger logger = LoggerFactory.getLogger(clazz);
        String logString = getString(resourceID);
        logMessage(logger, logString, severity, null);
    }

    public static String getString(String resourceID, String[] args) {
        String str = getString(resourceID);
        if (args != null) {
            for (int i = 0, len = args.length; i < len; i++) {
                // Placeholders are replaced one index at a time, so an argument containing "{1}"
                // inserted for {0} is itself replaced by args[1]; a null element makes
                // String.replace throw NullPointerException.
                str = str.replace("{" + i + "}", args[i]);
            }
        }
        return str;
    }
}
