package com.adobe.fd.ccm.multichannel.batch.api.model;

import com.adobe.aemfd.docmanager.Document;

import java.util.Map;

/**
 * RenditionResult interface defines the result of each rendition in a record.
 */
public interface RenditionResult {

    /**
     * returns true if the record is successfully rendered otherwise false; *
     * @return boolean
     */
    boolean isRecordPassed();

    /**
     * @return contentType of the document created
     */
    String getContentType();

    /**
     * @return document created after successful rendition.
     */
    Document getDocumentStream();

    /**
     * @return exception that occurred for a failed rendition.
     */
    Exception getFailureException();

    /**
     * Gets metadata.
     *
     * @return map of metadata key-value pairs
     */
    Map<String, Object> getMetadata();

    /**
     * Sets metadata map.
     *
     * @param metadata
     */
    void setMetadata(Map<String, Object> metadata);
}
