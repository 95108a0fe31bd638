/*
 * Helpers around the JCR session adapted from the resolver held by ResourceResolverHolder.
 * getCurrentSession fetches it, and the others save or discard its pending changes or test write
 * access on a path. Failures become ICCException, except in rollbackCurrentSession, which only
 * logs them.
 */
package com.adobe.icc.dbforms.util;

import com.adobe.icc.dbforms.exceptions.ExceptionCodes;
import com.adobe.icc.dbforms.exceptions.ExceptionMessages;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.livecycle.content.sling.ResourceResolverHolder;

import javax.jcr.Session;
import javax.jcr.security.AccessControlManager;
import javax.jcr.security.Privilege;

import org.apache.sling.api.resource.ResourceResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JCRSessionUtils {

	private static final Logger logger = LoggerFactory.getLogger(JCRSessionUtils.class);

	public static void saveSession()
	{
		Session currentSession = getCurrentSession();

		try
		{
			// A missing session or one with nothing pending makes this a no-op.
			if (currentSession != null && currentSession.hasPendingChanges())
			{

				currentSession.save();
			}
		}
		catch (Exception e)
		{
			throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, ExceptionMessages.LOG_ERROR, e);
		}
	}

	public static void rollbackCurrentSession(){

		Session currentSession = getCurrentSession();

		try{

			if(currentSession != null){
				// refresh(false) drops all pending changes; errors are only logged so a caller
				// already handling a failure keeps its own exception.
				currentSession.refresh(false);
			}
		}
		catch(Exception e){

			//log the error and continue
			logger.error("Error during session refresh", e);
		}
	}

	public static void checkWritePermission(final String resourceId)
	{
		try
		{

			// With no resolver the session is null, and the resulting NullPointerException is
			// reported as UNEXPECTED_ERROR rather than UNAUTHORIZED_ACCESS.
			Session session = getCurrentSession();
			AccessControlManager aMgr = session.getAccessControlManager();
			Privilege[] wPrivilege = new Privilege[] { aMgr.privilegeFromName("{http://www.jcp.org/jcr/1.0}write") };
			if (!aMgr.hasPrivileges(resourceId, wPrivilege)) {
				throw new ICCException(ExceptionCodes.UNAUTHORIZED_ACCESS, ExceptionMessages.LOG_ERROR);
			}
		}
		catch (ICCException e)
		{
			// Rethrown as is so the catch below does not wrap it as UNEXPECTED_ERROR.
			throw e;
		}
		catch (Exception e)
		{
			throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, ExceptionMessages.LOG_ERROR, e);
		}


	}

	public static Session getCurrentSession()
    {
        try
        {
            ResourceResolver currentResourceResolver = ResourceResolverHolder.getResourceResolver();
            if (currentResourceResolver == null)
            {
                return null;
            }

            // adaptTo returns null when the resolver cannot supply a Session, so callers get null
            // in that case too.
            return currentResourceResolver.adaptTo(Session.class);
        }
        catch (Exception e)
        {
            throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, ExceptionMessages.LOG_ERROR, e);
        }

    }



}
