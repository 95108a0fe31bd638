package com.adobe.icc.services.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.Asset;
import com.adobe.icc.dbforms.obj.Downloadable;

/**
 * property is a boxed Integer and flag is a boxed Boolean, so either may be null. includeRecursive
 * is a primitive boolean.
 */
@Deprecated
public interface ExportDefinitionService {

	/**
	 * 
	 * @param property
	 * @param assetName
	 * @throws ICCException
	 */
	@Deprecated
	public Downloadable exportAssetDefinition(Integer property, String assetName) throws ICCException;
	/**
	 * Overload adding flag to the name-based export.
	 */
	@Deprecated
	public Downloadable exportAssetDefinition(Integer property, String assetName, Boolean flag) throws ICCException;
	
	/**
	 * 
	 * @param property
	 * @param asset
	 * @throws ICCException
	 */
	@Deprecated
	public Downloadable exportAssetDefinition(Integer property, Asset asset)
			throws ICCException;
	/**
	 * Overload adding flag to the asset-based export.
	 */
	@Deprecated
	public Downloadable exportAssetDefinition(Integer property, Asset asset, Boolean flag)
			throws ICCException;
	/**
	 * Adds includeRecursive. The shorter overloads do not state which value they apply.
	 */
	@Deprecated
	public Downloadable exportAssetDefinition(Integer property, Asset asset, Boolean flag, boolean includeRecursive) 
			throws ICCException;

	/**
	 * 
	 * @param property
	 * @param assetName
	 * @throws ICCException
	 */
	@Deprecated
	public Downloadable exportAssetDependencies(Integer property, String assetName)
			throws ICCException;

	/**
	 * 
	 * @param property
	 * @param input
	 * @param flag
	 * @throws ICCException
	 */
	@Deprecated
	public Asset importAssetDefinition(Integer property, byte[] input, Boolean flag)
			throws ICCException;
}
