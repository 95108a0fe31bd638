/*
 * Each constant carries its standard MIME string, returned by getValue, e.g. IMAGE_PNG gives
 * "image/png".
 */
package com.adobe.icc.dbforms.obj;

/**
 * Mime types of the content that modules hold.
 */
public enum MimeType {
    TEXT_PLAIN("text/plain"), TEXT_HTML("text/html"), IMAGE_PNG("image/png"), IMAGE_JPEG("image/jpeg"), IMAGE_GIF(
            "image/gif"), APPLICATION_PDF("application/pdf");

    /**
     * Set once by the constructor for each constant.
     */
    private String value;

    private MimeType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
