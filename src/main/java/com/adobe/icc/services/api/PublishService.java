package com.adobe.icc.services.api;

import com.adobe.icc.dbforms.exceptions.ICCException;

import java.util.List;

/**
 * Provides a set of methods to do activation of assets.
 * 
 * Deprecated.
 *
 */
@Deprecated
public interface PublishService
{

    /**
     * Retrieves the assets related to the given asset for activation.
     * 
     * @param assetId the id of the asset
     * @return the related assets
     */
    @Deprecated
    List<Object> retrieveRelatedAssetsForActivation(final String assetId) throws ICCException;

    /**
     * Publishes assets which they are referenced from a container being marked for activation.
     * 
     * @param assetIds the assetIds of the assets to be activated
     */
    @Deprecated
    void publishAssets(List<String> assetIds) throws ICCException;

    /**
     * Publishes assets which they are referenced from a container being marked for activation.
     * 
     * @param assets the assets to be activated
     */
    @Deprecated
    void publishAssetObjects(List<Object> assets) throws ICCException;

    /**
     * Checks whether any modified asset is present.
     * 
     * @return true if a modified asset is present
     * @throws ICCException If an error occurs
     */
    @Deprecated
    boolean isAnyModifiedAssetPresent() throws ICCException;

    /**
     * Publishes all assets.
     * 
     * @throws ICCException If an error occurs
     */
    @Deprecated
    void publishAllAssets() throws ICCException;
}
