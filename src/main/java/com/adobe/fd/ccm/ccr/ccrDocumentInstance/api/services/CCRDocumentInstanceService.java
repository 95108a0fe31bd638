package com.adobe.fd.ccm.ccr.ccrDocumentInstance.api.services;

import com.adobe.fd.ccm.ccr.ccrDocumentInstance.api.exception.CCRDocumentException;
import com.adobe.fd.ccm.ccr.ccrDocumentInstance.api.model.CCRDocumentInstance;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * CCRDocumentInstanceService is an interface that provides APIs to save, update and retrieve
 * {@link CCRDocumentInstance} objects.
 *
 */
public interface CCRDocumentInstanceService {

    /**
     * Saves {@link CCRDocumentInstance} object
     *
     * @param ccrDocumentInstance Object of type {@link CCRDocumentInstance}
     * @throws CCRDocumentException
     */
    String save(CCRDocumentInstance ccrDocumentInstance) throws CCRDocumentException;

    /**
     * Updates {@link CCRDocumentInstance} object
     *
     * @param ccrDocumentInstance ccrDocumentInstance - Object of type {@link CCRDocumentInstance}
     * @throws CCRDocumentException
     */
    void update(CCRDocumentInstance ccrDocumentInstance) throws CCRDocumentException;

    /**
     * Retrieves {@link CCRDocumentInstance} object using document Id
     *
     * @param documentId - Unique documentId
     * @return {@link CCRDocumentInstance} -  Object of type {@link CCRDocumentInstance}
     * @throws CCRDocumentException
     */
    CCRDocumentInstance get(String documentId) throws CCRDocumentException;

    /**
     * Retrieves list of {@link CCRDocumentInstance} objects using directory, date range and other input filters as a map
     *
     * @param directory Directory name under which array of {@link CCRDocumentInstance} objects are stored
     * @param startDate
     * @param endDate
     * @param filters
     * @return List of {@link CCRDocumentInstance}
     * @throws CCRDocumentException
     */
    List<CCRDocumentInstance> getAll(String directory, Date startDate, Date endDate, Map<String, Object> filters) throws CCRDocumentException;

}
