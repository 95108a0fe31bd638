package com.adobe.icc.services.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.DataModule;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.dbforms.obj.Query;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Data modules are addressed by name. Several methods have overloads adding a draft flag, and the
 * shorter forms do not state which value they use.
 */
@Deprecated
public interface DataModuleService {

	/**
	 * 
	 * @param name
	 * @throws ICCException
	 */
	@Deprecated
	public boolean dataModuleExists(String name)throws ICCException;
	

	
		/**
	 * 
	 * @param ds
	 * @throws ICCException
	 */
	@Deprecated
	public DataModule createDataModule(DataModule ds)throws ICCException;
	/**
	 * Takes only a name, whereas createDataModule takes a full DataModule.
	 */
	@Deprecated
	public DataModule createTestDataModule(String name)throws ICCException;
	
	/**
	 * 
	 * @param name
	 * @param newState
	 * @throws ICCException
	 */
	@Deprecated
	public DataModule activateDataModule(String name, boolean newState)throws ICCException;
	
	/**
	 * 
	 * @param name
	 * @throws ICCException
	 */
	@Deprecated
	public DataModule publishDataModule(String name)throws ICCException;
	
	/**
	 * 
	 * @param query
	 * @param path
	 * @throws ICCException
	 */
	@Deprecated
	public List<DataModule> getAllDataModules(Query query, String path) throws ICCException;
	
	/**
	 * Same as the two-argument form without the path argument.
	 */
	@Deprecated
	public List<DataModule> getAllDataModules(Query query) throws ICCException;
	
	/**
	 * 
	 * @param data
	 * @throws ICCException
	 */
	@Deprecated
	public DataModule updateDataModule(DataModule data) throws ICCException;
	
	/**
	 * 
	 * @param name
	 * @throws ICCException
	 */
	@Deprecated
	public DataModule getDataModule(String name)throws ICCException;
	
	/**
	 * Overload with a draft flag. The one-argument getDataModule does not state which value it
	 * uses.
	 */
	@Deprecated
	public DataModule getDataModule(String name,boolean draft)throws ICCException;
	/**
	 * Reads the data module.
	 * @param name
	 * @throws ICCException
	 */
	@Deprecated
	public DataModule readDataModule(String name)throws ICCException;
	
	/**
	 * Overload with a draft flag. read and get are separate methods, and this interface does not
	 * state how they differ.
	 */
	@Deprecated
	public DataModule readDataModule(String name,boolean draft)throws ICCException;
	
	/**
	 * 
	 * @param name
	 * @param newDataModule
	 * @throws ICCException
	 */
	@Deprecated
	public DataModule copyDataModule(String name, DataModule newDataModule) throws ICCException;
	
	/**
	 * For a given module, returns the List of all the letters which refer to it
	 * 
	 * @param name
	 * @throws ICCException
	 */
	@Deprecated
	public List<Letter> getDependentLetters(String name)throws ICCException;
	/**
	 * Overload with a draft flag.
	 */
	@Deprecated
	public List<Letter> getDependentLetters(String name,boolean draft) throws ICCException;
	/**
	 * Adds path and copy to the draft overload.
	 */
	@Deprecated
	public List<Letter> getDependentLetters(String name,boolean draft,String path,boolean copy) throws ICCException;
	
	/**
	 * 
	 * @param name
	 * @throws ICCException
	 */
	@Deprecated
	public List<DataModule> getDependentDataModules(String name) throws ICCException;
	/**
	 * Overload with a draft flag.
	 */
	@Deprecated
	public List<DataModule> getDependentDataModules(String name, boolean draft) throws ICCException;
	/**
	 * Adds path and copy to the draft overload.
	 */
	@Deprecated
	public List<DataModule> getDependentDataModules(String name, boolean draft, String path, boolean copy) throws ICCException;
	/**
	 * 
	 * @param name
	 * @param draft
	 * @throws ICCException
	 */
	@Deprecated
	public List<DataModule> getUsedDataModules(String name,boolean draft) throws ICCException;
			
	/**
	 * Checks if module is referenced in any Letter
	 * @param name(name of the data module)
	 * @return true(if referenced in atleast one letter),false(if not referenced in any letter)
	 * @throws ICCException
	 */
	@Deprecated
	public boolean isReferenced(String name) throws ICCException;
	
	/**
	 * Updates the dependencies of the data module
	 * @param dataModule
	 * @param oldDataModule
	 * @return true(update successful) and false(not successful)
	 * @throws ICCException
	 */
	@Deprecated
	public boolean updateDependencies(DataModule dataModule, DataModule oldDataModule)throws ICCException;
	/**
	 * Takes the targets as List<String> paths. The three-argument updateDependencies takes Letter
	 * objects instead and returns a Set<Letter>, which holds no duplicates.
	 */
	@Deprecated
	public boolean updateEffectiveDependencies(DataModule dataModule, DataModule oldDataModule,List<String> paths)throws ICCException;
	/**
	 * Updates the dependencies of the data module in the given letters
	 * @param dataModule
	 * @param oldDataModule
	 * @param lettersToBeUpdated
	 * @throws ICCException
	 */
	@Deprecated
	public Set<Letter> updateDependencies(DataModule dataModule, DataModule oldDataModule,List<Letter> lettersToBeUpdated)
			throws ICCException;

	/**
	 * Returns the version of module at a given date
	 * @param name
	 * @param date
	 */
	@Deprecated
	public DataModule retrieveVersion(String name, java.util.Date date);
	
	/**
	 * 
	 * @param name
	 */
	@Deprecated
	public DataModule revertToLastPublished(String name) throws ICCException;

}
