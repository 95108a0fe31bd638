/*
 * Parameter holder for document-instance batch processing whose fields are set only through the
 * nested Builder. Each with-method writes straight into one instance the builder creates up front
 * and returns the builder for chaining. build checks that a document id or data reference is
 * present and then hands back that same instance.
 */
package com.adobe.fd.ccm.ccr.ccrDocumentInstance.api.model;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * DocumentInstanceBuilderParams is a holder POJO that captures parameters including {@link CCRDocumentInstance} for batch processing
 * It follows builder pattern.
 * <p>
 * <b>Usage:</b><br/>
 * DocumentInstanceBuilderParams params = new DocumentInstanceBuilderParams.Builder()
 * .withDocumentId("5678")
 * .withDebugDirectory("/content/forms/templates/formOne_template/output/")
 * .build()
 * </p>
 *
 */
public class DocumentInstanceBuilderParams {

    /**
     * build succeeds only when at least one of documentId and dataRef is non-empty; every other
     * field may stay null.
     */
    private String documentId;
    private String dataRef;
    private String debugDirectory;
    private String paramMapLocation;
    private CCRDocumentInstance ccrDocumentInstance;

    public String getDocumentId() {
        return documentId;
    }

    public String getDataRef() {
        return dataRef;
    }

    public String getDebugDirectory() {
        return debugDirectory;
    }

    public String getParamMapLocation() {
        return paramMapLocation;
    }

    public CCRDocumentInstance getCcrDocumentInstance() {
        return ccrDocumentInstance;
    }

    /**
     * Builder is used to create objects of {@link DocumentInstanceBuilderParams}
     */
    public static class Builder implements Serializable {
        /**
         * Created together with the builder and returned by build itself, so with-calls made after
         * build change the object already handed out, and repeated build calls return the same
         * object.
         */
        DocumentInstanceBuilderParams documentInstanceBuilderParams = new DocumentInstanceBuilderParams();

        public Builder withDocumentId(String documentId) {
            this.documentInstanceBuilderParams.documentId = documentId;
            return this;
        }

        public Builder withDataRef(String dataRef) {
            this.documentInstanceBuilderParams.dataRef = dataRef;
            return this;
        }

        public Builder withDebugDirectory(String debugDirectory) {
            this.documentInstanceBuilderParams.debugDirectory = debugDirectory;
            return this;
        }

        public Builder withParamMapLocation(String paramMapLocation) {
            this.documentInstanceBuilderParams.paramMapLocation = paramMapLocation;
            return this;
        }

        public Builder withCCRDocumentInstance(CCRDocumentInstance ccrDocumentInstance) {
            this.documentInstanceBuilderParams.ccrDocumentInstance = ccrDocumentInstance;
            return this;
        }

        public DocumentInstanceBuilderParams build() {

            // StringUtils.isEmpty treats null and the empty string alike, so documentId "" with
            // dataRef null throws, while a whitespace-only value counts as present because isEmpty
            // does not trim.
            if (StringUtils.isEmpty(documentInstanceBuilderParams.documentId) && StringUtils.isEmpty(documentInstanceBuilderParams.dataRef)) {
                throw new IllegalArgumentException("Both documentId and draftId are missing");
            }
            return documentInstanceBuilderParams;
        }
    }
}
