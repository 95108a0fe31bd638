package com.adobe.icc.web.api;

import com.adobe.icc.data.ExternalDataService;
import com.adobe.icc.dbforms.exceptions.ICCException;

import java.util.List;

/**
 * Deprecated. getObject returns boxed Byte objects rather than a primitive array, so callers unbox
 * each element, and any element of a Byte array may be null.
 */
@Deprecated
public interface IExternalDataUtil
{
    /**
     * Gets the object requested from RemoteRepository if it exists.
     * 
     * @param id
     *            The id of the ICCFormsObject being requested. It might be a ContentElement, a ContentPlaceholder or a
     *            RemoteRepository.
     * @return The actual content of the requested Object in a trivial DataStructure
     * @throws ICCException
     *             If the object could not be retrieved.
     */
    @Deprecated
    Byte[] getObject(final String id) throws ICCException;

    /**
     * Accessor pair for the list of ExternalDataService instances held by the implementation.
     */
    @Deprecated
    List<ExternalDataService> getServices();

    @Deprecated
    void setServices(List<ExternalDataService> services);
}
