package com.adobe.fd.ccm.multichannel.batch.api.model;

/**
 * BatchType enum describes the types of batches.
 */
public enum BatchType {
    /**
     * WEB_AND_PRINT is its own constant, not a combination of flags.
     */
    WEB, PRINT, WEB_AND_PRINT
}
