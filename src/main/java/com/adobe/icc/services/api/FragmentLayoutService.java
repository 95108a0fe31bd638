/*
 * Declares a deprecated service for fragment layouts looked up by name. It covers existence
 * checks, queries, creating, copying, updating, publishing, parsing and reverting layouts, and
 * looking up a layout as of a given date. Further methods tie a layout to an FM fragment, a form,
 * and the letters and container layout assignments that depend on it. Every method except
 * retrieveVersion declares ICCException.
 */
package com.adobe.icc.services.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.ContainerLayoutAssignment;
import com.adobe.icc.dbforms.obj.FragmentLayout;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.dbforms.obj.Query;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public interface FragmentLayoutService {

	@Deprecated
	public Boolean fragmentLayoutExists(String fragmentLayoutName)
			throws ICCException;

	@Deprecated
	public List<FragmentLayout> getAllFragmentLayouts(Query query)
			throws ICCException;

	/**
	 * Returns a list of layouts found by an FM fragment name, not a single layout.
	 */
	@Deprecated
	public List<FragmentLayout> searchFragmentsWithFMFragment(
			String FMFragmentName) throws ICCException;

	@Deprecated
	public FragmentLayout publishFragmentLayout(String fragmentLayoutName)
			throws ICCException;

	@Deprecated
	public FragmentLayout getFragmentLayout(String fragmentLayoutName)
			throws ICCException;

	@Deprecated
	public FragmentLayout readFragmentLayout(String fragmentLayoutName)
			throws ICCException;

	@Deprecated
	public FragmentLayout createFragmentLayout(FragmentLayout fragmentLayout)
			throws ICCException;

	/**
	 * Takes a layout name and a form name and returns the resulting FragmentLayout.
	 */
	@Deprecated
	public FragmentLayout updateFMFormInFragment(String fragmentLayoutName,
			String formName) throws ICCException;

	@Deprecated
	public FragmentLayout updateFragmentLayout(FragmentLayout fragmentLayout)
			throws ICCException;

	@Deprecated
	public FragmentLayout copyFragmentLayout(String fragmentLayoutName,
			FragmentLayout fragmentLayout) throws ICCException;

	@Deprecated
	boolean isReferenced(String fragmentLayoutname) throws ICCException;

	@Deprecated
	public List<Letter> getDependentLetters(String fragmentLayoutName)
			throws ICCException;

	/**
	 * Overload that adds a path and a fullCopy flag to the layout name used by the one-argument
	 * version.
	 */
	@Deprecated
	public List<Letter> getDependentLetters(String fragmentLayoutName, String path,
			boolean fullCopy) throws ICCException;

	@Deprecated
	boolean updateDependencies(FragmentLayout layout,
			FragmentLayout oldLayout) throws ICCException;

	@Deprecated
	boolean updateEffectiveDependencies(FragmentLayout layout,
			FragmentLayout oldLayout, List<String> lettersToBeUpdated)
			throws ICCException;

	Set<Letter> updateDependencies(
			FragmentLayout layout, FragmentLayout oldLayout,
			List<ContainerLayoutAssignment> lettersToBeUpdated,
			Map<ContainerLayoutAssignment, Letter> updatedLetter)
			throws ICCException;

	/**
	 * Takes and returns a FragmentLayout object, whereas most methods here take a layout name.
	 */
	@Deprecated
	public FragmentLayout parseFragmentLayout(FragmentLayout fragmentLayout)
			throws ICCException;

	@Deprecated
	public FragmentLayout revertToLastPublished(String fragmentLayoutName)
			throws ICCException;

	/**
	 * 
	 * @param layoutName
	 * @param date
	 */
	@Deprecated
	public FragmentLayout retrieveVersion(String layoutName, Date date);

}
