package com.adobe.icc.services.api;

import com.adobe.fd.content.fdinternal.api.dao.IPageElementDao;
import com.adobe.icc.dbforms.obj.AuditLog;

/**
 * 
 * Service Interface to perform read,create as well as Delete operation on
 * auditLog document.
 * 
 *
 */
public interface AuditDao extends IPageElementDao<AuditLog> {
	/**
	 * Returns nothing. Unlike CategoryDao.activate, no revision id comes back.
	 */
	void deactivate(String auditLogId);
}
