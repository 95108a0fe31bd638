package com.adobe.pdfg.exception;

import com.adobe.pdfg.logging.PDFGLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class represents an error code in the system. it contains public static constants that represent specific
 * integer values. Placed in this class are all the possible errors that can be returned.
 * 
 */
public class ErrorCode
{
	/**
	 * Used only by the two reflective methods below, to log repeated code values and fields that
	 * cannot be read.
	 */
	private static final PDFGLogger logger = PDFGLogger.getPDFGLogger(ErrorCode.class);

	/**
	 * Return code for a successful operation (conversion or security conversion).
	 */
	public static final int SUCCESS = 0;

	/**
	 * An error message. String creation etc.
	 */
	public static final int PDG_MESSAGE_LITERAL = 80000;

	/**
	 * An error message. String creation etc.
	 */
	public static final int PDG_UNABLE_LOOKUP_CONFIG = 80001;

	/**
	 * An error indicating missing file type and thus not able to determine the
	 * correct conversion service
	 */
	public static final int PDG_MISSING_EXTENSION = 80002;

	/**
	 * Error calling the IConvertToPDFEx method
	 */
	public static final int PDG_CALL_CONVERT_TO_PDF = 80003;

	/**
	 * Error calling the IExportPDFEx method
	 */
	public static final int PDG_CALL_EXPORT_PDF = 80004;

	/**
	 * Error related to pdf conversion.
	 */
	public static final int PDG_NO_CONVERTED_DOC = 80005;

	/**
	 * Can not attach source file to the core service
	 */
	public static final int PDG_CANNOT_ATTACH_SRC = 80006;

	/**
	 * Error to indicate that can not apply security
	 */
	public static final int PDG_CANNOT_APPLY_SECURITY = 80007;
	/**
	 * Error to indicate that the PDF is too old to be compatible to support
	 * security.
	 */
	public static final int PDG_PDF_VERSION_INCOMPATIBLE = 80008;
	/**
	 * Error to indicate that the password and confirm password value is not
	 * matching
	 */
	public static final int PDG_PASSWORD_NOT_IDENTICAL = 80009;
	/**
	 * Can not attach job option file to the core service
	 */
	public static final int PDG_CANNOT_ATTACH_JOBOPTS = 80010;

	/**
	 * Error to indicate invalid parameter is used in export format method
	 */
	public static final int PDG_INVALID_EXPORT_FORMAT = 80011;

	/**
	 * Error to indicate that requested service is not installed
	 */
	public static final int PDG_SERVICE_NOT_INSTALLED = 80012;

	/**
	 * Error to indicate that the host setting file is not found or can't be
	 * read
	 */

	public static final int PDG_INVALID_HTML_SETTING_FILE = 80013;
	/**
	 * Error to indicate that error occurred during the html conversion in PDFG Server
	 */

	public static final int PDG_HTML_CONVERSION_FAILED = 80014;

	/**
	 * Error to indicate insuffcient permissions in extracting zip
	 */
	public static final int PDFG_INSUFFICIENT_PERMISSIONS = 80015;

	/**
	 * Error to indicate failure to open file
	 */
	public static final int PDFG_FAILED_OPENING_FILE = 80016;

	/**
	 * Error to indicate failure to open file - image conversion
	 */
	public static final int PDG_IMG_CONVERSION_FAILED = 80017;

    /**
     * Public, static, final and int, so the reflective methods below include it even though it has
     * no doc comment.
     */
    public static final int PDG_ERRONEOUS_LICENSE = 80018;
    
    /**
     * Error to indicate that there is no index file in the zip
     */
    public static final int PDG_HTML2PDF_NO_INDEX_FILE = 80019;
    
    /**
     * Error to indicate that the src file type is unsupported
     */
    public static final int PDG_HTML2PDF_UNSUPPORTED_FILE_TYPE = 80020;
    
    /**
     *  Error to indicate zip file received in Multipart request is corrupted during processing on Server 
     */
    public static final int PDG_HTMLFILE2PDF_ZIP_FILE_ERROR = 80021;
    
    /**
     * Error to indicate cert path builder.
     */
    
    public static final int PDG_CERT_PATHBUILDER_ERROR = 80022;
    
    public static final int ACROBAT_PATH_NOTDEFINED = 80023;
    
    public static final int PDG_INVALID_OPTIMIZE_FORMAT = 80024;
    
    public static final int PDG_MISSING_FT_OPTIMIZER_SETTINGS = 80025;
    
    public static final int USRNAME_WITH_ILLEGAL_CHAR_ARE_NOT_ALLOWED = 80026;
    
    public static final int INAVALID_REGULAR_EXPRESSION_IN_GENERATE_SERVICE_CONFIGURATION = 80027;
    
    /**
     * No field in this class holds 80028, 80029 or 80031, so these values are absent from the map
     * and set built below.
     */
    public static final int SUDO_NOT_FOUND_IN_PATH = 80030;
    
    /**
     * These three codes are consecutive; 80032 to 80034 are each held by one field here.
     */
    public static final int PDG_ERR_SAVING_USER_CREDENTIALS = 80032;
    public static final int PDG_ERR_DELETING_USER_CREDENTIALS = 80033;
    public static final int PDG_ERR_RETRIEVING_USERS_CREDENTIALS = 80034;
    
    public static final int PDG_HTMLFILE2PDF_UNSECURED_ZIP = 80035;
    public static final int PDG_NO_USERS = 80036;
    /********************************************************************************************/

	/**
	 * Conversion is not possible because Acrobat Distiller is not installed
	 */
	public static final int NO_PDFG_DSC_INSTALLED = 101;

	/**
	 * Error while getting the product information
	 */
	public static final int EXCEPTION_IN_GETTING_PRODUCTINFO = 102;

	/********************************************************************************************/

	/**
	 * Error indicating that the conversion failed and another conversion
	 * queue from AESHttpSocketManager for the same request will not work.
	 */
	public static final int AES_CONVERSION_FAILURE = 1000;

	/**
	 * An invalid job configuration was specified when submitting the job request to AES
	 */
	public static final int AES_INVALID_JOB_CONFIGURATION = 1001;

	/**
	 * It was not possible to parse the job configuration specified with the job request
	 */
	public static final int AES_WRITE_JOBCONFIG = 1002;

	/**
	 * Error occurred while trying to retrieve the source file
	 */
	public static final int AES_RETREIEVE_SOURCE = 1003;

	/**
	 * Error occurred while trying to get the job configuration
	 */
	public static final int AES_RETRIEVE_CONFIGURATION = 1004;

	/**
	 * Error occurred while trying to determine the type of the product installed
	 */
	public static final int AES_DETERMINE_PRODUCT_TYPE = 1005;

	/**
	 * This product is not PDFG-Professional and cannot apply security settings
	 */
	public static final int AES_NOT_PROFESSIONAL = 1006;

	/**
	 * Error occurred while trying to determine the license type
	 */
	public static final int AES_DETERMINE_LICENSE = 1007;

	/**
	 * Error occurred while trying to transform the job settings
	 * to native engine specific type
	 */
	public static final int AES_TRANSFORM_CONFIGURATION = 1008;

	/**
	 * This error means that AES was unable to determine which BMC to use for
	 * conversion because either it was unable to read the information from 
	 * server-config.xml
	 */
	public static final int AES_SERVICE_LOOKUP = 1009;

	/**
	 * Error occurred while trying to apply the watermark to an a PDF file
	 */
	public static final int AES_APPLY_WATERMARK = 1010; 

	/**
	 * A generic BMC failure with the exception of No xserver or No display
	 * How often this occurs depends on the different types of jobs being
	 * converted. For example jobs of source file type tif, wmf, eps or ai
	 * would result in this error.
	 */
	public static final int AES_BMC_FAILURE = 1011;

	/**
	 * Error in Parsing job options.
	 */
	public static final int AES_PARSE_JOBOPTIONS = 1012;

	/**
	 * Error occurred while trying to post process the PDF file
	 */
	public static final int AES_PDF_POST_PROCESSING = 1013;

	/**
	 * Error occurred while trying to optimize the PDF file
	 */
	public static final int AES_PDF_WEB_OPTIMIZING = 1014;

	/**
	 * Conversion is not possible as the provided
	 * settings are not compatible with the input source file type.
	 */
	public static final int AES_UNSUPPORTED_FILE_TYPE = 1015;

	/**
	 * Conversion is not possible as settings for specific file type is not available.
	 */
	public static final int AES_UNSUPPORTED_SETTINGS = 1016;

	/**
	 * Conversion is not possible as settings for specific file type is not compatible for specified conversion.
	 */
	public static final int AES_INCOMPATIBLE_SETTINGS = 1017;

	/**
	 * Conversion is not possible as input file is invalid.
	 */
	public static final int AES_PDF_TO_PDF_INVALID = 1018;

	/**
	 * Conversion is not possible because AutoCAD is not installed
	 */
	public static final int AES_AUTOCAD_NOT_INSTALLED = 1019;

	/**
	 * Conversion is not possible because Excel is not installed
	 */
	public static final int AES_EXCEL_NOT_INSTALLED = 1020;

	/**
	 * Conversion is not possible because PowerPoint is not installed
	 */
	public static final int AES_POWERPOINT_NOT_INSTALLED = 1021;

	/**
	 * Conversion is not possible because MS-Porject is not installed
	 */
	public static final int AES_PROJECT_NOT_INSTALLED = 1022;

	/**
	 * Conversion is not possible because MS-Visio is not installed
	 */
	public static final int AES_VISIO_NOT_INSTALLED = 1023;

	/**
	 * Conversion is not possible because MS-Word is not installed
	 */
	public static final int AES_WORD_NOT_INSTALLED = 1024;

	/**
	 * Error occurred while trying to convert to PDF, a specific message is returned
	 */
	public static final int AES_CONVERSION_FAILURE_WITH_MSG = 1025;

	/**
	 * The DISPLAY environment variable is not set.
	 */
	public static final int AES_DISPLAY_NOT_SET = 1026;

	/**
	 * Settings not found.
	 */
	public static final int AES_NO_FILETYPE_SETTINGS_IN_JOBCONFIG = 1027;
	
	/**
	 * Only http or https is supported.
	 */
	public static final int AES_ONLY_HTTP_OR_HTTPS_SUPPORTED = 1028;
	
	
	
	/**
	 * No job configuration specified.
	 */
	
	public static final int AES_NO_JOBCONFIG_SPECIFIED = 1029;
	
	
	/**
	 * Content length should be greater than zero.
	 */
	
	public static final int AES_CONTENT_LEN_ZERO = 1030;
	
	
	/**
	 * Document size cannot be negative or zero.
	 */
	
	public static final int AES_DOCUMENT_SIZE_LESS_OR_EQUAL_TO_ZERO = 1031;
	
	
	/**
	 * Input file name or URL is required.
	 */
	
	public static final int AES_REQ_FILENAME_OR_URL = 1032;
	
	
	/**
	 * Only one of filename or URL allowed.
	 */
	
	public static final int AES_REQ_ONLY_ONE_OF_FILENAME_AND_URL = 1033;
	
	
	/**
	 * Required HTTP header is missing.
	 */
	
	public static final int AES_HTTP_HEADER_REQ = 1034;
	
	
	/**
	 * Could not connect to the service. Service may not be installed.
	 */
	
	public static final int AES_COULD_NOT_CONNECT_TO_SERVICE = 1035;
	
	/**
	 * PDFG permission initialization error.
	 */
	public static final int AES_PDFG_PERM_NOT_INITIALIZED = 1036;
	
	/**
	 * PDFG resource initialization error.
	 */
	public static final int AES_PDFG_RESOURCES_NOT_INITIALIZED = 1037;
	
	/**
	 * Public, static, final and int, so it appears in the reflective map and set.
	 */
	public static final int AES_PUBLISHER_NOT_INSTALLED = 1038;
	
	public static final int  AES_MS_OFFICE_UNABLE_TO_OPEN_DOC = 1039;
	
        
    /********************************************************************************************/

	/******** Generic BMC startup errors ********/
	/**
	 * BMC unable to recognize application Configuration
	 */
	public static final int GENERIC_BMC_UNRECOGNIZED_APP_CONFIG = 9003;


	/**
	 * Native application executable not found in expected location specified by 
	 * application configuration
	 */
	public static final int GENERIC_BMC_PATH_NOT_FOUND = 9001;
	
	
	/**
	 * General error in GENERIC BMC
	 */
	public static final int GENERIC_BMC_ERROR = 9002;
	
	
	/**
	 * Native application executable not found in expected location specified by 
	 * application configuration
	 */
	public static final int GENERIC_BMC_PATH_NOT_FOUND_WITH_APPNAME = 9004;



	/******** Imaging errors ********/

	/**
	 * IMG2PDF error code used when GIF file is corrupt
	 */
	public static final int IMG2PDF_CORRUPT_GIF_FILE_ERROR = 20001;

	/**
	 * IMG2PDF error code used when imageio implementation
	 * required for image is not available
	 */
	public static final int IMG2PDF_REMOVE_NO_IMG_READER_AVAILABLE_ERROR = 20002;

	/**
	 * IMG2PDF error code used when image file is corrupt
	 */
	public static final int IMG2PDF_CORRUPT_IMAGE_FILE_ERROR = 20003;

	/**
	 * IMG2PDF error code used when there is
	 * unrecognized photometric interpretation information in Tiff file
	 */
	public static final int IMG2PDF_UNRECOGNIZED_PHOTOMETERIC_INTERPRETATION_ERROR = 20004;

	/**
	 * IMG2PDF error code used when color space of type YCbCr not supported in PDF
	 */
	public static final int IMG2PDF_YCBCR_COL_SPACE_NOT_SUPPORTED_ERROR = 20005;

	/**
	 * IMG2PDF error code used when transparency mask
	 * is not supported in PDF
	 */
	public static final int IMG2PDF_TRANSPARENCY_MASK_NOT_SUPPORTED_ERROR = 20006;

	/**
	 * IMG2PDF error code used when color map in TIFF file is incomplete
	 */
	public static final int IMG2PDF_INCOMPELETE_COLOR_MAP_ERROR = 20007;

	/**
	 * IMG2PDF error code used when LZW compression with predictor not
	 * supported, this limitation can be overcome by using java library for TIFF
	 * reading
	 */
	public static final int IMG2PDF_LZW_WITH_PREDICTOR_NOT_SUPPORTED_ERROR = 20008;

	/**
	 * IMG2PDF error code used when JPEG2000 is not supported in our JAI libraries
	 */
	public static final int IMG2PDF_JPG_2000_NOT_SUPPORTED_ERROR = 20009;

	/**
	 * IMG2PDF error code used when extra samples can't be handled
	 * while when compressed data
	 */
	public static final int IMG2PDF_CANT_HANDLE_EXTRA_SAMPLES_IN_COMPRESSED_DATA_ERROR = 20010;

	/**
	 * IMG2PDF error code used when 16 bit compressed tiff data can't be handled
	 */
	public static final int IMG2PDF_CANT_HANDLE_16BIT_COMPRESSED_DATA_ERROR = 20011;

	/**
	 * IMG2PDF error code used when support for tiff file of extra samples
	 * is only 8 or 16 bit
	 */
	public static final int IMG2PDF_EXTRA_SAMPLES_SUPPORT_FOR_ONLY_8_16_BIT_ERROR = 20012;

	/**
	 * IMG2PDF error code used when tiff compression error occurs.Enable TRACE logging for more details.
	 */
	public static final int IMG2PDF_COMPRESSED_DATA_ERROR = 20013;

	/**
	 * IMG2PDF error code used when tiff compression is formated as tiles
	 * which is not supported
	 */
	public static final int IMG2PDF_COMPRESSED_TILE_FORMAT_NOT_SUPPORTED_ERROR = 20014;

	/**
	 * IMG2PDF error code used when no. of bits per component in
	 * not supported for a given tiff file
	 */
	public static final int IMG2PDF_UNSUPPORTED_BITS_PER_COMPONENT_ERROR = 20015;

	/**
	 * IMG2PDF error code used when support for planar configuration
	 * is non chunky
	 */
	public static final int IMG2PDF_UNSUPPORTED_PLANAR_CONFIG_ERROR = 20016;

	/**
	 * IMG2PDF error code used when field number of tif ifd is absent
	 */
	public static final int IMG2PDF_FILED_NUM_ABSENT_ERROR = 20017;

	/**
	 * IMG2PDF error code used when first node is not tiff ibd
	 */
	public static final int IMG2PDF_FIRST_NODE_NOT_TIFFIFD_ERROR = 20018;

	/**
	 * IMG2PDF error code used when value type of root and root incompartible
	 * (not either or array)
	 */
	public static final int IMG2PDF_ROOT_AND_VALUE_TYPE_DIFFER_ERROR = 20019;

	/**
	 * IMG2PDF error code used when index is invalid
	 */
	public static final int IMG2PDF_INVALID_INDEX_ERROR = 20020;

	/**
	 * IMG2PDF error code used when type selected is invalid when INT was expected
	 */
	public static final int IMG2PDF_INVALID_INT_TYPE_ERROR = 20021;

	/**
	 * IMG2PDF error code used when type selected is invalid when INTARRAY was expected
	 */
	public static final int IMG2PDF_INVALID_INTARRAY_TYPE_ERROR = 20022;

	/**
	 * IMG2PDF error code used when type selected is invalid when ASCII was expected
	 */
	public static final int IMG2PDF_INVALID_ASCII_TYPE_ERROR = 20023;

	/**
	 * IMG2PDF error code used when type selected is invalid when RATIONAL was expected
	 */
	public static final int IMG2PDF_INVALID_RATIONAL_TYPE_ERROR = 20024;

	/**
	 * IMG2PDF error code used when component no. of the JPEG is not supported
	 */
	public static final int IMG2PDF_UNSUPPORTED_FRAME_COMPONENTS_ERROR = 20025;

	/**
	 * IMG2PDF error code used when no Huffman table or quantization table found
	 */
	public static final int IMG2PDF_NO_MARKER_SEQ_FOUND_ERROR = 20026;



	/********Email Error codes (NAE or SMTPProcess)*************/

	/**
	 * Host name not set for email service error.
	 */
	public static final int HOST_NAME_NOT_SET = 40001;
	/**
	 * Email user not set error.
	 */
	public static final int EMAIL_USER_NOT_SET = 40002;
	/**
	 * Email address not set error.
	 */
	public static final int EMAIL_ADDR_NOT_SET = 40003;
	/**
	 * SMTP authentication failed error.
	 */
	public static final int SMTP_AUTH_FAIL = 40004;
	/**
	 * 40005 to 40009 are shared by the email and process-abstraction groups; any new value here
	 * must stay clear of both.
	 */
	public static final int EMAIL_SERVICE_NOT_INSTALLED = 40005;

	/********ProcessAbstraction*************/
	public static final int SERVICE_NOT_INSTALLED = 40006;
	/**
	 * Public, static, final and int, so included in the reflective map and set.
	 */
	public static final int NO_SUCH_OPERATION_EXISTS_IN_PROCESS = 40007;
	public static final int NO_SUCH_PARAM_EXISTS_IN_PROCESS = 40008;

	/**
	 * Public, static, final and int, so included in the reflective map and set.
	 */
	public static final int UNABLE_TO_FETCH_IPP_SETTINGS = 40009;

	/********Common BMC Error codes *************/

	/**
	 * BMC Error: Unexpected Error !! Could not get error code from BMC.
	 */
	public static final int COMMON_BMC_UNEXPECTED_ERROR = 10001;

	/**
	 * BMC Error: Password and confirm password are same.
	 */
	public static final int COMMON_BMC_DUPLICATED_PDF_PASSWORD = 10003;
	/**
	 * BMC Error: Security options are on, without password
	 */
	public static final int COMMON_BMC_SECURITY_BUT_NO_PASSWORD = 10004;
	/**
	 * BMC Error: Can't get interface for specified ConversionType !!
	 */
	public static final int COMMON_BMC_CANT_GET_CONVERSION_INTERFACE = 10005;
	/**
	 * BMC Error: ConversionConfiguration parameter < null >
	 */
	public static final int COMMON_BMC_NULL_CONVERSION_CONFIG = 10006;
	/**
	 * BMC Error: Adobe Acrobat Application is already running !!
	 */
	public static final int COMMON_BMC_PRE_EXISTING_ACROBAT = 10007;
	/**
	 * BMC Error: Can't get interface for specified SecurityType !!
	 */            
	public static final int COMMON_BMC_CANT_GET_SECURITY_INTERFACE = 10008;
	/**
	 * BMC Error: SecurityConfiguration parameter < null >
	 */
	public static final int COMMON_BMC_NULL_SECURITY_CONFIG = 10009;
	/**
	 * BMC Error: Could not complete conversion. Timeout error
	 */
	public static final int COMMON_BMC_CONVERSION_TIMEOUT = 10010;
	/**
	 * BMC Error: Print Driver 'Adobe PDF' is not available.
	 */
	public static final int COMMON_BMC_NO_PDF_MAKER_DRIVER = 10011;
	/**
	 * BMC Error: Error in printing document
	 */
	public static final int COMMON_BMC_PDF_MAKER_PRINT_ERROR = 10012;
	/**
	 * BMC Error: Not Enough Privilege to use 'convertToPDF' method !!
	 */
	public static final int COMMON_BMC_NO_PERMISSION_TO_CONVERT_TO_PDF_METHOD = 10013;		
	/**
	 * BMC Error: Method 'convertToPDF' could not be located !!
	 */
	public static final int COMMON_BMC_CONVERT_TO_PDF_METHOD_NOT_FOUND = 10014;
	/**
	 * BMC Error: Timeout waiting for lock.
	 */
	public static final int COMMON_BMC_OPERATION_TIME_OUT = 10015;

	/**
	 * BMC Error: Could not create file(s) for conversion !!
	 */
	public static final int COMMON_BMC_UNABLE_TO_CREATE_FILE = 10016;

	/**
	 * BMC Error: Inaccessible temp directory(s).
	 */
	public static final int COMMON_BMC_UNABLE_TO_ACCESS_TEMP_DIRECTORY = 10017;
	
	/********Common Error codes for Server*************/

	/**
	 * Error Occurred :Unexpected error occurred.
	 */
	public static final int COMMON_UNEXPECTED_ERROR = 11011;

	/**
	 * Error Occurred :Unable to name the output file.
	 */
	public static final int COMMON_NAMING_ERROR = 11012;

	/**
	 * Error Occurred :Can not create output file.
	 */
	public static final int COMMON_CREATE_ERROR = 11013;

	/**
	 * Error Occurred :Incompatible file type.
	 */
	public static final int COMMON_INCOMPATIBLE_ERROR = 11014;

	/**
	 * Error Occurred :No Settings found for the file type.
	 */
	public static final int COMMON_SETTINGS_NOTFOUND_ERROR = 11015;

	/**
	 * Error Occurred :Incorrect configuration.
	 */
	public static final int COMMON_CONFIGURATION_ERROR = 11016;

	/**
	 * Error Occurred :Unathorized.
	 */
	public static final int COMMON_UNAUTHORIZED = 11017;

	/**
	 * Error Occurred :Invalid Job Id.
	 */
	public static final int COMMON_INVALID_JOB_ID = 11018;

	/**
	 * Error Occurred :Invalid source file.
	 */
	public static final int COMMON_INVALID_SOURCE_FILE = 11019;

	/**
	 * Error Occurred :Invalid source file name.
	 */
	public static final int COMMON_INVALID_SOURCE_FILENAME = 11020;

	/**
	 * Error Occurred :Invalid source URL.
	 */
	public static final int COMMON_INVALID_SOURCE_URL = 11021;

	/**
	 * Error Occurred :Invalid Attachment local path.
	 */
	public static final int COMMON_INVALID_ATTACH_LOCAL_PATH = 11022;

	/**
	 * Error Occurred :Invalid job.
	 */
	public static final int COMMON_JOB_NOTFOUND_ERROR = 11023;

	/**
	 * Error Occurred :Invalid source.
	 */
	public static final int COMMON_INVALID_SOURCE_TYPE = 11024;

	/**
	 * Error Occurred :No Source specified for conversion
	 */
	public static final int COMMON_NO_SOURCE_FILE = 11025;

	/**
	 * Error Occurred :error in ocr job
	 */
	public static final int OCR_JOB_ERROR = 11026;

	/**
	 * Error Occurred :error in open office job
	 */
	public static final int OPEN_OFFICE_JOB_ERROR = 11027;

	/**
	 * Error Occurred :error in img2pdf job
	 */
	public static final int IMG2PDF_JOB_ERROR = 11028;

	/**
	 * Error Occurred :error in native2pdf job
	 */
	public static final int NATIVE2PDF_JOB_ERROR = 11029;

	/**
	 * Error Occurred :no open office installed
	 */
	public static final int NO_OPEN_OFFICE_INSTALLED = 11030;

	/**
	 * Error Occurred :Error in Export
	 */
	public static final int ERROR_IN_EXPORT = 11031;

	/**
	 * PDF OCR conversion error
	 */
	public static final int PDF_OCR_ERROR = 11032;
	/**
	 * Public, static, final and int, so included in the reflective map and set.
	 */
	public static final int CANT_GET_WORKING_GUID_DIR=11033;
	
	/*
	 * Error codes 11034 to 11039 ---- start
	 */

	/**
	 * Failure, PDFGenAPIConverter dll was not found in Acrobat plugins directory.
	 */
	public static final int PDFGEN_API_NOT_IN_ACROBAT_PLUGINS  = 11034 ;

	/**
	 * 11035 = Failure, OS version is not compatible for Export PDF.
	 */
	public static final int EXPORTPDF_OS_NOT_COMPATIBLE       = 11035 ;

	/**
	 * 11036 = Adobe Acrobat is unable to process input
	 */
	public static final int ACROBAT_UNABLE_TO_PROCESS_INPUT  = 11036;

	/**
	 * 11037 = Adobe Acrobat is unable to convert input to PDF.
	 */
	public static final int ACROBAT_UNABLE_TO_CONVERT_TO_PDF  = 11037;
	
	/**
	 * 11038 = Optimize, no target acrobat version specified.
	 */
	public static final int OPTIMIZE_NO_TARGET_VERSION        = 11038;

	/**
	 * 11039 = Failure, OS version is not compatible for Optimize PDF.
	 */
	public static final int OPTIMIZEPDF_OS_NOT_COMPATIBLE     = 11039;

	/*
	 * Error codes 11034 to 11039  ---- end
	 */
	/**
	 * 11040 Error occurred in optimize
	 */
	public static final int ERROR_IN_OPTIMIZE = 11040;
	
	/**
	 * Not final, so getIntegerToPropertyNameMap and getErrorCodesSet skip it, and any code may
	 * reassign it at run time. No field in this class holds 11041.
	 */
	public static int PREFLIGHT_PROFILE_FILE_EXTENSION_ERROR = 11042;
	
	/**
	 * Not final, so the reflective methods skip it.
	 */
	public static int PREFLIGHT_PROFILE_FILE_ERROR = 11043;
	
	

	/********Sessions/Roles/Permissions Error codes (private roles and permissions)*************/
	public static final int ADOBE_PDFG_ADMIN_ROLE_NAME = 14001;
	/**
	 * These role and permission codes are public static final ints, so the reflective map gives
	 * names such as ADOBE_PDFG_USER_ROLE_NAME_14002.
	 */
	public static final int ADOBE_PDFG_USER_ROLE_NAME = 14002;

	/**
	 * Included in the reflective map and set like the role-name codes.
	 */
	public static final int ADOBE_PDFG_ADMIN_ROLE_DESCRIPTION = 14003;
	public static final int ADOBE_PDFG_USER_ROLE_DESCRIPTION  = 14004;

	/**
	 * Included in the reflective map and set.
	 */
	public static final int PDFG_ADMIN_RESOURCE_TYPE_DESCRIPTION = 14005;
	public static final int PDFG_ADMIN_PERMISSION_DESCRIPTION = 14006;

	/**
	 * Included in the reflective map and set.
	 */
	public static final int PDFG_USER_RESOURCE_TYPE_DESCRIPTION = 14007;
	public static final int PDFG_USER_PERMISSION_DESCRIPTION = 14008;

	

	/************EXE4j Error code ********************************/
	public static final int ERR_NATIVE_APPLICATION_INVOCATION = 16004;


	/************OpenOfficeBMC Error code ********************************/
	public static final int OPENOFFICE_FILE_ENRYPTED_OR_CORRUPT = 17001;
	/**
	 * Public, static, final and int, so included in the reflective map and set.
	 */
	public static final int ERR_DIR_PERMISSION = 17002;

	
    /******************************************************************/
	
	/**
	 * AESExceptionMessage
	 */
	public static int AESExceptionMessage = 19001;

	/**
	 * ConfigurationException error message
	 */
	public static int ConfigExceptionMessage = 19002;

	/**
	 * error message for QueueLookupException
	 */
	public static int QueueLookupExceptionMessage = 19003;

	/**
	 * error message for StatsLookupException
	 */
	public static int StatsLookupExceptionMessage = 19004;

	/**
	 * error message for NotThisProductException
	 */
	public static int NotThisProductExceptionMessage = 19005;

	/**
	 * error message for ConfigLoadException
	 */
	public static int ConfigLoadExceptionMessage = 19006;

	/**
	 * error message for ConfigStoreExceptionError
	 */
	public static int ConfigStoreExceptionMessage = 19007;

	/**
	 * error message for ConfigLockException
	 */
	public static int ConfigLockExceptionMessage = 19008;

	/**
	 * error message for ConfigParseException
	 */
	public static int ConfigParseExceptionMessage = 19009;

	/**
	 * error message for ConfigFileModifiedException
	 */
	public static int ConfigFileModifiedExceptionMessage = 19010;

	/**
	 * error message for SettingBeingUsedException
	 */
	public static int SettingBeingUsedExceptionMessage = 19011;

	/**
	 * error message for ConfigCreateObjectException
	 */
	public static int ConfigCreateObjectExceptionMessage = 19012;

	/**
	 * error message for ConfigReadOnlyException
	 */
	public static int ConfigReadOnlyExceptionMessage = 19013;

	/**
	 * error message for BothPasswordsSameException
	 */
	public static int BothPasswordsSameExceptionMessage = 19014;

	/**
	 * error message for SettingIsDefaultException
	 */
	public static int SettingIsDefaultExceptionMessage = 19015;

	/**
	 * error message for NoNameException
	 */
	public static int NoNameExceptionMessage = 19016;

	/**
	 * error message for InvalidNameException
	 */
	public static int InvalidNameExceptionMessage  = 19017;

	/**
	 * error message for DuplicateExtsException
	 */
	public static int DuplicateExtsExceptionMessage = 19018;

	/**
	 * error message for ConfigSettingNotFoundException
	 */
	public static int ConfigSettingNotFoundExceptionMessage = 19019;

	/**
	 * error message for ConfigInvalidJobOptionsException
	 */
	public static int ConfigInvalidJobOptionsExceptionMessage = 19020;

	/**
	 * error message for ConfigSettingsExistException
	 */
	public static int ConfigSettingsExistExceptionMessage = 19021;

	/**
	 * Error message for JobOptionsParseException
	 */
	public static int JobOptionsParseExceptionMessage = 19022;

	/**
	 * Error message for JobOptionsValidateException
	 */
	public static int JobOptionsValidateExceptionMessage = 19023;

	/**
	 * Error message for JobOptionsWriteException
	 */
	public static int JobOptionsWriteExceptionMessage = 19024;

	/**
	 * Error message for InvalidConfigurationException
	 */
	public static int InvalidConfigurationExceptionMessage = 19025;

	/**
	 * Error message for IncompatibleSettingsException
	 */
	public static int IncompatibleSettingsExceptionMessage = 19026;

	/**
	 * Error message for ImproperPDFSettingsException
	 */
	public static int ImproperPDFSettingsExceptionMessage = 19027;

	/**
	 * Error message for NotAPDFException
	 */
	public static int NotAPDFExceptionMessage = 19028;

	/**
	 * Error message for PageNotFoundException
	 */
	public static int PageNotFoundExceptionMessage = 19029;

	/**
	 * Invalid key value pair in job options file.
	 */
	public static int InvalidJobOption = 19030;

	/**
	 * Expected '<', but received another character.
	 */
	public static int ExpectedLessThanCharacterInJobOption = 19031;

	/**
	 * Expected '>', but received another character.
	 */
	public static int ExpectedGreaterThanCharacterInJobOption = 19032;

	/**
	 * Not expected dictionary at location
	 */
	public static int IllegalDictionaryLocation = 19033;

	/**
	 * Unexpected end of dictionary.
	 */
	public static int UnexpectedDictionaryEnd = 19034;

	/**
	 * Not expecting array at location.
	 */
	public static int IllegalArrayLocation = 19035;

	/**
	 * Unexpected end of array.
	 */
	public static int UnexpectedArrayEnd = 19036;

	/**
	 * Unknown character when looking for dictionary keys.
	 */
	public static int UnknownCharacterInJobOption = 19037;

	/**
	 * Not expecting date data.
	 */
	public static int IllegalDataLocationInJobOption = 19038;

	/**
	 * Unknown literal found when expecting true, false or null
	 */
	public static int UnknownLiteralInJobOption = 19039;

	/**
	 * Job option key can not be null.
	 */
	public static int NullJobOptionValidatorKey = 19040;

	/**
	 * UnexpectedKeyClassForJobOptions in ADOJobOptions class
	 */
	public static int InvalidKeyClassInJobOption = 19041;

	/**
	 * InvalidValueInJobOption in ADOJobOptions class
	 */
	public static int InvalidValueInJobOption = 19042;

	/**
	 * InvalidValueInJobOption2 in ADOJobOptions class
	 */
	public static int InvalidValueInJobOption2 = 19043;

	/**
	 * IntegerValueRequiredInJobOption in ADOJobOptions class
	 */
	public static int IntegerValueRequiredInJobOption = 19044;

	/**
	 * NoJobOptionsMapFound in ADOJobOptions class
	 */
	public static int NoJobOptionsMapFound = 19045;

	/**
	 * NoDistillerParamsMapFound in ADOJobOptions class
	 */
	public static int NoDistillerParamsMapFound = 19046;

	/**
	 * NoPageParamsMapFound in ADOJobOptions class
	 */
	public static int NoPageParamsMapFound = 19047;

	/**
	 * UnknownDataClassFound in ADOJobOptions class
	 */
	public static int UnknownDataClassFound = 19048;

	/**
	 * ConfigurationNotLoaded in ADOJobOptions class
	 */
	public static int ConfigurationNotLoaded = 19049;

	/**
	 * InvalidChangePermissions in ADOJobOptions class
	 */
	public static int InvalidChangePermissions = 19050;

	/**
	 * InvalidPrintPermissions in ADOJobOptions class
	 */
	public static int InvalidPrintPermissions = 19051;

	/**
	 * InvalidSecuritySettingChanges  in ADOJobOptions class
	 */
	public static int InvalidSecuritySettingChanges = 19052;

	/**
	 * NewJobOptionSettingsNotCreated  in ADOJobOptions class
	 */
	public static int NewJobOptionSettingsNotCreated = 19053;

	/**
	 * InvalidIntialViewSettingChanges  in ADOJobOptions class
	 */
	public static int InvalidIntialViewSettingChanges = 19054;

	/**
	 * JobOptionsSettingNotFound  in ADOJobOptions class
	 */
	public static int JobOptionsSettingNotFound = 19055;

	/**
	 * SecuritySettingNotFound in ADOJobOptions class
	 */
	public static int SecuritySettingNotFound = 19056;

	/**
	 * FilTypeSettingNotFound in ADOJobOptions class
	 */
	public static int FilTypeSettingNotFound = 19057;

	/**
	 * InvalidFileTypeSettingsChanges in ADOJobOptions class
	 */
	public static int InvalidFileTypeSettingsChanges = 19058;

	/**
	 * PDFExportNotSupportedInPostScriptVersion
	 */
	public static int PDFExportNotSupportedInPostScriptVersion = 19059;

	/*
	 * Error message for XMPFileIsNotCorrect 
	 */

	public static int CorruptXMPFile = 19060;

	/**
	 * FailedToGetPasswdFromCipher in Cipher class
	 */
	public static int FailedToGetPasswdFromCipher = 19061;

	/**
	 * error code used when issue with starting cache.
	 * Not able to start EhCache.
	 */
	public static final int PDFG_CACHE_INIT_FAILED = 19062;

	/**
	 * error code used when issue with storing objects in cache.
	 */
	public static final int PDFG_CACHE_STORE_OP_FAILED = 19063;

	/**
	 * error code used when not able to fetch object from cache.
	 */
	public static final int PDFG_CACHE_FETCH_OP_FAILED = 19064;

	/**
	 * error code used when not able to remove elemnt from cache.
	 */
	public static final int PDFG_CACHE_REMOVE_OP_FAILED = 19065;

    
	/********* Userdb errors ************/
	/**
	 * User Account retrieval from db is erroring
	 */
	public static int USER_ACCOUNTS_RETRIEVAL_ERROR = 30001;

	/**
	 * User with given username exists in db
	 */
	public static int USER_ALREADY_EXISTS = 30002;
	
	/**
	 * User credential (username or password) is incorrect
	 */
	public static int INVALID_USER_CRED = 30003;
	
	
	/*************** Html Error codes*********************************/

	public static int HTML_URL_INVALID_ERROR = 52018;
	/**
	 * This group is not final, so none of 52018, 52020, 15057, 52016 or 60001 is in the reflective
	 * map or set. 15057 and 60001 also lie outside the 52000 range of their neighbours.
	 */
	public static int HTML_CONVERSION_ERROR = 52020;
    /**
     * Not final, so this code is skipped by the reflective methods and can be reassigned.
     */
    public static int HTML_FONT_ERROR = 15057;
	/**
	 * Not final, so this code is skipped by the reflective methods.
	 */
	public static int JOB_TIMEOUT_ERROR = 52016;
    /**
     * Not final, so this code is skipped by the reflective methods.
     */
    public static int MSWORD_PRESERVE_MARKUP_ERROR = 60001;
	
	/**
	 * Gets a map of int (representing public static final integer fields in the class)
	 * to property key names. e.g. if 1001 represents ERROR_FILE_NOT_FOUND field 
	 * then key would be 1001 and the value would be 'ERROR_FILE_NOT_FOUND_1001'
	 * @return Map
	 */
	Map getIntegerToPropertyNameMap()
	{
		// Raw map from Integer code to "FIELDNAME_code". It is never null, and it is empty when no
		// field qualifies.
		Map result = new HashMap();

		// Only fields declared on the runtime class are scanned. On a subclass instance, the
		// constants declared in ErrorCode itself are not seen. The order of the array is
		// unspecified.
		Field[] fields = this.getClass().getDeclaredFields();
		for(int i=0; i< fields.length; i++)
		{
			Field field = fields[i];
			int modifiers = field.getModifiers();
			// Integer.TYPE is the primitive int. Boxed Integer fields, and the private logger and
			// the non-final int codes, fail the test below and are left out.
			Class fieldClz = field.getType();

			//check to see if the field is public, static and final
			if(Modifier.isPublic(modifiers) &&  Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) &&  fieldClz.equals(Integer.TYPE))
			{
				// A field that cannot be read is logged at trace level and skipped, so the map can
				// silently lack that code.
				try
				{
					// The fields are static, so the instance argument is ignored by getInt.
					int  fieldval = field.getInt(this);
					String name = field.getName(); 
					Integer key = new Integer(fieldval);
					// The left operand is a String, so '_' is appended as a character, not as its
					// numeric value. For example, PDG_MISSING_EXTENSION gives
					// "PDG_MISSING_EXTENSION_80002", and SUCCESS gives "SUCCESS_0".
					String value = name + '_' + fieldval;

					// If two fields share a value, the later one in the unspecified field order
					// wins. Which name ends up in the map is therefore not fixed.
					if(result.containsKey(key))
					{
						logger.debug("Overwriting key " + key);
					}

					result.put(key, value);
				}
				catch (IllegalArgumentException e) 
				{
					// A failed read is logged at trace level and the loop continues with the next
					// field.
					logger.trace(e.getMessage(), null, e);
				} 
				catch (IllegalAccessException e) 
				{
					logger.trace(e.getMessage(), null, e);
				}
			}
		}

		// Only public static final int fields of the runtime class are represented here.
		return result;
	}

	/**
	 * Utility function that returns the set of Error-Codes in string format,
	 *  belonging to this class.
	 * @return set of Error Code Strings
	 */
	public Set getErrorCodesSet()
	{
		// Holds codes as decimal strings, so SUCCESS appears as "0" and PDG_MISSING_EXTENSION as
		// "80002".
		Set errorCodesSet = new HashSet();

		// Uses the same field filter and the same runtime-class rule as
		// getIntegerToPropertyNameMap, so both return the same codes.
		Field[] fields = this.getClass().getDeclaredFields();
		for(int i=0; i< fields.length; i++)
		{
			Field field = fields[i];
			int modifiers = field.getModifiers();
			Class fieldClz = field.getType();

			//check to see if the field is public, static and final
			if(Modifier.isPublic(modifiers) &&  Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) &&  fieldClz.equals(Integer.TYPE))
			{
				try
				{
					int  fieldval = field.getInt(this);
					String key = String.valueOf(fieldval);

					// A repeated value is logged at debug level, but the set still keeps one
					// entry, so nothing is actually replaced.
					if(errorCodesSet.contains(key))
					{
						logger.debug("Overwriting key " + key);
					}

					errorCodesSet.add(key);
				}
				catch (IllegalArgumentException e) 
				{
					// An unreadable field is logged at trace level and left out of the set.
					logger.trace(e.getMessage(), null, e);
				} 
				catch (IllegalAccessException e) 
				{
					logger.trace(e.getMessage(), null, e);
				}
			}
		}

		// Never null; the set is empty when the runtime class declares no qualifying fields.
		return errorCodesSet;
	}

}
