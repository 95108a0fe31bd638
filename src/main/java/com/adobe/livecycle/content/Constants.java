/*
 * Holds shared literals grouped by use: upload file naming and the temp location, request
 * parameter names and a default MIME type, and repository keys plus a node limit. IGNORE_EXCEPTION
 * is the debug log text that RepositoryMessages writes when a bundle key is missing.
 */
package com.adobe.livecycle.content;

public class Constants
{

    public static final String IGNORE_EXCEPTION = "Ignore this exception";

    public static class FileConstants
    {
        public static String CRX_PREFIX = "_crx";

        public static String CRX_SUFFIX = ".upload";

        public static String ID_PROPERTY = "id";

        public static String DEFAULT_TEMP_UPLOAD_LOCATION = "/tmp/uploadFilesTempDir";

        public static String SLING_ORDEREDFOLDER_TYPE = "sling:OrderedFolder";
    }

    public static class RequestParamsConstants
    {
        /**
         * A char rather than a String, so it appends to a parameter string as a single character.
         */
        public static char PARAM_SEPERATOR = '&';

        public static String MIME_TYPE_PARAM = "mimeType";

        public static String ID_PARAM = "id";

        public static String TEMP_ID_PARAM = "tempId";
        
        public static String LAST_MODIFIED_DATE_PARAM = "lastModifiedDate";

        public static final String APPLICATION_OCTECT_STREAM_MIMETYPE = "application/octet-stream";
    }

    public static class RepositoryConstants
    {
        public static final String FOLDER_NAME_KEY = "_folder_name";

        public static final String COUNT_KEY = "_count";

        public static final int MAX_NODES_KEY = 900;
    }

}
