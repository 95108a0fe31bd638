package com.adobe.icc.ddg.api;

import com.adobe.dct.exception.DCTException;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.AssetType;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.render.obj.ContextData;

import java.util.List;
import java.util.Map;

/**
 * Service to resolve contextual data pattern
 * 
 * 
 */
public interface HTML5ModuleResolverService {

	/**
	 * Used internally to represent which type of resolution is called.
	 * 
	 */
	public enum ResolutionType {
		/**
		 * Selects which form a resolve call returns: the resolved (source) value, the unresolved
		 * form, or the summary content. It is passed to the resolveTargetAreaAssignment and
		 * resolveDataModules overloads that accept it. The overloads without a ResolutionType take
		 * no such choice from the caller.
		 */
		RESOLVED, UNRESOLVED, SUMMARY;
	}

	/**
	 * Method to return resolved value based on contextual data.
	 * 
	 * @param TargetArea
	 * @param targetInstanceType
	 * @param contextData
	 * @return
	 * @throws ICCException
	 */
	public String resolveTargetAreaAssignment(String TargetArea, String targetInstanceType, ContextData contextData)
			throws ICCException;

	/**
	 * Method to return resolved value based on contextual data.
	 * 
	 * @param TargetArea
	 * @param targetInstanceType
	 * @param contextData
	 * @param resolutionType
	 *            - resolved, unresolved or summary
	 * @return
	 * @throws ICCException
	 */
	public String resolveTargetAreaAssignment(String TargetArea, String targetInstanceType, ContextData contextData,
			ResolutionType resolutionType) throws ICCException;

	/**
	 * Get the Resolved (source) value for given global Data Modules based on the context.
	 * 
	 * @param dataModuleNames
	 * @param contextData
	 * @return
	 * @throws ICCException
	 */
	public String resolveDataModules(List<String> dataModuleNames, ContextData contextData) throws ICCException;

	/**
	 * Get the resolved (source) value for given global Data Modules or
	 * unresolved or summary based on resolution type and the context.
	 * 
	 * @param dataModuleNames
	 * @param contextData
	 * @param resolutionType
	 * @return
	 * @throws ICCException
	 */
	public String resolveDataModules(List<String> dataModuleNames, ContextData contextData,
			ResolutionType resolutionType) throws ICCException;

	/**
	 * Get the Resolved (source) value for given Data Modules Instance based on
	 * the context.
	 * 
	 * @param dataModuleNameWithInstance
	 * @param contextData
	 * @return
	 * @throws ICCException
	 */
	public String resolveDataModule(String dataModuleNameWithInstance, ContextData contextData) throws ICCException;

	/**
	 * 
	 * @param letter
	 */
	public Map<String, Object> updateContextDataAndFieldValueMap(Letter letter, ContextData contextData,
			Map<String, String> fieldMap, Map<String, String> contextMap) throws ICCException, DCTException;

	/**
	 * To get the summary content for global data modules
	 * 
	 * @param dataModuleNames
	 * @return
	 * @throws ICCException
	 */
	public String getSummaryContent(List<String> dataModuleNames) throws ICCException;

	/**
	 * get summary content for Data Modules Instance
	 * 
	 * @param dataModuleNameWithInstance
	 * @return
	 * @throws ICCException
	 */
	public String getSummaryContent(String dataModuleNameWithInstance) throws ICCException;

	/**
	 * return image URI based on assestType
	 * 
	 * @param assetType
	 * @return
	 */
	public String getAssetIconURL(String assetType);

	/**
	 * return image URI based on assestType
	 * 
	 * @param assetType
	 * @return
	 */
	public String getAssetIconURL(AssetType assetType);

	/**
	 * prepare table data from freemarker List containing Map and add token like
	 * {{field1}} to pass the client to process the actual data
	 * 
	 * @param map
	 * @return
	 */
	public List<List<String>> prepareTableData(List map);
}
