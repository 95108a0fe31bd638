package com.adobe.icc.services.api;

import com.adobe.forms.foundation.service.FormsAssetType;
import com.adobe.icc.dbforms.exceptions.ICCException;

import java.util.Map;
import java.util.Set;

/**
 * Each lookup returns names in a Set, so results hold no duplicates and carry no guaranteed order.
 * State is passed as a plain int.
 */
@Deprecated
public interface AssetAndDDProviderService {

	/**
	 * Get a list of all external Assets in a given state
	 * 
	 * @param state
	 * @throws ICCException
	 */

	@Deprecated
	Set<String> getAllExternalAssets(int state) throws ICCException;

	/**
	 * Get a list of Assets in a given state
	 * 
	 * @param state
	 * @throws ICCException
	 */

	@Deprecated
	Set<String> getAllAssets(int state) throws ICCException;

	/**
	 * Get a list of all assets/DynamicDataRequests/BusinessRulesRequests.
	 * 
	 * @param state
	 * @return list of all assets
	 * @throws ICCException
	 */

	@Deprecated
	Set<String> getAllCMAssetsAndDDs(int state) throws ICCException;

	/**
	 * Get a list of all external Assets under a given path
	 * 
	 * @param state
	 * @param path
	 *            Path to include all the assets under this path in result
	 * @throws ICCException
	 */

	@Deprecated
	Set<String> getAllExternalAssetsUnderPath(int state, String path)
			throws ICCException;

	/**
	 * Get a list of parent Assets for given DAM path
	 * 
	 * @param damPath
	 *            DAM path of an asset/fragment
	 * @throws ICCException
	 */

	@Deprecated
	Set<String> getParentAssetsForDAMAsset(String damPath) throws ICCException;

	/**
	 * Groups asset names by FormsAssetType. Unlike the other lookups, this one takes no state.
	 */
	@Deprecated
	Map<FormsAssetType,Set<String>> getAllAssetsByType() throws ICCException;
	
}
