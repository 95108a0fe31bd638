package com.adobe.dct.util;

import com.adobe.dct.exception.DCTException;
import com.adobe.dct.exception.LogLevels;
import com.adobe.dct.exception.MessageLogger;
import com.adobe.dct.transfer.BindingElement;
import com.adobe.dct.transfer.DataDictionary;
import com.adobe.dct.transfer.DataDictionaryElement;
import com.adobe.dct.transfer.DataDictionaryElementType;
import com.adobe.dct.transfer.LocalizationResourceInfo;
import com.adobe.fd.content.fdinternal.util.ContentAssetUtil;
import com.adobe.fd.df.fdinternal.exceptions.DFException;
import com.adobe.fd.df.fdinternal.util.DFUtil;
import com.adobe.livecycle.content.appcontext.AppContext;
import com.adobe.livecycle.content.appcontext.AppContextManager;
import com.adobe.livecycle.content.sling.ResourceResolverHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.Session;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers for data dictionary paths, bindings and reference names, plus thin delegates to
 * content and repository utilities.
 */
public class DCTUtil {

	private static final String DCT_CONFIGURATION_FOLDER = "fd/dct/config";
	private static final String CONTENT_APPS_FOLDER = "/content/apps";
	public static final String DEFAULT_APPS_CONTEXT = "/content/apps/cm";
	public static final String DEFAULT_APP_CONFIG_FOLDER = "/defaultApp";

	/** Logger object */
	private static final Logger logger = LoggerFactory.getLogger(DCTUtil.class.getName());

	public static String getConfigFolderForBB() {
		return DCT_CONFIGURATION_FOLDER;
	}

	/**
	 * Resolves the config folder for the current app context. For example, app root
	 * "/content/apps/foo" looks up "fd/dct/config/foo", and "/content/apps/cm" maps to
	 * "fd/dct/config/defaultApp". Throws when there is no current app context.
	 */
	public static String getSolutionSpecficConfigFolderForBB() throws DCTException {
		String solutionSpecficConfigFolderForBB = getConfigFolderForBB();
		AppContext appContext = AppContextManager.getCurrentAppContext();
		if (appContext != null) {
			String currentAppContext = appContext.getAppRoot();
			if (!DEFAULT_APPS_CONTEXT.equals(currentAppContext)) {
				// Strip "/content/apps" so that only the app-specific suffix, such as "/foo", is
				// appended to the config folder.
				if (currentAppContext.startsWith(CONTENT_APPS_FOLDER)) {
					solutionSpecficConfigFolderForBB = FileManager.getResolvedResourcePath(null,
							solutionSpecficConfigFolderForBB + currentAppContext.substring(CONTENT_APPS_FOLDER.length()));
					try {
						// getResolvedResourcePath returns null when no resource exists, so fall
						// back to the default app folder instead. The fallback itself can still be
						// null.
						if (solutionSpecficConfigFolderForBB == null || solutionSpecficConfigFolderForBB.isEmpty()) {
							solutionSpecficConfigFolderForBB = FileManager.getResolvedResourcePath(null,
									getConfigFolderForBB()	+ DEFAULT_APP_CONFIG_FOLDER);
							logger.info("Unable to find the Node in selected app context : "+solutionSpecficConfigFolderForBB+" switching to default app context ");
						}
					} catch (Exception exception) {
						logger.error("Error in checking nodeExists : "
								, exception);
						//Switch to default app context in case of exception also and log error message.
						solutionSpecficConfigFolderForBB = FileManager.getResolvedResourcePath(null,
								getConfigFolderForBB() + DEFAULT_APP_CONFIG_FOLDER);
						logger.info("Unable to find the Node in selected app context : "+solutionSpecficConfigFolderForBB+" switching to default app context ");
					}
				} else {
					// App roots outside "/content/apps" are appended whole, and there is no
					// fallback here, so the result is null when nothing exists at that path.
					solutionSpecficConfigFolderForBB = FileManager.getResolvedResourcePath(null,
									solutionSpecficConfigFolderForBB
											+ currentAppContext);
				}

			} else {
				solutionSpecficConfigFolderForBB = FileManager.getResolvedResourcePath(null,
						getConfigFolderForBB() + DEFAULT_APP_CONFIG_FOLDER);
			}
		} else {
			throw new DCTException("APP Context not found");
		}

		return solutionSpecficConfigFolderForBB;
	}

	/**
	 * This method is to find the ddElement by using Reference name
	 * 
	 * @param referenceName
	 * @param dataDictionary
	 * @return
	 * @throws DCTException
	 */
	public static DataDictionaryElement findDDEByReferenceName(String referenceName, DataDictionary dataDictionary) throws DCTException {

		// Each failure gets its own message code, logged before throwing: null dictionary, missing
		// reference map, or unknown reference name.
		if (dataDictionary == null) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-001");
			throw new DCTException("ALC-DCT-002-001");
		} else {
			if (dataDictionary.getReferenceNameToPathMap() == null) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-059");
				throw new DCTException("ALC-DCT-002-059");
			}
		}

		String path = dataDictionary.getReferenceNameToPathMap().get(referenceName);

		if (path == null) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-058");
			throw new DCTException("ALC-DCT-002-058");
		}

		// now use path to find the DDE now
		return findDDEByPath(path, dataDictionary);

	}

	/**
	 * This method is to find the ddElement by using path
	 * 
	 * @param ddePath
	 * @param dataDictionary
	 * @return
	 * @throws DCTException
	 */
	public static DataDictionaryElement findDDEByPath(String ddePath, DataDictionary dataDictionary) throws DCTException {
		if (dataDictionary == null) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-001");
			throw new DCTException("ALC-DCT-002-001");
		}

		if (ddePath == null) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-043", new String[] { "ddePath" });
			throw new DCTException("ALC-DCT-002-043", new String[] { "ddePath" });
		}

		// The path is dot-separated names starting at the root, for example
		// "customer.address.city". Only the first entry of getDDElements is taken as the root.
		String[] elementNames = ddePath.split("\\.");
		List<DataDictionaryElement> ddElements = dataDictionary.getDDElements();

		DataDictionaryElement selectedDDE = ddElements.get(0);
		if (!elementNames[0].equals(selectedDDE.getName())) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-044", new String[] { ddePath, elementNames[0] });
			throw new DCTException("ALC-DCT-002-044", new String[] { ddePath, elementNames[0] });
		}

		// Collection items are not named in the path. A segment after a collection is matched
		// directly against the children of its composite item, as in "orders.amount".
		// A segment that names no child of the element reached so far fails with ALC-DCT-002-044.
		for (int index = 1; index < elementNames.length; index++) {
			DataDictionaryElement parentDDE = selectedDDE;
			if (selectedDDE.getElementType().equals(DataDictionaryElementType.COMPOSITE)) {
				for (DataDictionaryElement childElement : selectedDDE.getChildElements()) {
					if (childElement.getName().equals(elementNames[index])) {
						selectedDDE = childElement;
						continue;
					}

				}
			} else if (selectedDDE.getElementType().equals(DataDictionaryElementType.COLLECTION)) {
				if (selectedDDE.getCollectionElement().getElementType() == DataDictionaryElementType.COMPOSITE) {

					for (DataDictionaryElement childElement : selectedDDE.getCollectionElement().getChildElements()) {
						if (childElement.getName().equals(elementNames[index])) {
							selectedDDE = childElement;
							continue;
						}

					}

				}

			}
			if (selectedDDE == parentDDE) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-044", new String[] { ddePath, elementNames[index] });
				throw new DCTException("ALC-DCT-002-044", new String[] { ddePath, elementNames[index] });
			}
		}

		return selectedDDE;
	}

	/**
	 * 
	 * This method is to fill path in dictionary elements. The element's name will be appended with parent's name with "." separator unless
	 * collection child.
	 */
	public static void generatePathsForDataDictionary(DataDictionary dataDictionary) {
		// Roots take their own name as path. Each child then gets its parent path, a ".", and its
		// name, for example "customer.address.city".
		for (DataDictionaryElement dde : dataDictionary.getDDElements()) {
			dde.setPath(dde.getName());
			fillPathForDictionaryElement(dde, null, dde.getPath());
		}

	}

	/**
	 * This method will fill path for given dictionary element. Recursively fills the path for all child
	 * 
	 * @param dde
	 */
	private static void fillPathForDictionaryElement(DataDictionaryElement dde, DataDictionaryElement parentDDE, String parentPath) {
		if (dde == null) {
			return;
		}

		// if parent is collection, do not set parent suffix and name to dict element
		if (parentDDE != null) {
			// A collection item is renamed to its element type and gets a null path. Its children
			// continue from the collection's path, giving "orders.amount" rather than a path that
			// names the item.
			if (parentDDE.getElementType() == DataDictionaryElementType.COLLECTION) {
				dde.setPath(null);
				dde.setName(dde.getElementType().toString());
				dde.setDisplayName(dde.getElementType().toString());
			} else {
				parentPath = parentPath + "." + dde.getName();
				dde.setPath(parentPath);
			}
		}

		if (dde.getElementType() == DataDictionaryElementType.COLLECTION && dde.getCollectionElement() != null) {
			fillPathForDictionaryElement(dde.getCollectionElement(), dde, parentPath);
		} else if (dde.getElementType() == DataDictionaryElementType.COMPOSITE && dde.getChildElements() != null) {
			for (DataDictionaryElement childDDE : dde.getChildElements()) {
				fillPathForDictionaryElement(childDDE, dde, parentPath);
			}
		}

	}

	/**
	 * Generates unique Binding(Name) for Data Dictionary Elements to be used for POJO classes generation
	 * 
	 * @param dataDictionary
	 */
	public static void generatePOJOBindingForDataDictionary(DataDictionary dataDictionary) {

		// Requires generated paths, because leaf and collection bindings are cut from getPath().
		for (DataDictionaryElement dde : dataDictionary.getDDElements()) {
			generatePOJOBindingForDDE(dde, "");
		}
	}

	/**
	 * Sets unique Binding(Name) for Data Dictionary Element to be used for POJO classes generation
	 * 
	 * @param dde
	 *            Data Dictionary Element
	 * @param parentCollectionPath
	 *            : String containing Path of parent collection, will be used for POJO generation
	 */
	private static void generatePOJOBindingForDDE(DataDictionaryElement dde, String parentCollectionPath) {
		// Bindings are relative to the nearest enclosing collection. A leaf "orders.amount" inside
		// collection "orders" gets "amount", and a leaf "customer.name" outside any collection
		// keeps its full path.
		String binding = "";

		// check for collection/composite, then check for leaf element
		if (dde.getElementType() == DataDictionaryElementType.COLLECTION) {
			// set binding for collection element
			if (parentCollectionPath.equals("")) {
				binding = dde.getPath();
			} else {
				// exclude "." dot also
				binding = dde.getPath().substring(parentCollectionPath.length() + 1);
			}
			BindingElement bindingElement = new BindingElement(binding);
			dde.setBinding(bindingElement);
			// Only a composite item is descended into, with this collection's path as the new
			// base. A leaf item gets no binding of its own.
			if (dde.getCollectionElement().getElementType() == DataDictionaryElementType.COMPOSITE) {// generate for child as they dont have
																									// collection parent
				generatePOJOBindingForDDE(dde.getCollectionElement(), dde.getPath());
			}

		} else if (dde.getElementType() == DataDictionaryElementType.COMPOSITE) {
			// the parentCollectionPath set by collection element will remain unchanged
			for (DataDictionaryElement childDDE : dde.getChildElements()) {
				// Composites get no binding and pass the enclosing collection path down unchanged.
				generatePOJOBindingForDDE(childDDE, parentCollectionPath);
			}
		} else {

			if (parentCollectionPath.equals("")) {
				binding = dde.getPath();
			} else {
				binding = dde.getPath().substring(parentCollectionPath.length() + 1);
			}
			BindingElement bindingElement = new BindingElement(binding);
			dde.setBinding(bindingElement);
		}

	}

	/**
	 * Generates the unique reference names for each Data Dictionary Element. These unique names can be used to maintain a map of reference
	 * names and path of DDE to be used in XDC, where each element will have unique path (with respect to.)
	 * 
	 * @param dataDictionary
	 */
	public static void generateReferenceNamesInDataDictionary(DataDictionary dataDictionary) {
		// A fresh list per root, so reference names are unique only within one root's tree.
		for (DataDictionaryElement dde : dataDictionary.getDDElements()) {
			List<String> referenceNameList = new ArrayList<String>();
			generateReferenceNamesInDDE(dde, referenceNameList);
		}

	}

	/**
	 * method to generate the unique reference name by recursively calling child. Same names are appended with numeric suffix to uniquely
	 * identified them
	 * 
	 * @param dde
	 *            Dictionary Element
	 * @param referenceNameList
	 *            list of all reference names already created
	 */
	private static void generateReferenceNamesInDDE(DataDictionaryElement dde, List<String> referenceNameList) {
		// now check for composite and leaf containing collection
		updateReferenceName(dde, referenceNameList);

		if (dde.getElementType() == DataDictionaryElementType.COLLECTION) {
			// The collection item takes its current name as reference name; after path generation
			// that name is its element type. The item is not added to the uniqueness list.
			dde.getCollectionElement().setReferenceName(dde.getCollectionElement().getName());
			if (dde.getCollectionElement().getElementType() == DataDictionaryElementType.COMPOSITE) {
				for (DataDictionaryElement childDDE : dde.getCollectionElement().getChildElements()) {
					generateReferenceNamesInDDE(childDDE, referenceNameList);
				}
			}
		} else if (dde.getElementType() == DataDictionaryElementType.COMPOSITE) {
			for (DataDictionaryElement childDDE : dde.getChildElements()) {
				generateReferenceNamesInDDE(childDDE, referenceNameList);
			}
		}
	}

	/**
	 * Method to update the uniqueName of DDE if same name is already present in list. Names are appended with numeric suffixes from 1-n.
	 * 
	 * @param dde
	 *            Dictionary Element
	 * @param referenceNamesList
	 *            list of all unique names
	 */
	private static void updateReferenceName(DataDictionaryElement dde, List<String> referenceNamesList) {

		// The base name is the path with its dots removed. "a.bc" and "ab.c" both become "abc",
		// and the counter below separates them.
		String referenceName = dde.getPath().replace(".", ""); // get base unique name to check in

		// Repeats get the lowest unused numeric suffix from 1 up: "abc", "abc1", "abc2".
		if (referenceNamesList.contains(referenceName)) {
			int counter = 1; // append counter from 1-n till unique value is created
			while (referenceNamesList.contains(referenceName + counter)) {
				counter++;
			}
			referenceName = referenceName + counter;
		}
		referenceNamesList.add(referenceName);
		dde.setReferenceName(referenceName);
	}
	
	/**
	 * Returns the absolute binding of the element, built by joining with "/" the bindings of the non-composite elements along the path.
	 * 
	 * @param dataDictionary
	 * @param path
	 * @return String Absolute binding of the element
	 */
	public static String getAbsoluteBindingForElement(DataDictionary dataDictionary, String path) throws DCTException {
		// Walks the path the same way findDDEByPath does and joins the bindings of matched
		// non-composite elements with "/". The root's binding is never included. Composites and
		// unbound elements add nothing, so the result can be "".
		String binding = "";
		String[] elementNames = path.split("\\.");
		List<DataDictionaryElement> ddElements = dataDictionary.getDDElements();

		DataDictionaryElement tempElement = ddElements.get(0);
		if (!elementNames[0].equals(tempElement.getName())) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-044", new String[] { path, elementNames[0] });
			throw new DCTException("ALC-DCT-002-044", new String[] { path, elementNames[0] });
		}

		for (int index = 1; index < elementNames.length; index++) {
			DataDictionaryElement parentElement = tempElement;
			if (tempElement.getElementType().equals(DataDictionaryElementType.COMPOSITE)) {
				for (DataDictionaryElement childElement : tempElement.getChildElements()) {
					
					if (childElement.getName().equals(elementNames[index])) {
						// only non-composite elements with a binding contribute to the result
							if(!childElement.getElementType().equals(DataDictionaryElementType.COMPOSITE)){
								if(childElement.getBinding()!=null && !StringUtils.isBlank(childElement.getBinding().getBindingName())){
									// "/" goes only between parts. A blank accumulated value means
									// this is the first part.
									if(binding.trim().length()>0)
										binding+="/"+childElement.getBinding().getBindingName();
									else
										binding = childElement.getBinding().getBindingName();
								}
							}
						tempElement = childElement;
						continue;
					}

				}
			} else if (tempElement.getElementType().equals(DataDictionaryElementType.COLLECTION)) {
				if (tempElement.getCollectionElement().getElementType() == DataDictionaryElementType.COMPOSITE) {

					for (DataDictionaryElement childElement : tempElement.getCollectionElement().getChildElements()) {
						if (childElement.getName().equals(elementNames[index])) {
							// only non-composite elements with a binding contribute to the result
							if(!childElement.getElementType().equals(DataDictionaryElementType.COMPOSITE)){
							if(childElement.getBinding()!=null && !StringUtils.isBlank(childElement.getBinding().getBindingName())){
								if(binding.trim().length()>0)
									binding+="/"+childElement.getBinding().getBindingName();
								else
									binding = childElement.getBinding().getBindingName();
							}
							}
							tempElement = childElement;
							continue;
						}
					
					}

				}

			}
			if (tempElement == parentElement) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-044", new String[] { path, elementNames[index] });
				throw new DCTException("ALC-DCT-002-044", new String[] { path, elementNames[index] });
			}
		}

		return binding;
	}
	
	/**
	 * Returns the LocalizationResourceInfo object for given locale.
	 * 
	 * @param infoList
	 * @param locale
	 * @return localizationResourceInfo object or null if none present
	 */
	public static LocalizationResourceInfo getLocalizationResourceInfo(List<LocalizationResourceInfo>infoList, String locale){
		
		// A null list or null locale gives null. Otherwise the first exact, case-sensitive locale
		// match wins.
		if(infoList!=null && locale!=null){
			for(LocalizationResourceInfo resourceInfo : infoList){
				if(locale.equals(resourceInfo.getLocale())){
					return resourceInfo;
				}
			}
		}else{
			return null;
		}
		
		return null;
	}
	
	/**
	 * checks whether DDE is collection element. Collection element could be leaf-collection or composite-collection 
	 * @param dde
	 * @param dataDictionary
	 * @return true if collection element
	 */
	public static boolean isDDECollectionElement(DataDictionaryElement dde, DataDictionary dataDictionary) throws DCTException{
		// True if the element or any ancestor is a collection; ancestors are found by dropping the
		// last path segment, so "orders.amount" checks "orders". A null or blank path, or one
		// without a dot, ends the search with false.
		boolean isCollection = false;
		if(dde!=null && dataDictionary!=null){
		if( dde.getElementType()==DataDictionaryElementType.COLLECTION){
			return true;
		}else{
			String path = dde.getPath();
			if(path!=null && !path.trim().equals("") && path.lastIndexOf(".")!=-1){
				String parentPath = path.substring(0, path.lastIndexOf("."));
				// Ancestor lookup goes through findDDEByPath, so its DCTExceptions propagate.
				return isDDECollectionElement(findDDEByPath(parentPath, dataDictionary),dataDictionary);
			}
		}
		}
		
		return isCollection;
	}
	
	public static int getState(Date lastPublishDate , Date lastModifiedDate , String lastReplicationAction){
		return ContentAssetUtil.getState(lastPublishDate, lastModifiedDate, lastReplicationAction);
	}
	public static void revertToLastVersion(String crxAssetId) throws Exception{
		DFUtil.revertToLastVersion(crxAssetId);
	}
	public static boolean hasMixin(Node ddNode, String mixinType) throws RepositoryException{
		return ContentAssetUtil.hasMixin(ddNode, mixinType);
	}
	public static void addMixin(Node ddNode, String[] mixinTypes) throws Exception{
		ContentAssetUtil.addMixin(ddNode, mixinTypes);
	}
	public static  String getDisplayField(String displayText, String name){
		return DFUtil.getDisplayField(displayText, name);
		
		
	}
	public static void createTags(String[] args){
		DFUtil.createTags(args);
	
	}
	
	/**
	 * Only DFException is wrapped. Unchecked exceptions pass through unchanged.
	 */
	public static void removeReplicationProperties(String crxAssetId) throws DCTException{
		try{
			DFUtil.removeReplicationProperties(crxAssetId);
		} catch (DFException e) {
			throw new DCTException(e);
		}
		
	}
	
	public static String getBasePathByAssetType(String assetType){
		return ContentAssetUtil.getBasePathByAssetType(assetType);
	}
	

	  public static boolean nodeExists(String absPath)
	    throws DCTException
	  {
	    return nodeExists(absPath, null);
	  }
	  
	  /**
	   * A null session is replaced by the holder's session. Any failure, including a null session,
	   * is logged and rethrown under code ALC-DCT-006-001.
	   */
	  public static boolean nodeExists(String absPath, Session session)
	    throws DCTException
	  {
	    try
	    {
	      if (session == null) {
	        session =  ResourceResolverHolder.getSession();
	      }
	      return session.nodeExists(absPath);
	    }
	    catch (Exception e)
	    {
	      logger.error("Error reading file from JCR Repository : " + e.getMessage(), e);
	      throw new DCTException("ALC-DCT-006-001", e);
	    }
	  }
	  
}
