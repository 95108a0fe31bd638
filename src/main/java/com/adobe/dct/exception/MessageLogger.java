/*
 * Looks up message texts in the exceptions bundle by key and fills their {n} placeholders. It then
 * writes them to log4j loggers named after the caller's class. Both public logMessage overloads
 * resolve the text first and hand it to the private logMessage, which maps the severity to a log4j
 * call. logError and logDebug log directly with a throwable. The bundle is static and shared by
 * all callers. An unknown key never throws here, so DCTException can recognise the !key! answer.
 */
package com.adobe.dct.exception;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Matcher;

import org.apache.log4j.Logger;

/**
 * This Class MessageLogger is used for logging messages
 * 
 * 
 */
public class MessageLogger
{
	/**
	 * Used only for this class's own lookup misses, at debug level; the messages themselves go to
	 * loggers of the callers' classes.
	 */
	private static Logger	log						= Logger.getLogger(MessageLogger.class);

	/**
	 * Base name of the properties bundle; getBundle resolves it for the default locale.
	 */
	private static final String	BUNDLE_NAME				= "com.adobe.dct.exception.exceptions";

	/**
	 * The bundle is loaded once, when the class initializes. If it cannot be found, the class
	 * fails to load and every logging call fails with it.
	 */
	private static final ResourceBundle	RESOURCE_BUNDLE	= ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private MessageLogger()
	{
	}

	/**
	 * Fetches the value by its key from the exceptions.properties
	 * 
	 * @param key
	 * @return the value by its key
	 */
	public static String getString(String key)
	{
		try
		{
			// A null key makes the bundle throw NullPointerException, which this catch does not
			// handle.
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e)
		{
			log.debug("Missing Resource Exception", e);
			// An unknown key still yields a message instead of failing, e.g. key ABC becomes
			// !ABC!.
			return '!' + key + '!';
		}
	}

	/**
	 * Fetches the value by its key from the file
	 * exceptions.properties with strings being substituted with respective
	 * values
	 * 
	 * @param key
	 * @param messageStrings
	 * @return a formatted string
	 */
	public static String getString(String key, String[] messageStrings)
	{

		String str = getString(key);
		// A null array leaves the text as looked up, with its placeholders still in it.
		if (messageStrings != null)
		{
			int len = messageStrings.length;
			for (int i = 0; i < len; i++)
			{
				String temp = messageStrings[i];
				// replaceAll reads '$' and '\' in a replacement as special, so each argument is
				// quoted first. A null argument is written as the text null.
				if (temp != null)
				{
					// Quote '$' and '\' characters
					temp = Matcher.quoteReplacement(temp);
				}
				else
				{
					temp = "null";
				}
				// Every occurrence of {i} takes the argument at index i, e.g. "Bad {0} in {1}"
				// with [x, y] gives "Bad x in y". Placeholders without an argument stay as
				// written.
				str = str.replaceAll("\\{" + i + "\\}", temp);
			}
		}
		return str;
	}

	/**
	 * This method is used to log a message of a particular severity.
	 * 
	 * @param className
	 * @param severity
	 * @param key
	 * @param messageStrings
	 *            strings to be replaced in the Messages properties key-value
	 *            pair format
	 */
	public static void logMessage(Class className, LogLevels severity, String key, String[] messageStrings)
	{
		// The logger is fetched per call from the caller's class, so that class's name and level
		// settings decide what is written.
		Logger logger = Logger.getLogger(className);
		// The text is resolved before the level check, so even a message that the logger drops
		// still costs a bundle lookup.
		logMessage(logger, getString(key, messageStrings), severity);
	}

	/**
	 * This method is used to log a message of a particular severity.
	 * 
	 * @param className
	 * @param severity
	 * @param key
	 */
	public static void logMessage(Class className, LogLevels severity, String key)
	{
		Logger logger = Logger.getLogger(className);
		// With no arguments, any {n} placeholders in the text are logged literally.
		logMessage(logger, getString(key), severity);
	}

	/**
	 * This method is used to log an error.
	 * 
	 * @param className
	 * @param key
	 * @param e
	 */
	public static void logError(Class className, String key, Throwable e)
	{
		Logger logger = Logger.getLogger(className);
		// Unlike logMessage, the text is not wrapped in brackets, and the throwable's stack trace
		// is logged with it.
		logger.error(getString(key), e);
	}
	
	/**
	 * This method is used to log an debug message.
     * 
     * @param className
     * @param key
     * @param e
     */
    public static void logDebug(Class className, String key, Throwable e)
    {
        Logger logger = Logger.getLogger(className);
        // Logged at debug, so nothing, not even the throwable, appears unless the caller's logger
        // has debug enabled.
        logger.debug(getString(key),e);
    }

	/**
	 * This method is used to log an error.
	 * 
	 * @param className
	 * @param key
	 * @param messageStrings
	 * @param e
	 */
	public static void logError(Class className, String key, String[] messageStrings, Throwable e)
	{
		Logger logger = Logger.getLogger(className);
		// Same as the three-argument logError, except that the {n} placeholders are filled from
		// messageStrings first.
		logger.error(getString(key, messageStrings), e);
	}

	/**
	 * This method is used to log a message on the basis of the severity level
	 * defined.
	 * 
	 * @param logger
	 * @param logString
	 * @param severity
	 */
	private static void logMessage(Logger logger, String logString, LogLevels severity)
	{
		// Any level other than the four listed, including LOG_DEBUG, goes to debug. The text is
		// wrapped in brackets.
		switch (severity)
		{
			case LOG_FATAL:
				logger.fatal("[" + logString + "]");
				break;
			case LOG_ERROR:
				logger.error("[" + logString + "]");
				break;
			case LOG_WARN:
				logger.warn("[" + logString + "]");
				break;
			case LOG_INFO:
				logger.info("[" + logString + "]");
				break;
			default:
				// A null severity never reaches this default, because switching on a null enum
				// throws NullPointerException.
				logger.debug("[" + logString + "]");
		}
	}


}
