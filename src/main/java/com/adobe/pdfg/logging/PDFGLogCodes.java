package com.adobe.pdfg.logging;

/**
 * Each constant is a key into PDG.properties, which PDFGLogger looks up and formats with
 * MessageFormat, so {n} in these notes is the nth parameter. The first three digits name the
 * group. These are compile-time constants that callers inline, so changing a value needs the
 * callers recompiled.
 */
public interface PDFGLogCodes {
	
	/**
	 * Group 001. PDFGLogger logs under 001-000 whenever the logged text equals the code it was
	 * given, so 001-000 lines mark codes with no text in PDG.properties or whose formatting
	 * failed.
	 */
	public static class GENERIC_MSGS{
		
		/*
		 * Code used for messages that have no entry in the message properties.
		 */
		public static final String LOG_STRING_LITERAL = "001-000";
		
		/*
		 * Notifies that processing of a doc has started
		 * Values {0} => submitting application's name
		 * {1} => input file's path
		 * {2} => doc's unique job ID
		 */
		public static final String BEGIN_PROCESSING_DOC = "001-001";
		/*
		 * Notifies that processing of a doc has ended
		 * Values -> {0} => input file's path
		 *           {1} => doc's unique job ID 
		 *           {2} => Job Status 
		 *           
		 */
		public static final String END_PROCESSING_DOC = "001-002";
		/*
		 * Processing of the doc has failed
		 * Values -> {0} => input file's path
		 *           {1} => Job Id 
		 */
		public static final String FAILED_PROCESSING_DOC = "001-003";
		
		/*
		 * Value {0} => path
		 */
		public static final String SUBMIT_NO_DOC = "001-004";
		
		/*
		 * Value {0} => path
		 */
		public static final String SUBMIT_BAD_NAME = "001-005";
		
		/*
		 * Unexpected Exception occurred. 
		 * Value {0} => The Exception Stack trace
		 */
		public static final String UNEXPECTED_EXCEPTN = "001-006";
		
		/**
		 * The text for 001-007 comes only from PDG.properties; if that key is absent, the code
		 * itself is logged under 001-000.
		 */
		public static final String CLEANUP_EXCEPTN = "001-007";
		
		/*
		 * Indicates beginning of a function
		 * Value {0} => Function Name
		 */
		public static final String BEGIN_FUNCTION = "001-008";
		
		/*
		 * Indicates end of a function
		 * Value {0} => Function Name
		 */
		public static final String END_FUNCTION = "001-009";
		
		/*
		 * Print Document Using:
		 * Value {0} => Acrobat Application Version 
		 */
		public static final String USING = "001-010";
		
		/*
		 * Version {0} is deprecated, please install {1}
		 *  Value {0} => Acrobat Application Version 
		 */
		public static final String DEPRECATED_ACROBAT = "001-011";
		/**
		 * Configuration -> {0}
		 * Value{0} => Configuration
		 */
		public static final String CONFIGURATION_SETTINGS = "001-012";
		/**
		 * ADOBE PDF Options -> {0}
		 * Value {0} => PDF Settings
		 */ 
		public static final String ADOBE_PDF_SETTINGS = "001-013";
		/**
		 * Security Settings -> {0}
		 * Value {0} => Security Settings
		 */ 
		public static final String SECURITY_SETTINGS = "001-014";
		/**
		 * File Type Settings -> {0}
		 * Value {0} => File Type Settings
		 */ 
		public static final String FILETYPE_SETTINGS = "001-015";
		/**
		 * ********Type -> {0}
		 * Value {0} => Job Type
		 */ 
		public static final String JOB_TYPE_KEY = "001-016";
		
		/**
		 * User Name -> {0}
		 * Value {0} => User Name
		 */ 
		public static final String JOB_USER_KEY = "001-017";
		/**
		 * Host Address -> {0}
		 * Value {0} => Host Address of the job
		 */ 
		public static final String JOB_HOST_KEY = "001-018";
		/**
		 * Source File -> {0}
		 * Value {0} => Source File Name
		 */ 
		public static final String JOB_FILE_KEY = "001-019";
		/**
		 * XMP File -> {0}
		 * Value {0} => XMP File Location
		 */ 
		public static final String JOB_XMP_FILE_KEY = "001-020";
		/**
		 * PDF Settings -> {0}
		 * Value {0} => PDF Settings
		 */ 
		public static final String JOB_PDF_SETTINGS_KEY = "001-021";
		/**
		 * Security Settings -> {0}
		 * Value {0} => Security Settings
		 */ 
		public static final String JOB_SECURITY_SETTINGS_KEY = "001-022";
		/**
		 * FileType Settings -> {0}
		 * Value {0} => FileType Settings
		 */ 
		public static final String JOB_FILETYPE_SETTINGS_KEY = "001-023";
		/**
		 * Job Submission Time -> {0}
		 * Value {0} => Time at which job was submitted
		 */ 
		public static final String JOB_SUBMITTED_TIME_KEY = "001-024";
		/**
		 * Job Completion Time -> {0}
		 * Value {0} => Time at which job completed
		 */ 
		public static final String JOB_COMPLETED_TIME_KEY = "001-025";
		/**
		 * Job Execution Time -> {0}
		 * Value {0} => Time taken for the job execution
		 */ 
		public static final String JOB_EXECUTION_TIME_KEY = "001-026";
		/**
		 * Job Status -> {0} => SUCCESS
		 * Value {0} => status of the job
		 */ 
		public static final String JOB_STATUS_SUCCESS_KEY = "001-027";
		
		/**
	     * Job Status -> {0} => FAILED ({1})
		 * Value {0} => status of the job
		 * Value{1} => reason for failure
		 */ 
		public static final String JOB_STATUS_FAILURE_KEY = "001-028";
		/**
		 * Source -> {0}
		 * Value{0} => Input Source name
		 */ 
		public static final String JOB_SOURCE_KEY = "001-029";
		/**
		 * Time at which job has started processing Time Waited -> {0}
		 * Value{0} => Time waited before processing
		 */ 
		public static final String JOB_WAITING_TIME_KEY = "001-030";
	}
	
	/**
	 * Group 002. "Value zero" and "Value one" below mean parameters {0} and {1}.
	 */
	public static class NATIVE2PDF_MSGS{
		/*
		 * Unsupported File Extension 
		 * Value zero => File Path
		 */
		public static final String INVALID_EXTENSION = "002-001";
		
		/*
		 * No Converter could be found to convert from one mime-type to another.
		 * Value zero => Source mime-type
		 * Value one  => Destination mime-type
		 */
		public static final String NO_CONVERTER = "002-002";
		
		/*
		 * Post processing failed for the JDF.
		 */
		public static final String POSTPROCESS_ERROR = "002-003";
		/*
		 * JDF file produced
		 */
		public static final String JDF_PRODUCED = "002-004";
		
		/**
		 * Text and parameters for 002-005 are defined only by its PDG.properties entry.
		 */
		public static final String DEFAULT_EXPORT_OPTION = "002-005";
	}
	/**
	 * Group 003. HTML2PDF_MSGS reuses these exact codes, so editing one of their texts in
	 * PDG.properties changes HTML conversion logs too.
	 */
	public static class PS2PDF_MSGS{
		
		/*
		 * Converting document to PDF using Acrobat Job Options
		 * Value  - {0} PS holder, {1} Siber
		 */
		public static final String JOB_TYPE = "003-001";
		/*
		 * PS to PDF Conversion - XMP File found
		 * Value - {0} Full path of the XMP file.
		 */
		
		public static final String RCVD_XMP_FILE = "003-002";
		
		/*
		 * Applying Password to the PDF
		 */
		public static final String APPLY_SECURITY = "003-003";
		
		/*
		 * Applied Password Security Successfully.
		 * Value - {0} The pdf file
		 */
		public static final String SECURITY_APPLIED = "003-004";
		
		/*
		 * Using Acrobat Job Options {0}
		 * Value - {0} The acrobat job options name.
		 */
		public static final String JOBOPTNS_NAME = "003-005";
		/*
		 * The Attachment {0} to the PDF returned by GS.
		 * Value - {0} The file to be attached
		 */
		public static final String ATTACHMENT = "003-006";
		
		/*
		 * Embedded Job Options
		 */
		public static final String EMBED_JOBOPTNS = "003-007";
		/*
		 * Using Acrobat Job Options File {0}
		 * Value - {0} Name of the Job Options file.
		 */
		public static final String JOBOPTNS_FILE_NAME ="003-008";
		/*
		 * Creating the PDF Optimized for Web view.
		 */
		public static final String OPTIMIZE_WEB="003-009";
		/*
		 * Using GhostScript path - {0}
		 * Value - {0} The path to the GS executable
		 * **This log is at FINEST level**
		 */
		public static final String FILE_PATH="003-010";

		/**
		 * 003-011 is shared with HTML2PDF_MSGS.EXCEPTION, so both log the same text.
		 */
		public static final String EXCEPTION = "003-011";
		
		/**
		 * PS to PDF Conversion - Looked up in the host
		 * Values for this log are 004-001,003-002,004-004
		 * 0 -> XMP file path
		 * 1 -> Source File
		 * 2 -> jobOptionsFileName
		 */  
		public static final String LOOKED_UP = "003-012";
	}
	/**
	 * Group 004. CONVERTING_PAGE takes the current page as {0} and the total as {1}, e.g. {0}=2
	 * and {1}=5 for the second of five pages.
	 */
	public static class IMAGE2PDF_MSGS{
		
		/*
		 *  Image2pdf : Valid decoder for filename {0} = {1}
		 */
		public static final String FIND_DECODER = "004-001";
		
		/*
		 * I2P: Converting page {0} of {1} 
		 * {0} is current page number
		 * {1} is total number of pages
		 * 
		 */
		public static final String CONVERTING_PAGE = "004-002";
		
		/*
		 * Could not reset source stream for fallback. Not supported. 
		 * Exception: {0}
		 */
		public static final String IS_RESET_FAIL = "004-003";
		
		/*
		 * File could not be decoded. Will be skipped. 
		 * Filename : {0}
		 */
		public static final String FILE_IS_FAIL = "004-004";
		
		/*
		 * Could not find a JAI reader for the file. Will be skipped. 
		 * Filename : {0}
		 */
		public static final String JAI_FAIL = "004-005";
		
		/*
		 * No image-io reader found to convert the image 
		 */
		public static final String NO_IMAGEIO_READER = "004-006";
		
		/*
		 * "Could not decode the image file using native JAI readers using the 
		 * first method. Will try a fallback method.
		 */
		public static final String SECOND_METHOD_FAIL = "004-007";
	}
	
	/**
	 * Group 005. Where a note gives Windows and MAC forms, one code carries different parameters
	 * per platform; APP_PID's {1} is a window title on Windows and a 32-bit flag on MAC.
	 */
	public static class BMC_MSGS{
		

		/*
		 * Windows:
		 * App PID : {0}, MainWndTitle: {1}, LangLCID:{2} 
		 * MAC:
		 * App PID : {0}, JVM is 32 bit: {1}
		 */
		public static final String APP_PID = "005-001";
		
		/*
		 * Unable to find up app PID
		 */
		public static final String UNABLE_APP_PID = "005-002";
		
		/*
		 * Open Documents: {0}
		 * Value{0} - Number of Open Documents
		 */
		public static final String OPEN_DOCS = "005-003";
		
		/*
		 * Windows:
		 * B)
		 * B}--> Acrobat Application Language: {0} (
		 * LCID={1})
		 */
		public static final String ACROBAT_LANG = "005-004";
		
		/*
		 * Windows: 
		 * savActive[B = {0}
		 * MAC:
		 * Acrobat Open Returns: {0}
		 */
		public static final String ACROBAT_OPEN_RET = "005-005";
		
		/**
		 * 005-006 has no note here; its text and parameters are only in PDG.properties.
		 */
		public static final String DOC_PRINTED = "005-006";
		
		/*
		 * Running Acrobat version {0}
		 */
		public static final String RUNNING_APP_VERSION = "005-007";
		
		/*
		 * Could not find PDFMaker settings. Will print to PS and fail.
		 */
		public static final String NO_PDFMAKER_SETTINGS = "005-008";
		
		/*
		 * Using Job Options File {0}
		 */
		public static final String JOB_OPTNS_FILE = "005-009";
		
		/*
		 * The process name is : {0}
		 */
		public static final String PROCESS_NAME = "005-010";
		
		/*
		 * The commandLine is : {0}
		 */
		public static final String COMMAND_LINE = "005-011";
		
		/*
		 * Acrobat path could not be found
		 */
		public static final String PATH_NOT_FIND = "005-012";
		
		/*
		 * BackMet APPNAME = {0}
		 */
		public static final String APPNAME = "005-013";
		
		/*
		 * Null document passed to PDFGBackMet. Will fail.
		 */
		public static final String NULL_DOCUMENT = "005-014";
		
		/*
		 * Exception calling setShowRev
		 */
		public static final String CALL_SETSHOWREV = "005-015";
		
		/*
		 * Specified styles will be converted to bookmarks
		 */
		public static final String STYLES_TO_BOOKMARK = "005-016";
	}
	
	/**
	 * Group 006, numbered 001 to 018 without gaps; a new code here would take 006-019.
	 */
	public static class IPP_MSGS{
		
		public static final String NO_DELETE_PERM = "006-001";

		public static final String OPERATION_NOT_SUPPORTED = "006-002";		

		public static final String NO_PERM = "006-003";

		public static final String INVALID_JOBID = "006-004";

		public static final String JOBATTR_EXCN = "006-005";

		public static final String JOBLIST_EXCN = "006-006";

		public static final String JOB_ALREADY_DELETED = "006-007";
	
		public static final String NO_EMAIL_SET = "006-008";
		
		public static final String MAIL_SENT = "006-009";
	
		public static final String TEMP_FILE_EXISTS = "006-010";
		
		public static final String AUTH_OBTAINED = "006-011";
		
		public static final String AUTH_NOT_OBTAINED = "006-012";
		
		public static final String AUTH_EXPIRED = "006-013";
		
		public static final String NO_PDFG_ROLE = "006-014";
		
		public static final String NO_USER_EMAIL = "006-015";
		
		public static final String AUTH_FAILED = "006-016";
		/*
		 * This log is at FINEST level.
		 * Used when user clicks refetch button for ActiveDirectory email set option
		 * Message format : <path>-<filename>- Refetching email address ... from Store
		 * value- 0 -- prtFil.getPath()
		 * value- 1 -- prtFil.getName()
		 * value-2 -- email address obtained from refetch
		 */
		public static final String REFETCH_EMAIL_CONFIG_DETAILS = "006-017";
		
		/*
		 * PDG sent PDF file successfully to IPP's job send API.
		 * {0} - Source File Name
		 * {1} - Job ID
		 */
		public static final String SENT_PDF_DOC_TO_SERVICE = "006-018";
	}
	
		/**
		 * Only JAVASCRIPT_NOT_SUPPORTED has its own 007 code. Every other constant repeats the
		 * PS2PDF_MSGS value, so HTML and PS log lines carry identical codes and cannot be told
		 * apart by code.
		 */
		public static class HTML2PDF_MSGS {
			
			/**
			 * JavaScript not supported in webpages that have self contained PDF
			 */
			public static final String JAVASCRIPT_NOT_SUPPORTED = "007-001";

			/**
			 * ********Type -> {0} Value {0} => Job Type
			 */
			public static final String JOB_TYPE = "003-001";

			/**
			 * PS to PDF Conversion - XMP File found Value - {0} Full path of the
			 * XMP file.
			 */

			public static final String RCVD_XMP_FILE = "003-002";

			/**
			 * Applying Password to the PDF
			 */
			public static final String APPLY_SECURITY = "003-003";

			/**
			 * Applied Password Security Successfully. Value - {0} The pdf file
			 */
			public static final String SECURITY_APPLIED = "003-004";

			/**
			 * Using Acrobat Job Options {0} Value - {0} The acrobat job options
			 * name.
			 */
			public static final String JOBOPTNS_NAME = "003-005";
			/**
			 * The Attachment {0} to the PDF returned by GS. Value - {0} The file
			 * to be attached
			 */
			public static final String ATTACHMENT = "003-006";

			/**
			 * Embedded Job Options
			 */
			public static final String EMBED_JOBOPTNS = "003-007";
			/**
			 * Using Acrobat Job Options File {0} Value - {0} Name of the Job
			 * Options file.
			 */
			public static final String JOBOPTNS_FILE_NAME = "003-008";
			/**
			 * Creating the PDF Optimized for Web view.
			 */
			public static final String OPTIMIZE_WEB = "003-009";
			/**
			 * Using GhostScript path - {0} Value - {0} The path to the GS
			 * executable **This log is at FINEST level**
			 */
			public static final String FILE_PATH = "003-010";

			/**
			 * Shares 003-011's text with PS2PDF_MSGS.EXCEPTION.
			 */
			public static final String EXCEPTION = "003-011";

			/**
			 * PS to PDF Conversion - Looked up in the host Values for this log
			 * are 004-001,003-002,004-004 0 -> XMP file path 1 -> Source File
			 * 2 -> jobOptionsFileName
			 */
			public static final String LOOKED_UP = "003-012";

		}

}
