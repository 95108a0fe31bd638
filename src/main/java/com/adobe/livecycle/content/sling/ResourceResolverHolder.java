/*
 * Keeps one static ResourceResolverHelper shared by every caller and exposes the resolver it
 * supplies, plus that resolver's JCR Session. setResourceResolverHelper must run before either
 * getter; until then the field is null and getResourceResolver fails with NullPointerException.
 */
package com.adobe.livecycle.content.sling;

import com.adobe.granite.resourceresolverhelper.ResourceResolverHelper;
import com.adobe.livecycle.content.RepositoryMessages;
import com.adobe.livecycle.content.repository.exception.RepositoryException;

import javax.jcr.Session;

import org.apache.sling.api.resource.ResourceResolver;

public class ResourceResolverHolder
{

    private static ResourceResolverHelper resourceResolverHelper;

    public static void setResourceResolverHelper(ResourceResolverHelper resourceResolverHelper)
    {
        ResourceResolverHolder.resourceResolverHelper = resourceResolverHelper;
    }

    public static ResourceResolver getResourceResolver()
    {
        return resourceResolverHelper.getResourceResolver();
    }

    public static Session getSession() throws RepositoryException
    {

        ResourceResolver resourceResolver = getResourceResolver();

        if (resourceResolver != null)
        {
            // adaptTo returns null when the resolver cannot supply a Session, so a non-null
            // resolver can still yield a null result.
            return resourceResolver.adaptTo(Session.class);
        }
        else
        {
            // Fail fast as no repository can be returned
            throw new RepositoryException("LCC-REP-JCR-001",
                RepositoryMessages.getMessage("LCC-REP-JCR-001", new Object[0]));
        }

    }
}
