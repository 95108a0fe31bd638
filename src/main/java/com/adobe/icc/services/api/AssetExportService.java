package com.adobe.icc.services.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.Downloadable;

import java.util.List;
import java.util.Map;

/**
 * getExportInfo and getExportAllInfo return a raw List whose entries are documented as maps, so
 * callers must cast. getImportInfo2 and importAsset2 both use Map<String,Object>.
 */
@Deprecated
public interface AssetExportService {
	
	/**
	 * Get export info for the list of assets. Ex: Number of ICC
	 * assets under a given ContentServices path
	 * @param paths
	 * @throws ICCException
	 */
	@Deprecated
	List getExportInfo(List<String> paths) throws ICCException;	
	
	/**
	 * Export list of assets (both Content Service and DAM).
	 * 
	 * @param paths
	 * @param packageName
	 * @throws ICCException
	 */
	@Deprecated
	Downloadable exportAsset(List<String> paths, String packageName) throws ICCException;
	
	/**
	 * This overload adds includeDependencies. The two-argument exportAsset does not state which
	 * value it applies.
	 */
	@Deprecated
	Downloadable exportAsset(List<String> paths, String packageName, boolean includeDependencies) throws ICCException;
	
	/**
	 * Get import info from the given package.
	 * @param downloadable
	 * @throws ICCException
	 */
	@Deprecated
	Map<String,Object> getImportInfo2(Downloadable downloadable) throws ICCException;

	/**
	 * Import using the given import parameters
	 * @param params
	 * @throws ICCException
	 */
	@Deprecated
	List<String> importAsset2(Map<String,Object> params) throws ICCException;	

	/**
	 * Delete a specific package from the given path
	 * @param packageName
	 * @param path
	 */
	@Deprecated
	void deletePackage(String packageName, String path);
	
	/**
	 * Delete list of packages from the given path
	 * @param packageNames
	 * @param path
	 */
	@Deprecated
	void deletePackages(List<String> packageNames, String path);
	
	/**
	 * Delete all packages from the given path
	 * @param path
	 */
	@Deprecated
	void deletePackages(String path);
		
	/**
	 * Lists all resources in ICC root and generates package Info.
	 * 
	 * @return List of package info objects.(Map)
	 * @throws ICCException
	 */
	@Deprecated
	List getExportAllInfo() throws ICCException;
	
	/**
	 * Exports all resources in ICC root.
	 * 
	 * @param packageName Name of the package as an input
	 * @throws ICCException
	 */
	@Deprecated
	Downloadable exportAll(String packageName) throws ICCException;
	
	/**
	 * Import from the given package packageLocation.
	 * @param packageLocation - Path of the package to be imported
	 * @return List of Resource Path successfully imported 
	 * @throws ICCException
	 */
	@Deprecated
	List<String> importAsset3(String packageLocation) throws ICCException;
	
}
