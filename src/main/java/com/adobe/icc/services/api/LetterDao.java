package com.adobe.icc.services.api;

import com.adobe.fd.content.fdinternal.api.dao.IPageElementDao;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.dbforms.obj.LetterInstanceVO;

import java.util.List;

/**
 * findDraftInstancesOfLetter returns LetterInstanceVO objects, not Letter objects. Finders take
 * boxed Integer state and version.
 */
public interface LetterDao extends IPageElementDao<Letter> {

	/**
	 * Returns the Letter with the given name in a given state.
	 * 
	 * @param letterName
	 * @param state
	 */
	Letter findByNameAndState(String letterName, Integer state);

	/**
	 * Returns the latest version of a Letter in a given state.
	 * 
	 * @param letterName
	 * @param state
	 */
	Letter findLatestByNameAndState(String letterName, Integer state);

	/**
	 * 
	 * @param letterName
	 * @param state
	 * @param version
	 */
	Letter findByNameAndStateAndVersion(String letterName, Integer state,
			Integer version);

	/**
	 * 
	 * @param letterName
	 * @throws ICCException
	 */
	List<LetterInstanceVO> findDraftInstancesOfLetter(String letterName) throws ICCException;

	/**
	 * 
	 * @param letterName
	 */
	Letter getLetterWithTestData(String letterName);
}
