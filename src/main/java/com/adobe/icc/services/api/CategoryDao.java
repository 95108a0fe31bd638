package com.adobe.icc.services.api;

import com.adobe.fd.content.fdinternal.api.dao.GenericDao;
import com.adobe.icc.dbforms.obj.Category;

/**
 * Built on GenericDao rather than IPageElementDao. activate returns the new revision id, while
 * deactivate returns nothing.
 */
public interface CategoryDao extends GenericDao<Category> {
	/**
	 * Marks a category inactive.
	 * 
	 * @param categoryId
	 */
	void deactivate(String categoryId);

	/**
	 * Marks a category active.
	 * 
	 * @param categoryId
	 * @return new revision Id
	 */
	String activate(String categoryId);
}
