package com.adobe.icc.services.api;

import com.adobe.fd.content.fdinternal.api.dao.IPageElementDao;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.ContainerLayoutAssignment;
import com.adobe.icc.dbforms.obj.FragmentLayout;
import com.adobe.icc.dbforms.obj.Letter;

import java.util.List;

/**
 * getDependentLetter returns a single Letter rather than a list. The path and delete overloads are
 * separate methods from the one-argument forms.
 */
public interface FragmentLayoutDao extends IPageElementDao<FragmentLayout> {
	/**
	 * 
	 * @param fragmentLayoutName
	 * @param state
	 * @param version
	 */
	FragmentLayout findByNameAndStateAndVersion(String fragmentLayoutName,
			Integer state, Integer version);

	/**
	 * Returns the Fragment Layout with the given name in a given state.
	 * 
	 * @param fragmentLayoutName
	 * @param state
	 */
	FragmentLayout findByNameAndState(String fragmentLayoutName, Integer state);

	/**
	 * Returns the latest version of a Fragment Layout in a given state.
	 * 
	 * @param fragmentLayoutName
	 * @param state
	 */
	FragmentLayout findLatestByNameAndState(String fragmentLayoutName,
			Integer state);

	/**
	 * 
	 * @param name
	 * @throws ICCException
	 */
	Letter getDependentLetter(String name) throws ICCException;

	/**
	 * 
	 * @param name
	 * @param path
	 * @param delete
	 * @throws ICCException
	 */
	Letter getDependentLetter(String name, String path, boolean delete)
			throws ICCException;

	/**
	 * 
	 * @param fragmentName
	 * @throws ICCException
	 */
	List<ContainerLayoutAssignment> getDependentContainerLayoutAssignments(
			String fragmentName) throws ICCException;

	/**
	 * 
	 * @param fragmentName
	 * @param path
	 * @param delete
	 * @throws ICCException
	 */
	List<ContainerLayoutAssignment> getDependentContainerLayoutAssignments(
			String fragmentName, String path, boolean delete)
			throws ICCException;
}
