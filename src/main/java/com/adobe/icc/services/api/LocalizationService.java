package com.adobe.icc.services.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.ILocalizationResourceContainer;

/**
 * Localization Support (deprecated).
 * 
 */
@Deprecated
public interface LocalizationService
{
    /**
     * Exports the given ILocalizationResourceContainer containing the information about the existence of localization
     * specific resources.
     * 
     * @param localizationResource The resource object for which to generate the result data.
     * @return A byte array representing the localization information.
     * @throws ICCException If an error occurs.
     */
    @Deprecated
    byte[] exportLocalizationInformation(final ILocalizationResourceContainer localizationResource) throws ICCException;

    /**
     * Imports the given zipped XML configuration file and returns the generated resource object.
     * 
     * @param target the target object of the import operation.
     * @param fileData A byte array containing the contents of the uploaded file.
     * @return The resource instance for this object.
     * @throws ICCException If an error occurs.
     */
    @Deprecated
    <T extends ILocalizationResourceContainer> T importLocalizationInformation(final T target, final byte[] fileData)
        throws ICCException;
}
