package com.adobe.icc.services.api;

import com.adobe.fd.content.fdinternal.api.dao.IPageElementDao;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.Form;
import com.adobe.icc.dbforms.obj.Letter;

import java.util.List;

/**
 * Finders take state and version as boxed Integers. getDependentLetters has no draft or published
 * flags, unlike DataModuleDao.
 */
public interface FormDao extends IPageElementDao<Form> {

	/**
	 * 
	 * @param formName
	 * @param state
	 * @param version
	 */
	Form findByNameAndStateAndVersion(String formName, Integer state,
			Integer version);

	/**
	 * Returns the Form with the given name in a given state.
	 * 
	 * @param formName
	 * @param state
	 */
	Form findByNameAndState(String formName, Integer state);

	/**
	 * 
	 * @param formName
	 * @param state
	 */
	Form findLatestByNameAndState(String formName, Integer state);

	/**
	 * 
	 * @param formName
	 * @throws ICCException
	 */
	List<Letter> getDependentLetters(String formName) throws ICCException;

}
