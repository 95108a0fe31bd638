/*
 * Declares a deprecated service for forms looked up by name. It covers existence checks, queries,
 * creating, copying, updating, activating, publishing and reverting forms, and looking up a form
 * as of a given date. Other methods link a form to the letters that refer to it: they list those
 * letters, check whether any exist, and update them after a form moves from an old copy to a new
 * one. Every method except retrieveVersion declares ICCException.
 */
package com.adobe.icc.services.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.Form;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.dbforms.obj.Query;

import java.util.Date;
import java.util.List;
import java.util.Set;

@Deprecated
public interface FormService {

	@Deprecated
	public Boolean formExists(String formName) throws ICCException;
	
	@Deprecated
	public List<Form> getAllForms(Query query) throws ICCException;
	
	@Deprecated
	public Form createTestForm(String formName)throws ICCException;

	@Deprecated
	public List<Letter> getDependentLetters(String formName) throws ICCException;

	/**
	 * Takes the form name and a boolean state, so one method covers both values of the flag.
	 */
	@Deprecated
	public Form activateForm(String formName,boolean state) throws ICCException;
	@Deprecated
	public Form publishForm(String formName) throws ICCException;
	
	@Deprecated
	public Form getForm(String formName) throws ICCException;
	@Deprecated
	public Form searchFormWithFMLayout(String layoutName) throws ICCException;
	@Deprecated
	public Form readForm(String formName) throws ICCException;
	@Deprecated
	public Form createForm(Form form) throws ICCException;
	@Deprecated
	public Form updateForm(Form form) throws ICCException;
	@Deprecated
	public Form copyForm(String formName, Form newForm) throws ICCException;

	@Deprecated
	boolean isReferenced(String formName) throws ICCException;
	
	/**
	 * Takes the changed form and its earlier copy and returns a success flag; the overload below
	 * with a List of Letter returns a Set of Letter instead.
	 */
	@Deprecated
	boolean updateDependencies(Form form,Form oldForm) throws ICCException;
	/**
	 * Here the list holds String values rather than Letter objects, unlike the last
	 * updateDependencies overload.
	 */
	@Deprecated
	boolean updateEffectiveDependencies(Form form,Form oldForm,List<String> lettersToBeUpdated) throws ICCException;
	@Deprecated
	Set<Letter> updateDependencies(Form form,Form oldForm,List<Letter> lettersToBeUpdated) throws ICCException;
	@Deprecated
	public Form revertToLastPublished(String name) throws ICCException;

	/**
	 * 
	 * @param name
	 * @param date
	 */
	@Deprecated
	public Form retrieveVersion(String name, java.util.Date date);
}
