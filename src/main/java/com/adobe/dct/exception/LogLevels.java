/*
 * Passed to MessageLogger.logMessage, which uses it to pick the log4j method for a message.
 */
package com.adobe.dct.exception;

/**
 * Severities understood by MessageLogger. LOG_DEBUG and any level without its own case are logged
 * at debug.
 */
public enum LogLevels
{
	LOG_FATAL, LOG_ERROR, LOG_WARN, LOG_INFO, LOG_DEBUG
}
