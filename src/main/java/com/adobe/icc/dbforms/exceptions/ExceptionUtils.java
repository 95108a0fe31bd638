package com.adobe.icc.dbforms.exceptions;

import com.adobe.livecycle.content.activate.exception.VersionRestoreException;
import com.adobe.livecycle.content.repository.exception.RepositoryException;

import javax.jcr.PathNotFoundException;

/**
 * Utility class for common exception handling tasks.
 */
public class ExceptionUtils {

    /**
     * Converts a RepositoryException thrown by repository API to an ICCException. If a relevant ICCException is found in cause chain, throws that exception.
     * 
     * @param repositoryException repository exception to be converted to an ICC exception.
     * @return converted ICCException
     * @throws ICCException converted ICCException
     */
    public static ICCException repositoryExceptionToICCException(RepositoryException repositoryException) throws ICCException
    {
        // Starts at the direct cause and checks at most five levels. An ICCException deeper than
        // that is not rethrown. The method always throws and never returns a value.
        Throwable cause = repositoryException.getCause();
        for(int i=0; cause != null && i < 5;cause = cause.getCause(), i++)
        {
            if(cause instanceof ICCException)
            {
                throw (ICCException) cause;
            }
        }
        String errCode = repositoryException.getErrorCode();
        // getErrorCode() must be non-null here. This error code maps to INVALID_ID_OR_NO_ACCESS
        // only when the cause message starts with "invalid identifier:"; otherwise it falls
        // through to UNEXPECTED_ERROR.
        if(errCode.equals("LCC-REP-FCT-050"))
        {
            Throwable nestedException = repositoryException.getCause();
            if(nestedException != null && nestedException.getMessage() != null && 
                    nestedException.getMessage().startsWith("invalid identifier:"))
                throw new ICCException(ExceptionCodes.INVALID_ID_OR_NO_ACCESS, ExceptionMessages.LOG_ERROR, repositoryException);
        }
        else if(errCode.equals("LCC-REP-FCT-004"))
            throw new ICCException(ExceptionCodes.INVALID_ID_OR_NO_ACCESS, ExceptionMessages.LOG_ERROR, repositoryException);
        // The ICCException constructor used here logs at error level as soon as the exception is
        // built.
        throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, ExceptionMessages.LOG_ERROR, repositoryException);
    }
    
    /**
     * Converts an Exception thrown by repository API to an ICCException. If a relevant ICCException is found in cause chain, throws that exception.
     * 
     * @param exception exception to be converted to an ICC exception.
     * @return converted ICCException
     * @throws ICCException converted ICCException
     */
    public static ICCException exceptionToICCException(Exception exception) throws ICCException
    {
        // Same five-level cause walk as above; the argument itself is never tested for being an
        // ICCException.
        Throwable cause = exception.getCause();
        for(int i=0; cause != null && i < 5;cause = cause.getCause(), i++)
        {
            if(cause instanceof ICCException)
            {
                throw (ICCException) cause;
            }
        }
        // Three version-restore cases map to INVALID_ID_OR_NO_ACCESS. The first is a JCR
        // RepositoryException cause whose message starts with "Absolute path expected.". The
        // second is a PathNotFoundException cause. The third is error code LCC-PUB-VER-015 with a
        // privilege message. Anything else falls through to UNEXPECTED_ERROR.
        if(exception instanceof VersionRestoreException)
        {
            Throwable vreCause = exception.getCause();
            if(vreCause != null)
            {
                if(vreCause instanceof javax.jcr.RepositoryException &&
                        vreCause.getMessage() != null && vreCause.getMessage().startsWith("Absolute path expected."))
                    throw new ICCException(ExceptionCodes.INVALID_ID_OR_NO_ACCESS, ExceptionMessages.LOG_ERROR, exception);
                    
                // PathNotFoundException is a JCR RepositoryException subclass; it is matched here
                // regardless of its message text.
                if(vreCause instanceof PathNotFoundException )
                    throw new ICCException(ExceptionCodes.INVALID_ID_OR_NO_ACCESS, ExceptionMessages.LOG_ERROR, exception);
            }
            VersionRestoreException vreEx = (VersionRestoreException)exception;
            if(vreEx.getErrorCode() != null && vreEx.getErrorCode().equals("LCC-PUB-VER-015") &&
                        vreEx.getMessage() != null && vreEx.getMessage().contains("has not enough privileges"))
                    throw new ICCException(ExceptionCodes.INVALID_ID_OR_NO_ACCESS, ExceptionMessages.LOG_ERROR, exception);
                
        }
        throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, ExceptionMessages.LOG_ERROR, exception);
    }
}
