package com.adobe.icc.dbforms.obj;

import java.util.List;

/**
 * Generic interface for localizable assets.
 *
 */
public interface ILocalizationResourceContainer {

    /**
     * Get the list of localized names information
     */
    List<LocalizationResourceInfo> getLocalizationResourceInfoList();

    /**
     * Set the list of localized names information
     * @param _localizationResourceInfoList
     */
    void setLocalizationResourceInfoList(List<LocalizationResourceInfo> _localizationResourceInfoList);

    /**
     * Get non localized object name
     */
    String getName();
}
