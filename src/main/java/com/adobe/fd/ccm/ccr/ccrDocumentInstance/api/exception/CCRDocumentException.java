/*
 * Checked exception for CCR document instance operations that can carry a separate error code and
 * raw message alongside the usual Exception message and cause.
 */
package com.adobe.fd.ccm.ccr.ccrDocumentInstance.api.exception;

/**
 * CCRDocumentException is a type of checked exception that can be thrown for any error in the operations related
 * to {@link com.adobe.fd.ccm.ccr.ccrDocumentInstance.api.model.CCRDocumentInstance} through {@link
 * com.adobe.fd.ccm.ccr.ccrDocumentInstance.api.services.CCRDocumentInstanceService}
 *
 */
public class CCRDocumentException extends Exception {


    /**
     * Both fields are set only by the (errorCode, message) constructor and stay null for every
     * other constructor; the inherited getMessage does not read this message field.
     */
    protected String errorCode;
    protected String message;

    public CCRDocumentException() {
        super();
    }

    public CCRDocumentException(String message) {
        super(message);
    }

    public CCRDocumentException(String errorCode, String message) {
        // The superclass message becomes the combined code and text, for example code E1 with
        // message missing gives E1:missing, while the two fields keep the parts apart.
        this(getCodeWithMessage(errorCode, message));
        this.errorCode = errorCode;
        this.message = message;
    }

    public CCRDocumentException(String message, Throwable cause) {
        super(message, cause);
    }

    public CCRDocumentException(Throwable cause) {
        super(cause);
    }

    protected CCRDocumentException(String message, Throwable cause,
                                      boolean enableSuppression,
                                      boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public static String getCodeWithMessage(String errorCode, String message) {
        // Plain string concatenation, so a null part appears as the text null, for example (null,
        // x) gives null:x.
        return errorCode + ":" + message;
    }
}
