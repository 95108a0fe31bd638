package com.adobe.icc.ddg.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.DataModule;
import com.adobe.icc.render.obj.Content;
import com.adobe.icc.render.obj.ContextData;

import java.util.List;

/**
 * Resolves data modules against context data, looked up either from a DataModule instance or by
 * name. The unResolve methods mirror the resolve methods for the un-resolved form. For
 * expressions, resolveExpressions returns a single String for the whole list, while
 * resolveAllExpressions returns a List<String>. Every method reports failure as ICCException.
 */
public interface DataModuleResolver {

	/**
	 * Method to resolve DataModule and returns List<Content> objects
	 * 
	 * @param dataModule
	 *            represents the DataModule instance to be resolved
	 * @return List<Content> containing the resolved data
	 * @throws ICCException
	 */
	public List<Content> resolveDataModule(DataModule dataModule, ContextData contextData) throws ICCException;

	/**
	 * Method resolves the DataModule name with the input parameters as context
	 * 
	 * @param dataModuleName
	 *            represents the name of datamodule
	 * @return List<Content>
	 * @throws ICCException
	 */
	public List<Content> resolveDataModule(String dataModuleName, ContextData contextData) throws ICCException;

	/**
	 * Resolves the given expressions against the context data.
	 * 
	 * @param expressions
	 * @param contextData
	 * @return
	 * @throws ICCException
	 */
	public String resolveExpressions(List<String> expressions, ContextData contextData) throws ICCException;

	/**
	 * Method takes expression List<String> and returns the resolved value
	 * 
	 * @param expressions
	 * @return List<String>
	 * @throws ICCException
	 */
	public List<String> resolveAllExpressions(List<String> expressions, ContextData contextData) throws ICCException;

	/**
	 * Method to un-resolve DataModule & returns List<Content> objects
	 * 
	 * @param dataModule
	 *            represents the DataModule instance to be un-resolved
	 * @return List<Content> containing the un-resolved data
	 * @throws ICCException
	 */
	public List<Content> unResolveDataModule(DataModule dataModule, ContextData contextData) throws ICCException;

	/**
	 * Method un-resolves the DataModule name with the input parameters as
	 * context
	 * 
	 * @param dataModuleName
	 *            represents the name of datamodule
	 * @return List<Content>
	 * @throws ICCException
	 */
	public List<Content> unResolveDataModule(String dataModuleName, ContextData contextData) throws ICCException;
}
