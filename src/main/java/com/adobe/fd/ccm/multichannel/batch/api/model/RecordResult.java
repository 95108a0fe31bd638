package com.adobe.fd.ccm.multichannel.batch.api.model;

import java.util.List;

/**
 *
 * RecordResult interface defines the result of each record in a batch.
 */
public interface RecordResult {
    /**
     * Gets unique recordId.
     *
     * @return recordId
     */
    String getRecordID();

    /**
     * Gets the renditionResults of the record.
     *
     * @return list of RenditionResult
     */
    List<RenditionResult> getRenditionResults();
}
