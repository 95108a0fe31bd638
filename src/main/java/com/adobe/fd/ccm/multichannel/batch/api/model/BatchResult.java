package com.adobe.fd.ccm.multichannel.batch.api.model;

import java.util.List;

/**
 * BatchResult interface defines the result of a batch including records and their results.
 */
public interface BatchResult {
    /**
     * Gets the unique batch id.
     *
     * @return batchId
     */
    String getBatchId();

    /**
     * Gets the template path used for the creation of batch.
     *
     * @return templatePath
     */
    String getTemplatePath();

    /**
     * Gets recordResults of all the records. This includes record that failed to be created.
     *
     * @return list of RecordResult
     */
    List<RecordResult> getRecordResults();
}
