/*
 * Unchecked exception that pairs a message with an error code string held in a final field.
 * getErrorCode returns that code, and a cause, when given, is passed to RuntimeException.
 */
package com.adobe.livecycle.content.repository.exception;

/**
 * Failure of the content repository, with the code of its message (see RepositoryMessages).
 */
public class RepositoryException extends RuntimeException
{
    private static final long serialVersionUID = -3305466349862331870L;

    private final String errorCode;

    public RepositoryException(String errorCode, String message)
    {
        super(message);
        this.errorCode = errorCode;
    }

    public RepositoryException(String errorCode, String message, Throwable cause)
    {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode()
    {
        return errorCode;
    }
}
