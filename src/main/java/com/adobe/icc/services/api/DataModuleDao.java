package com.adobe.icc.services.api;

import com.adobe.fd.content.fdinternal.api.dao.IPageElementDao;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.ContainerLayoutAssignment;
import com.adobe.icc.dbforms.obj.DataModule;
import com.adobe.icc.dbforms.obj.Letter;

import java.util.List;

/**
 * Finders take state and version as boxed Integers, so null can be passed. The interface does not
 * define what null means.
 */
public interface DataModuleDao extends IPageElementDao<DataModule> {
	/**
	 * 
	 * @param name
	 * @param state
	 * @param version
	 */
	DataModule findByNameAndStateAndVersion(String name, Integer state,
			Integer version);

	/**
	 * Returns the DataModule with the given name in a given state.
	 * 
	 * @param name
	 * @param state
	 */
	DataModule findByNameAndState(String name, Integer state);

	/**
	 * Returns the latest version of a DataModule in a given state.
	 * 
	 * @param name
	 * @param state
	 */
	DataModule findLatestByNameAndState(String name, Integer state);

	/**
	 * Returns all dependent letter of datamodule specified by name
	 * 
	 * @param name
	 * @param includeDraft
	 * @param includePublished
	 * @throws ICCException
	 */
	List<Letter> getDependentLetters(String name, boolean includeDraft, boolean includePublished)throws ICCException;

	/**
	 * Returns all effective dependent letter of datamodule specified by name
	 * 
	 * @param name
	 * @param includeDraft
	 * @param includePublished
	 * @param path
	 * @param copy
	 * @throws ICCException
	 */
	List<Letter> getDependentLetters(String name, boolean includeDraft, boolean includePublished, String path, boolean copy)throws ICCException;

	/**
	 *
	 * @param name
	 * @param includeDraft
	 * @param includePublished
	 * @throws ICCException
	 */
	List<ContainerLayoutAssignment> getDependentContainerLayoutAssignments(	String name, boolean includeDraft, boolean includePublished)throws ICCException;

	/**
	 * 
	 * @param name
	 * @param includeDraft
	 * @param includePublished
	 * @param path
	 * @param copy
	 * @param process
	 * @throws ICCException
	 */
	List<ContainerLayoutAssignment> getDependentContainerLayoutAssignments(String name, boolean includeDraft,
			boolean includePublished, String path, boolean copy, boolean process)
			throws ICCException;

	/**
	 * 
	 * @param name
	 * @param lastPublishedVersion
	 * @throws ICCException
	 */
	List<DataModule> getDependentDataModules(String name, boolean lastPublishedVersion) throws ICCException;
	/**
	 * This overload takes includeDraft, path and copy but no includePublished. The path and copy
	 * overloads of the other dependency lookups do take includePublished.
	 */
	List<DataModule> getDependentDataModules(String name, boolean includeDraft, String path, boolean copy) throws ICCException;

	/**
	 * 
	 * @param name
	 * @throws ICCException
	 */
	List<Letter> getLettersReferingModuleInRHSAssignment(String name) throws ICCException;
}
