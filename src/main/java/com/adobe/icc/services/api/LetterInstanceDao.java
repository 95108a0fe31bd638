package com.adobe.icc.services.api;

import com.adobe.fd.content.fdinternal.api.dao.IPageElementDao;
import com.adobe.icc.dbforms.obj.LetterInstanceVO;

/**
 * Returns nothing, so no revision id comes back.
 */
public interface LetterInstanceDao extends IPageElementDao<LetterInstanceVO> {

	/**
	 * Marks a letter instance inactive.
	 * 
	 * @param letterInstanceId
	 */
	void deactivate(String letterInstanceId);

}
