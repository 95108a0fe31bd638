package com.adobe.fd.ccm.multichannel.batch.api.service;

import com.adobe.fd.ccm.multichannel.batch.api.model.BatchConfig;
import com.adobe.fd.ccm.multichannel.batch.api.model.RecordResult;

import org.json.JSONObject;

/**
 * Post processors are invoked post the creation of results for individual record and renditions.
 */
public interface PostProcessor {
    /**
     *
     * @param batchId
     * @param recordResult
     * @param data
     * @param templatePath
     * @param batchConfig
     */
    void postProcess(String batchId, RecordResult recordResult, JSONObject data, String templatePath, BatchConfig batchConfig);
}
