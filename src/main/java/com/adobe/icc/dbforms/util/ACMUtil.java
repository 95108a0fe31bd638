package com.adobe.icc.dbforms.util;

import com.adobe.icc.dbforms.exceptions.ExceptionCodes;
import com.adobe.icc.dbforms.exceptions.ExceptionMessages;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.Asset;
import com.adobe.icc.dbforms.obj.AssetType;
import com.adobe.icc.dbforms.obj.ContainerLayout;
import com.adobe.icc.dbforms.obj.ContainerLayoutAssignment;
import com.adobe.icc.dbforms.obj.ExternalAssetType;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.dbforms.obj.TableRow;
import com.adobe.icc.dbforms.obj.TargetAreaAssignment;
import com.adobe.livecycle.content.appcontext.AppContext;
import com.adobe.livecycle.content.appcontext.AppContextManager;
import com.adobe.livecycle.content.sling.ResourceResolverHolder;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jcr.Property;
import javax.jcr.RepositoryException;
import javax.jcr.Session;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.jackrabbit.api.security.user.Group;
import org.apache.jackrabbit.api.security.user.User;
import org.apache.jackrabbit.api.security.user.UserManager;
import org.apache.sling.jcr.base.util.AccessControlUtil;
import org.apache.sling.settings.SlingSettingsService;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains various ACM specific utility methods.
 * 
 */
public final class ACMUtil {

    private static final String			CONTENT_APPS_FOLDER          = "/content/apps";
    public static final String			DEFAULT_APPS_CONTEXT         = "/content/apps/cm";
    private static final String			ACM_CONFIGURATION_FOLDER     = "fd/cm/config";
    public static final String			DEFAULT_APP_CONFIG_FOLDER    = "/defaultApp";
    private static final String			RUN_MODE_PUBLISH             = "publish";
    public static final String			DEFAULT_EXTERNAL_ASSETS_FOLDER = "/content/dam";
    private static final String			XDP                            = ".xdp";

    private static final Logger			logger                       = LoggerFactory.getLogger(ACMUtil.class.getName());

    private static Map<String, AssetType>	assetFolderToTypeMap         = new HashMap<String, AssetType>();

    private static Map<String, String>	appNameToGroupNameMap           = Collections.synchronizedMap(new HashMap<String, String>());

    static {
        assetFolderToTypeMap.put("forms", AssetType.LAYOUT);
        assetFolderToTypeMap.put("fragmentlayouts", AssetType.FRAGMENT);
        assetFolderToTypeMap.put("texts", AssetType.TEXT);
        assetFolderToTypeMap.put("images", AssetType.IMAGE);
        assetFolderToTypeMap.put("lists", AssetType.LIST);
        assetFolderToTypeMap.put("conditions", AssetType.CONDITION);
        assetFolderToTypeMap.put("contents", AssetType.CONTENT);
        assetFolderToTypeMap.put("letters", AssetType.LETTER);
        assetFolderToTypeMap.put("letterInstances", AssetType.LETTERINSTANCE);
        assetFolderToTypeMap.put("portfoliodocuments", AssetType.PORTFOLIODOCUMENT);
        assetFolderToTypeMap.put("conditionaldocuments", AssetType.CONDITIONALDOCUMENT);
        assetFolderToTypeMap.put("portfolios", AssetType.PORTFOLIO);
        assetFolderToTypeMap.put("categories", AssetType.CATEGORY);
        assetFolderToTypeMap.put("datadictionaries", AssetType.DATADICTIONARY);
    }

    /**
     * Utility method to return config folder name for BB.
     * 
     * @return
     */
    public static String getConfigFolderForBB() {
        return ACM_CONFIGURATION_FOLDER;
    }

    /**
     * Returns "" for a root outside /content/apps. Throws ALC-ACM-004-003 when there is no current
     * app context.
     */
    public static String getAppName() {

        String path = "";
        // The trailing slash keeps roots like "/content/appsX" from matching and lets the
        // substring drop the separator; for example, "/content/apps/cm" gives "cm".
        String contentAppFolder = CONTENT_APPS_FOLDER + "/";

        // get app context
        AppContext appContext = AppContextManager.getCurrentAppContext();
        if (appContext != null) {
            String currentAppContext = appContext.getAppRoot();

            // if app context is at /content/apps
            if (currentAppContext.startsWith(contentAppFolder)) {

                path = currentAppContext.substring(contentAppFolder.length());

            }

            return path;

        } else {
            throw new ICCException(ExceptionCodes.APP_CONTEXT_NOT_FOUND, ExceptionMessages.LOG_ERROR);
        }

    }

    /**
     * A cached non-null entry is returned directly. On a miss the whole configuration file is read
     * again and every application entry is cached, so one read serves all apps. An id missing from
     * the file, or a missing file, returns null and causes a new read on every call.
     */
    public static String getAppGroupName() {
        String appsConfigPath = TempFileManager.getResolvedResourcePath(null, ACM_CONFIGURATION_FOLDER + "/AppsConfig.xml");
        String appId = getAppName();

        // Ids whose groupName attribute was absent are stored as null, and this check does not
        // treat them as cached.
        if (appNameToGroupNameMap.containsKey(appId) && appNameToGroupNameMap.get(appId) != null) {
            return appNameToGroupNameMap.get(appId);
        } else {
            try {
                byte[] appsConfigBytes = TempFileManager.retrieveContentFromJCRRepository(appsConfigPath);

                if (appsConfigBytes == null) {
                    logger.info("ACM Application Configuration File not found.");
                    return null;
                }

                String appsConfig = new String(appsConfigBytes, "UTF-8");

                // Read app group names from the apps configuration XML
                XMLHelperUtil appsXML = new XMLHelperUtil();
                appsXML.loadXML(appsConfig.getBytes());
                List<Node> nodes = appsXML.getList("appsConfig/applications/application");
                Element applicationNode = null;
                if (nodes != null) {
                    for (int nodeIndex = 0; nodeIndex < nodes.size(); nodeIndex++) {
                        applicationNode = (Element) nodes.get(nodeIndex);
                        // When two entries share an id, the later one overwrites the earlier.
                        appNameToGroupNameMap.put(applicationNode.attributeValue("id"), applicationNode.attributeValue("groupName"));
                    }
                }

                return appNameToGroupNameMap.get(appId);
            } catch (Exception e) {
                logger.error("Error reading ACM Application Configuration File.", e);
                throw new ICCException(ExceptionCodes.APPS_CONFIG_READ_ERROR, ExceptionMessages.LOG_ERROR);
            }
        }
    }

    /**
     * Utility method to return the app specific config folder name for BB.
     * 
     * @return
     */
    public static String getSolutionSpecficConfigFolderForBB() throws ICCException {

        // get app context
        AppContext appContext = AppContextManager.getCurrentAppContext();
        if (appContext != null) {
            String currentAppContext = appContext.getAppRoot();
            // if app context is at /content/apps/cm
            if (DEFAULT_APPS_CONTEXT.equals(currentAppContext)) {
                return TempFileManager.getResolvedResourcePath(null, getConfigFolderForBB() + DEFAULT_APP_CONFIG_FOLDER);
            }
            // if app context is at /content/apps
            else if (currentAppContext.startsWith(CONTENT_APPS_FOLDER)) {

                // change the file path to that of appContext
                String path = TempFileManager.getResolvedResourcePath(null, getConfigFolderForBB()
                        + currentAppContext.substring(CONTENT_APPS_FOLDER.length()));

                // in case the selected node does not exist in appContext,
                // switch root to default folder
                try {
                    if (path == null || path.isEmpty()) {
                        // change the root to that of default folder
                        path = TempFileManager.getResolvedResourcePath(null, getConfigFolderForBB() + DEFAULT_APP_CONFIG_FOLDER);
                        logger.info("Unable to find the Node in selected app context : " + path + " switching to default app context ");
                    }
                } catch (ICCException ex) {
                    logger.error("Error in checking nodeExists : ", ex);

                    // change the root to that of default folder
                    path = TempFileManager.getResolvedResourcePath(null, getConfigFolderForBB() + DEFAULT_APP_CONFIG_FOLDER);
                    logger.info("Unable to find the Node in selected app context : " + path + " switching to default app context ");
                }
                return path;
            } else {
                // A root outside /content/apps is appended whole; for example, "/a/b" gives
                // "fd/cm/config/a/b".
                return TempFileManager.getResolvedResourcePath(null, getConfigFolderForBB() + currentAppContext);
            }
        } else {
            throw new ICCException(ExceptionCodes.APP_CONTEXT_NOT_FOUND, ExceptionMessages.LOG_ERROR);
        }

    }

    /**
     * 
     * Checks if current user is in specific role.
     * 
     * @param roleName
     *            is a name of permission role to check.
     * @return true if currently logged in user belongs to a target role; false otherwise.
     */
    public static boolean loggedInUserHasRole(String roleName) throws ICCException {

        try {

            String appGroupName = getAppGroupName();
            if (appGroupName != null && !appGroupName.isEmpty()) {
                roleName = appGroupName + " " + roleName;
            }

            Class liveCycleUtilClass = null;
            boolean isLCUser = false;
            try {
                // The class is loaded by name. If it is absent or any of these calls fails,
                // isLCUser stays false and the repository check is used.
                liveCycleUtilClass = Class.forName("com.adobe.icc.dbforms.util.LiveCycleUtil");
                isLCUser = (Boolean) liveCycleUtilClass.getMethod("isLCUser").invoke(liveCycleUtilClass);
            } catch (Exception e) {
                // LiveCycle utility not available; fall back to the repository group check
                logger.debug("Exception error while getting method for Livecycle utility.", e);
            }
            if (!isLCUser) {
                return isLoggedInUserMemberOf(roleName);
            } else {
                // This branch is reached only when isLCUser is true, which requires the class to
                // have loaded, so liveCycleUtilClass is non-null here.
                return (Boolean) liveCycleUtilClass.getMethod("isLoggedInUserMemberOf",String.class).invoke(liveCycleUtilClass, roleName);
            }
        } catch (Exception e) {
            throw new ICCException(ExceptionCodes.ERROR_WHILE_VERIFYING_USER_ACCESS, ExceptionMessages.LOG_ERROR, e);
        }
    }

    /**
     * Utility method to check if logged in user is in a given group
     * 
     * @param groupName
     * @return
     * @throws ICCException
     */
    private static boolean isLoggedInUserMemberOf(String groupName) throws ICCException {
        String userId;
        // Get the user id
        userId = ResourceResolverHolder.getResourceResolver().getUserID();
        try {
            UserManager userManager = AccessControlUtil.getUserManager(JCRSessionUtils.getCurrentSession());
            User user = (User) userManager.getAuthorizable(userId);
            if (user != null) {
                // an admin user is treated as a member of every group
                if (user.isAdmin()) {
                    return true;
                }
                // check user groups
                Iterator<Group> grpItr = user.memberOf();

                while (grpItr.hasNext()) {
                    Group group = grpItr.next();
                    if (groupName.equals(group.getID())) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            throw new ICCException(ExceptionCodes.ERROR_WHILE_VERIFYING_USER_ACCESS, ExceptionMessages.LOG_ERROR, e);
        }
    }

    /**
     * Only a run mode set containing "publish" counts as publish; every other set, including an
     * empty one, counts as author.
     */
    public static boolean isAuthorInstance(SlingSettingsService slingSettingsService) {

        Set<String> runModes = slingSettingsService.getRunModes();
        if (runModes.contains(RUN_MODE_PUBLISH)) {
            // Publish mode
            return false;
        }
        // Author mode
        return true;

    }

    /**
     * Splitting a leading "/" yields an empty first element. For "/a/b/c/d/texts/t", element 5 is
     * "texts", giving TEXT. Fewer than six elements, or an unknown folder name, returns null. The
     * /content/dam prefix is checked first, so external paths of any depth qualify.
     */
    public static AssetType getAssetType(String assetId) {
        String[] pathElements = assetId.split("/");
        if (assetId.startsWith(DEFAULT_EXTERNAL_ASSETS_FOLDER)) {
            return AssetType.EXTERNAL;
        } else if ((pathElements == null) || (pathElements.length < 6)) {
            return null;
        } else {

            String pathElement = pathElements[4];
            // categories, datadictionaries and letterInstances folders do not have appId folder in hierarchy
            String rootFolder = null;
            // These three folders sit one level higher, so element 4 is the type folder itself.
            if (pathElement.equals("categories") || pathElement.equals("datadictionaries") || pathElement.equals("letterInstances")) {
                rootFolder = pathElement;
            } else {
                rootFolder = pathElements[5];
            }
            return assetFolderToTypeMap.get(rootFolder);
        }
    }

    /**
     * Any id not ending in ".xdp", compared case-insensitively, is treated as an image.
     */
    public static ExternalAssetType getExternalAssetTypeName(String assetId) {
        if (assetId.toLowerCase().endsWith(XDP)) {
            return ExternalAssetType.XDP;
        } else {
            return ExternalAssetType.IMAGE;
        }

    }

    /**
     * Escapes strings, recursively also inside lists and map values, for inserting into xdp xml elements. Escaping is
     * done for &, <, > chars only.
     * 
     * @param object
     *            the content which need to be escaped
     * @return escaped object
     */
    public static Object xmlEscapeObject(Object object) {
        if (object != null) {
            if (object instanceof String) {
                object = xmlEscapeTextContent((String) object);
            } else if (object instanceof List) {
                List list = (List) object;
                for (int i = 0; i < list.size(); i++) {
                    list.set(i, xmlEscapeObject(list.get(i)));
                }
            } else if (object instanceof Map) {
                Map<Object, Object> map = (Map<Object, Object>) object;
                for (Map.Entry<Object, Object> entry : map.entrySet()) {
                    entry.setValue(xmlEscapeObject(entry.getValue()));
                }
            }
        }
        return object;
    }

    /**
     * Escapes the text for inserting into one of the xdp xml elements such as text etc. Escaping is done for &, <, > chars only.
     * 
     * @param content
     *            the content which need to be escaped
     * @return escaped string
     */
    public static String xmlEscapeTextContent(String content) {
        if (content == null) {
            return null;
        } else if (content.length() == 0) {
            return "";
        } else {
            String result = new String(content);
            result = result.replaceAll("\\x26", "&amp;");
            result = result.replaceAll("\\x3C", "&lt;");
            result = result.replaceAll("\\x3E", "&gt;");
            return (result);
        }
    }

    /**
     * Utility method to find all the child object of an asset.
     * 
     * @param obj
     *            - Asset object
     * @param assetType
     *            - class type
     * @param allAssets
     *            - Map<Id, assetObject> the found assets are added to
     * @throws ICCException
     */
    public static <T extends Asset> void findAllChildAssets(Object obj, Class assetType, Map<String, T> allAssets) throws ICCException {
        try {

            Class fieldClass;
            boolean isArray;
            boolean isCollection;

            PropertyDescriptor[] propDescriptors = PropertyUtils.getPropertyDescriptors(obj);
            for (PropertyDescriptor propDescriptor : propDescriptors) {

                List<Object> objValues = new ArrayList<Object>();

                fieldClass = propDescriptor.getPropertyType();
                isArray = fieldClass.isArray();
                isCollection = false;

                if (!isArray && Collection.class.isAssignableFrom(fieldClass)) {
                    isCollection = true;
                }
                if (isArray) {
                    Class arrayDataType = fieldClass.getComponentType();
                    // Both byte[] and Byte[] properties are skipped without being read.
                    if (Byte.class.isAssignableFrom(arrayDataType) || byte.class.isAssignableFrom(arrayDataType)) {
                        continue;
                    } else {
                        Object tempValue = PropertyUtils.getProperty(obj, propDescriptor.getName());
                        if (tempValue != null) {
                            objValues = Arrays.asList((Object[]) tempValue);
                        }
                    }
                } else if (isCollection) {
                    Collection<Object> tempValue = (Collection<Object>) PropertyUtils.getProperty(obj, propDescriptor.getName());
                    if (tempValue != null) {
                        objValues.addAll(tempValue);
                    }
                }
                if (isArray || isCollection) { // check arrays and collections

                    if (objValues == null || objValues.size() <= 0) {
                        continue;
                    }
                    for (Object collObj : objValues) {
                        if (assetType.isAssignableFrom(collObj.getClass())) {
                            if (!(collObj instanceof TableRow)) {
                                // An id already in the map skips both the put and the descent, so
                                // an asset reached twice is walked only once and cycles between
                                // assets end here.
                                if (allAssets.containsKey(((Asset) collObj).getId())) {
                                    continue;
                                }
                                allAssets.put(((Asset) collObj).getId(), (T) collObj);
                            }
                        }

                        if (collObj.getClass().getPackage() != null
                                && collObj.getClass().getPackage().getName().equals(DBConstants.ICC_POJO_PKG)) {
                            findAllChildAssets(collObj, assetType, allAssets);
                        }
                    }

                } else { // not arrays and collections

                    Object childObj = PropertyUtils.getProperty(obj, propDescriptor.getName());

                    if (childObj == null) {
                        continue;
                    }

                    if (assetType.isAssignableFrom(childObj.getClass())) {
                        if (!(childObj instanceof TableRow)) {
                            if (allAssets.containsKey(((Asset) childObj).getId())) {
                                continue;
                            }
                            allAssets.put(((Asset) childObj).getId(), (T) childObj);
                        }
                    }
                    if (childObj.getClass() != null && childObj.getClass().getPackage().getName().equals(DBConstants.ICC_POJO_PKG)) {
                        findAllChildAssets(childObj, assetType, allAssets);
                    }
                }
            }

        } catch (Exception ex) {
            throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, ExceptionMessages.LOG_ERROR, ex);
        }
    }

    /**
     * This method is used to find whether a letter uses fragments.
     * 
     * @param letter
     * @return Boolean True if fragments are present else False.
     */
    public static boolean usesFragments(Letter letter) {

        if (letter.getTargetAreaAssignments() != null) {
            for (TargetAreaAssignment taa : letter.getTargetAreaAssignments()) {
                if (taa.getContainerLayoutAssignmentList() != null && taa.getContainerLayoutAssignmentList().size() > 0) {
                    // when list of container layout assignment have size.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This method is used to find whether a letter uses conditional fragments.
     * 
     * @param taaSet
     * @return Boolean True if conditional fragments are present else False.
     */
    public static boolean usesConditionalFragments(Set<TargetAreaAssignment> taaSet) {

        if (taaSet != null) {
            for (TargetAreaAssignment taa : taaSet) {
                if (taa.getContainerLayoutAssignmentList() != null) {

                    for (ContainerLayoutAssignment cla : taa.getContainerLayoutAssignmentList()) {
                        if (cla.getExpression() != null && cla.getExpression().length() > 0) {
                            return true;
                        } else if (usesConditionalFragments(cla.getTargetAreaAssignments())) {
                            return true;
                        }
                    }

                }
            }
        }
        return false;
    }

    /**
     * Method to get all the fragments in a letter.
     * 
     * @param taaSet
     * @param assetMap
     */
    public static void populateAllFragments(Set<TargetAreaAssignment> taaSet, Map<String, Asset> assetMap) {

        if (taaSet != null) {
            for (TargetAreaAssignment taa : taaSet) {
                if (taa.getContainerLayoutAssignmentList() != null) {
                    for (ContainerLayoutAssignment cla : taa.getContainerLayoutAssignmentList()) {
                        ContainerLayout cl = cla.getContainerLayout();
                        assetMap.put(cl.getId(), cl);
                        populateAllFragments(cla.getTargetAreaAssignments(), assetMap);
                    }
                }
            }
        }
    }

    /**
     * This method is used to get Last modified timestamp of all assets inside letter bundle/letter.
     * 
     * @param assetIds
     *            assets for which modify time need to be returned.
     * @return Map<String, Date> Returns map with asset id as key and modifiedTime value.
     */
    public static Map<String, Date> getLastModifyTimeForAssets(List<String> assetIds) {
        try {
            long time1 = System.currentTimeMillis();
            Map<String, Date> assetModifyTimeMap = new HashMap<String, Date>();
            Session jcrSession = JCRSessionUtils.getCurrentSession();
            for (String assetId : assetIds) {
                if (isExternalAsset(assetId)) {
                    if (!TempFileManager.nodeExists(assetId)) {
                        throw new ICCException("External asset at " + assetId + "does not exists.");
                    }

                    assetModifyTimeMap.put(assetId, null);
                    continue;
                }
                // Session.getProperty throws PathNotFoundException when the property is absent.
                // That exception is a RepositoryException, so a repository asset without
                // lastUpdateDate fails the whole call as ALC-ACM-002-013.
                Property jcrProperty = jcrSession.getProperty(assetId + "/lastUpdateDate");
                if (jcrProperty != null && jcrProperty.getValue() != null && jcrProperty.getValue().getDate() != null) {
                    Date lastUpdateDate = jcrProperty.getValue().getDate().getTime();

                    assetModifyTimeMap.put(assetId, lastUpdateDate);
                }

            }
            long time2 = System.currentTimeMillis();
            logger.debug("CM PERF: time in reading modifyTime of all assets in the letter:" + (time2 - time1) + "ms");
            return assetModifyTimeMap;
        } catch (RepositoryException e) {
            throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, ExceptionMessages.LOG_ERROR, e);
        }
    }

    /**
     * Checks whether a given asset id is an external asset. External assets are stored in the default location,
     * therefore it expects absolute path starting with /content/dam.
     * 
     * @param assetId
     * @return
     */
    public static boolean isExternalAsset(String assetId) {
        if (getAssetType(assetId) == AssetType.EXTERNAL) {
            return true;
        }
        return false;
    }

    /**
     * This method is used to get the asset Name from ID.
     * 
     * @param id
     *            - Id of an asset
     * @return Name of the asset
     */
    public static String getNameFromId(String id) {
        if (id != null) {
            String[] paths = id.split("/");
            if (paths.length != 0) {
                return paths[paths.length - 1];
            }
            logger.error("Id cannot be empty");

        }
        return "";
    }

}
