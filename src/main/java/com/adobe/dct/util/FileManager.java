/*
 * Reads the binary content of files stored in the JCR repository and resolves relative resource
 * paths to absolute ones. Sessions and resolvers come from ResourceResolverHolder unless the
 * caller passes one. A read checks, in order, that the path is non-blank, that the node exists and
 * that it is not a folder, then streams jcr:content/jcr:data into a byte array and optionally
 * removes the node.
 */
package com.adobe.dct.util;

import com.adobe.dct.exception.DCTException;
import com.adobe.livecycle.content.sling.ResourceResolverHolder;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.Session;

import org.apache.commons.io.IOUtils;
import org.apache.sling.api.resource.Resource;
import org.apache.sling.api.resource.ResourceResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileManager
{
  private static final Logger logger = LoggerFactory.getLogger(FileManager.class);
  
  /**
   * Reads without deleting the node.
   */
  public static byte[] retrieveContentFromJCRRepository(String absPath)
    throws DCTException, IOException
  {
    return retrieveContentFromJCRRepository(absPath, false);
  }
  
  public static byte[] retrieveContentFromJCRRepository(String absPath, boolean deleteFile)
    throws DCTException, IOException
  {
    return retrieveContentFromJCRRepository(absPath, deleteFile, null);
  }
  
  public static byte[] retrieveContentFromJCRRepository(String absPath, boolean deleteFile, Session session)
    throws DCTException, IOException
  {
    // A null or blank path returns null without touching the repository.
    if ((absPath != null) && (!absPath.trim().equals("")))
    {
      // A missing node yields null instead of an exception; this check uses the holder's session,
      // not the one passed in.
      if (!nodeExists(absPath)) {
        return null;
      }
      // An nt:folder node has no data to read, so null is returned.
      if (isFolder(absPath)) {
        return null;
      }
      byte[] result = null;
      
      try
      {
        if (session == null) {
          session = getSession();
        }
        // A node without a jcr:content child holding jcr:data raises a RepositoryException, which
        // ends up wrapped in a DCTException.
        Node ntFileNode = session.getNode(absPath);
        Node ntResourceNode = ntFileNode.getNode("jcr:content");
        // Both streams are closed by the try block even if the copy fails.
        try (InputStream is = ntResourceNode.getProperty("jcr:data").getBinary().getStream();
            BufferedInputStream bin = new BufferedInputStream(is)) {
          result = IOUtils.toByteArray(bin);
        }
        // removeItem only marks the removal in the session; it is persisted when that session is
        // saved.
        if (deleteFile) {
          session.removeItem(absPath);
        }
        return result;
      }
      catch (Exception ex)
      {
        throw new DCTException("Error reading file from JCR Repository : ", ex);
      }
    }
    return null;
  }
  
  private static Session getSession()
    throws RepositoryException
  {
    ResourceResolver resolver =  ResourceResolverHolder.getResourceResolver();
    
    return resolver.adaptTo(Session.class);
  }
  
  
  public static boolean nodeExists(String absPath)
    throws DCTException
  {
    try
    {
      return getSession().nodeExists(absPath);
    }
    catch (RepositoryException ex)
    {
      throw new DCTException("Error reading file from JCR Repository : ", ex);
    }
  }
  
  /**
   * Sling resolves a relative path such as fd/dct/config/defaultApp against its search paths; the
   * path of the resource found is returned, or null when there is none, which DCTUtil uses to fall
   * back to the default app folder.
   */
  public static String getResolvedResourcePath(ResourceResolver resourceResolver, String relativePath)
  {
    if (resourceResolver == null) {
      resourceResolver = ResourceResolverHolder.getResourceResolver();
    }
    Resource resource = resourceResolver.getResource(relativePath);
    if (resource != null) {
      return resource.getPath();
    }
    return null;
  }
  
  /**
   * Only an exact nt:folder primary type counts; any other type name, even one derived from it, is
   * treated as a file.
   */
  private static boolean isFolder(String absPath)
    throws DCTException
  {
    try
    {
      Node node = getSession().getNode(absPath);
      String defaultPrimaryTypeName = node.getPrimaryNodeType().getName();
      
      return "nt:folder".equals(defaultPrimaryTypeName);
    }
    catch (RepositoryException ex)
    {
      throw new DCTException("Error reading file from JCR Repository :", ex);
    }
  }
}
