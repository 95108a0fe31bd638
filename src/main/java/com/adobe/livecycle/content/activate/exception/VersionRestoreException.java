/*
 * Unchecked RepositoryException for a failed version restore. Both constructors pass the error
 * code, the message and, optionally, the cause straight to the parent.
 */
package com.adobe.livecycle.content.activate.exception;

import com.adobe.livecycle.content.repository.exception.RepositoryException;

/**
 * Failure to restore a version of an object of the content repository.
 */
public class VersionRestoreException extends RepositoryException
{
    private static final long serialVersionUID = 7810352287643398119L;

    public VersionRestoreException(String errorCode, String message)
    {
        super(errorCode, message);
    }

    public VersionRestoreException(String errorCode, String message, Throwable cause)
    {
        super(errorCode, message, cause);
    }
}
