package com.adobe.livecycle.content;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static lookup of message texts by code. The bundle is loaded while the class initializes, so if
 * it is absent, ResourceBundle.getBundle throws MissingResourceException and the class cannot be
 * used at all.
 */
public class RepositoryMessages
{
    /**
     * Logger
     */
    private static final Logger logger = LoggerFactory.getLogger(RepositoryMessages.class);

    /**
     * Name of the resource bundle.
     */
    private final static String BUNDLE_NAME = "com.adobe.livecycle.content.repositoryMessages";

    /**
     * The resource bundle holding the messages.
     */
    private final static ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    // CUSTOM APP CONFIG
    /**
     * Error: Unable to persist application registration data in repository.
     */
    public static final String ERR_CONFIG_PERSIST = "LCC-CFG-APP-001";

    /**
     * Error: Unable to retrieve application registration data in repository.
     */
    public static final String ERR_CONFIG_RETRIEVE = "LCC-CFG-APP-002";

    /**
     * Error: Unable to remove application registration data from repository.
     */
    public static final String ERR_CONFIG_REMOVE = "LCC-CFG-APP-003";

    /**
     * Warn: Attempting to register an application id that is already registered.
     */
    public static final String WARN_APP_ID_ALREADY_REG = "LCC-CFG-APP-004";

    /**
     * Error: The application id does not exist.
     */
    public static final String ERR_APP_ID_NOT_REG = "LCC-CFG-APP-005";

    /**
     * Error: The application root node already exist.
     */
    public static final String ERR_APP_ROOT_ALREADY_PRESENT = "LCC-CFG-APP-006";

    /**
     * Error: The application root node doesn't exist.
     */
    public static final String ERR_APP_ROOT_ABSENT = "LCC-CFG-APP-007";

    // CUSTOM APP CONFIG XPATH
    /**
     * Error not selecting anything in XPath While Reading Values From Repo using XPath.
     */
    public static final String ERR_NOT_SELECTING = "LCC-CFG-XPT-001";

    /**
     * Error expression does not evaluate to node-set.
     */
    public static final String ERR_WRONG_TYPE = "LCC-CFG-XPT-002";

    /**
     * Error unknown property child In Repository.
     */
    public static final String ERR_UNKNOWN_PROP_CHILD = "LCC-CFG-XPT-003";

    /**
     * Error While Creating XPath Object for ConfigTag.
     */
    public static final String ERR_XPATH_SYNTAX = "LCC-CFG-XPT-004";

    /**
     * Error Invalid Node.
     */
    public static final String ERR_NODE_TYPE = "LCC-CFG-XPT-005";

    /**
     * Error Invalid Sub Node.
     */
    public static final String ERR_SUB_NODE_TYPE = "LCC-CFG-XPT-006";

    // GENERIC THROWABLE/EXCEPTION
    /**
     * Generic error message for Exception and Throwable exception types.
     */
    public static final String ERR_GENERAL_EXCEPTION_TYPE = "LCC-GEN-EXP-001";

    /**
     * Private constructor to enforce static use.
     */
    private RepositoryMessages()
    {

    }

    /**
     * Method to get the base message from the resource bundle.
     * 
     * @param key
     *            The key of the message to be retrieved.
     * @return The message from the resource bundle.
     */
    public static String getString(String key)
    {
        // Prefixes the code in braces so the output shows both code and text, e.g.
        // {LCC-CFG-APP-001}-text. A missing key still yields a string, {key}-!key!, never an
        // exception.
        StringBuffer message = new StringBuffer();
        message.append("{" + key + "}-");
        message.append(getMessage(key));
        return message.toString();
    }

    /**
     * Method to get the base message with variable substitutions in string from the resource bundle.
     * 
     * @param key
     *            The key of the message to be retrieved.
     * @param params
     *            The objects to be used in "filling in" the message string.
     * @return The message from the resource bundle.
     */
    public static String getString(String key, Object[] params)
    {
        // Same prefix as the single-argument form. With a bundle text such as "App {0} missing"
        // and params {"x"}, the result is {key}-App x missing.
        StringBuffer message = new StringBuffer();
        message.append("{" + key + "}-");
        message.append(getMessage(key, params));
        return message.toString();
    }

    /**
     * Method to get the base message from the resource bundle without prepending the message code
     * 
     * @param key
     *            The key of the message to be retrieved.
     * @return The message from the resource bundle.
     */
    public static String getMessage(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            // A missing key is not an error for callers: it is logged at debug level only. char
            // plus String concatenates, so the result is !key!, not a number.
            logger.debug(Constants.IGNORE_EXCEPTION, e);
            return '!' + key + '!';
        }
    }

    /**
     * Method to get the base message with variable substitutions in string from the resource bundle.
     * 
     * @param key
     *            The key of the message to be retrieved.
     * @param params
     *            The objects to be used in "filling in" the message string.
     * @return The message from the resource bundle.
     */
    public static String getMessage(String key, Object[] params)
    {
        try
        {
            String message = RESOURCE_BUNDLE.getString(key);
            // MessageFormat treats braces as placeholders and single quotes as escapes, so bundle
            // texts must double any literal apostrophe. An IllegalArgumentException from a
            // malformed pattern is not caught here.
            return MessageFormat.format(message, params);
        }
        catch (MissingResourceException e)
        {
            logger.debug(Constants.IGNORE_EXCEPTION, e);
            // On the missing-key path the params are dropped and only !key! is returned.
            return '!' + key + '!';
        }
    }
}
