package com.adobe.dct.util;

import com.adobe.dct.exception.DCTException;
import com.adobe.livecycle.content.sling.ResourceResolverHolder;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Dictionary;

import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.Session;
import javax.jcr.Value;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.jackrabbit.api.security.user.Authorizable;
import org.apache.jackrabbit.api.security.user.User;
import org.apache.jackrabbit.api.security.user.UserManager;
import org.apache.sling.api.resource.ResourceResolver;
import org.apache.sling.jcr.base.util.AccessControlUtil;
import org.osgi.service.cm.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class contains utility functions which can be used by the extension while generating the final document.
 */
public class CustomFunctions {
    
    /**
     * Logger for the class
     */
    private static final Logger logger = LoggerFactory.getLogger(CustomFunctions.class);

    /**
     * Returns the content manager user root directory. This method can be used to retrieve configuration property for
     * Content Manager service.
     * 
     * @param serviceName
     *            The name of the service
     * @param propertyName
     *            The property name
     * @return Returns the property value.
     * @throws DCTException 
     */
    public static String getConfigProperty(String serviceName, String propertyName) throws IOException, DCTException {
    	// Every exception is logged at debug level and turned into an empty string. This includes
    	// the DCTException thrown below for a non-String value.
    	try
    	{
    		// A non-blank user root path wins outright, and serviceName and propertyName are then
    		// ignored.
    		String cmUserRootPath = OSGIUtils.getCmUserRootPath();
    		if (StringUtils.isNotBlank(cmUserRootPath)) {
    			return cmUserRootPath;
    		}
    		
    		Configuration config[] = OSGIUtils.getConfigurationAdmin().listConfigurations("(service.pid=com.adobe.icc.services.core.ACMConfigurationServiceImpl)");
    		    		
    		// The fixed default applies only when no ACM configuration exists and the key is
    		// exactly acm.cmuserroot. A null propertyName fails here and yields an empty string.
    		if ((config == null || config.length == 0) && (propertyName.equals("acm.cmuserroot"))) {
    			return "/content/cmUserRoot";
    		}
    		
	        // getProperties returns null for a configuration that has never been updated. The
	        // resulting failure on dict.get also yields an empty string.
	        Configuration configuration = OSGIUtils.getConfigurationAdmin().getConfiguration(serviceName);
	        Dictionary<String,Object> dict = configuration.getProperties();
	        Object propertyValue=dict.get(propertyName);
	        
	        // A missing key and a failure both return an empty string, so callers cannot tell them
	        // apart.
	        if(propertyValue==null){
	        	return "";
	        }
	        if((propertyValue instanceof String)){
	        	return (String)propertyValue;
	        }
	        else{
	        	throw new DCTException("ALC-DCT-003-018");
	        }
    	}
    	catch(Exception e)
    	{
    		logger.debug("Exception error due to interuption while getting configuration property.",e);
    		return "";
    	}
    }

    
    /**
     * Returns Agent ID of the current user.
     * 
     * @return Returns the Agent ID of the current user.
     */
    public static String getAgentId() {
        ResourceResolver resourceResolver =ResourceResolverHolder.getResourceResolver();
        String agentId =resourceResolver.getUserID();
        // Only the last "::" segment is kept, e.g. "lcu::x::user1" gives "user1". "lcu::" alone
        // gives "lcu", because split drops trailing empty strings. A null user id fails here.
        if (agentId.startsWith("lcu::")) {
            String[] agentIdParts=agentId.split("::");
            return agentIdParts[agentIdParts.length-1];
        }
        return agentId;
    }   
    
    /**
     * Returns the agent name, which is the principal name of the current user.
     * 
     * @return Returns the agent name.
     * @throws DCTException
     */
    public static String getAgentName() throws DCTException {
        // Stays empty when the id resolves to no authorizable or to a group.
        String userName="";
        try {
            ResourceResolver resourceResolver =ResourceResolverHolder.getResourceResolver();
            Session userSession=resourceResolver.adaptTo(Session.class);
            
            UserManager userManager = AccessControlUtil.getUserManager(userSession);
            
            String userId=resourceResolver.getUserID();
            Authorizable authorizable =userManager.getAuthorizable(userId);
            if (authorizable instanceof User) {
                User user = (User) authorizable;
                userName =user.getPrincipal().getName();
            }
            
            return userName;
            
        }catch(Exception e) {
            // Every failure, including a missing session or user manager, is wrapped under the
            // same code.
            throw new DCTException("ALC-DCT-003-018", e);
        }
    }
    
    /**
     * Returns the user profile property.
     * 
     * @param propertyName
     *            The property identifier from User profile.
     * @return Returns the property value. For non-existent property or agent user, it returns empty string.
     * @throws DCTException
     */
    public static String getUserProperty(String propertyName) throws DCTException {
        try {
            ResourceResolver resourceResolver =ResourceResolverHolder.getResourceResolver();
            Session userSession=resourceResolver.adaptTo(Session.class);
                        
            UserManager userManager = AccessControlUtil.getUserManager(userSession);
            
            String userId=resourceResolver.getUserID();
            Authorizable authorizable =userManager.getAuthorizable(userId);
            // Covers both a null authorizable and a group.
            if (!(authorizable instanceof User)) {
                return "";
            }
            User user = (User)authorizable;
            Value values[] =user.getProperty(propertyName);
                
                // For a multi-valued property, only the first value is returned.
                if ((values == null) || (values.length <= 0)) {
                    return "";
                }
                
                return values[0].getString();
            
        }catch(Exception e) {
            throw new DCTException("ALC-DCT-003-018", e);
        }
    }
    
    /**
     * Returns the image content as byte array. The image should be existent in the repository under the path specified
     * in the Content Manager service configuration. By default, it looks for the image in "/content/cmUserRoot"
     * directory. The image name should be same as the agent account name.
     * 
     * @param serviceName
     *            The name of the service
     * @param propertyName
     *            The property name
     * 
     * @return Returns the byte array of the image data. If the image is not found, it returns empty byte array.
     * @throws DCTException
     * @throws IOException
     */
    public static byte[] getAgentSignatureImage(String serviceName, String propertyName) throws DCTException, IOException {
        // The path is the configured root plus "/" plus the agent id. An empty root gives
        // "/user1", a lookup directly under the repository root.
        String userId = getAgentId();
        String imageRootURI =getConfigProperty(serviceName, propertyName);
        
        byte imageContent[]= retrieveContentFromJCRRepository(imageRootURI +"/"+ userId);
        // Null covers an empty path, a missing node and a folder. Callers get an empty array
        // rather than null.
        if(imageContent==null)
        {
            logger.warn("Unable to fetch image content for user:"+userId);
            return new byte[0];
        }
        Base64 base64 = new Base64();
        // The result is Base64 text as bytes, not the raw image. Every 3 input bytes become 4
        // output bytes, e.g. 300 bytes give 400.
        imageContent = base64.encode(imageContent);
        return imageContent;
    }
    
    /**
     * Returns the current timestamp.
     * 
     * @return Returns the current timestamp.
     */
    public static String getCurrentTimestamp() {
        // Date.toString uses the JVM default time zone and the form "EEE MMM dd HH:mm:ss zzz
        // yyyy".
        return new Date().toString();
    }
    
    /**
     * Retrieves the file content in the form of byte[] array from the repository The file is retrieved as per the
     * absolute path of the file It first checks for the node existence and only then retrieves the content If the node
     * does not exist, this function returns null.
     * 
     * @param absPath
     *            the absolute path of the File
     * @return byte array containing the file content
     * @throws DCTException
     * @throws IOException
     */
    private static byte[] retrieveContentFromJCRRepository(String absPath) throws DCTException, IOException {
        // return null if absPath is null or empty string
        if (absPath == null || absPath.trim().equals("")) {
            return null;
        }            
        // return null if node does not exist
        if (!nodeExists(absPath)) {            
            return null;
        }

        // return null even if the node is actually a folder        
        if (isFolder(absPath)) {
            return null;
        }
        // Any node that is not a folder is read as a file. It must have a jcr:content child with a
        // jcr:data property, otherwise a DCTException is thrown instead of returning null.
        byte result[] = null;
        try {
            Session session = getSession();
            Node ntFileNode = session.getNode(absPath);                
            // get the Resource underneath
            Node ntResourceNode = ntFileNode.getNode("jcr:content");
            try (InputStream is = ntResourceNode.getProperty("jcr:data").getBinary().getStream();
                BufferedInputStream bin = new BufferedInputStream(is)) {
                result = IOUtils.toByteArray(bin);
            }
            
        } catch (Exception ex) {
            // Logs the cause's message when there is one, otherwise the exception's own.
            logger.error("Error reading file from JCR Repository : " + (ex.getCause() != null ? ex.getCause().getMessage() : ex.getMessage())); 
            throw new DCTException("ALC-DCT-003-018", ex);
        }
        
        return result;
    }
    
    /**
     * Gets the JCR session for the current user
     * 
     * @return javax.jcr.Session
     * @throws RepositoryException
     */
    private static Session getSession() throws RepositoryException
    {

        ResourceResolver resolver = ResourceResolverHolder.getResourceResolver();
        // The session comes from the holder's resolver and is not logged out here.
        return resolver.adaptTo(Session.class);
    }

    /**
     * Checks if the node specified by the given path exists in the repository or not.<br>
     * Returns true if the specified path exists and false otherwise.
     * 
     * @param absPath
     *            The absolute path of the JCR node
     * @return boolean True If the node specified by the given path exists
     * @throws DCTException
     */
    public static boolean nodeExists(String absPath) throws DCTException
    {
        try {
                // Only RepositoryException is wrapped. Runtime exceptions pass through unchanged.
                return getSession().nodeExists(absPath);   
        } catch (RepositoryException ex) {
                logger.error("Error reading file from JCR Repository : " + (ex.getCause() != null ? ex.getCause().getMessage() : ex.getMessage()));    
                throw new DCTException("ALC-DCT-003-018", ex);
        }

    }

    /**
     * Private method which checks for the object at the given path is a folder. For this requirement, it checks for the
     * primary node type. If it is "nt:folder", it means it is a folder. Otherwise it is a file.
     * 
     * @param absPath
     * @return boolean
     * @throws DCTException
     */
    private static boolean isFolder(String absPath) throws DCTException {
        try {
            Node node = getSession().getNode(absPath);
            String defaultPrimaryTypeName = node.getPrimaryNodeType().getName();
            // Only the exact type name counts. A node whose primary type merely derives from
            // nt:folder is treated as a file.
            return ("nt:folder".equals(defaultPrimaryTypeName));
        } catch (RepositoryException ex) {
            logger.error("Error reading file from JCR Repository :" + (ex.getCause() != null ? ex.getCause().getMessage() : ex.getMessage()));   
            throw new DCTException("ALC-DCT-003-018", ex);
        }
    }
}
