package com.adobe.fd.ccm.multichannel.batch.api.model;

import org.json.JSONArray;

/**
 * BatchInput interface defines operations for combination of JsonArray data stream and template path to be used for batch creation.
 */
public interface BatchInput {
    /**
     * @return The template path used in batch creation.
     */
    String getTemplatePath();

    /**
     * @return Data for batch creation.
     */
    JSONArray getData();
}
