package com.adobe.fd.ccm.multichannel.batch.api.service;

import com.adobe.fd.ccm.multichannel.batch.api.exception.BatchException;
import com.adobe.fd.ccm.multichannel.batch.api.model.BatchConfig;

import org.json.JSONObject;

/**
 * Pre processor is invoked before actual batch execution begins and this gets data along with other batch parameters and returns modified data.
 */
public interface PreProcessor {
    /**
     * The method get actual data stream along with other batch parameters and returns modified data stream. The modified data is used for batch creation
     *
     * @param batchId
     * @param templatePath
     * @param data
     * @param batchConfig
     * @return modified data
     * @throws BatchException
     */
    JSONObject preProcess(String batchId, String templatePath, JSONObject data, BatchConfig batchConfig) throws BatchException;
}
