/*
 * Defines the numeric result codes shared by the render services and maps each one to a message
 * and to a two-character code string.
 */
package com.adobe.icc.render;

/**
 * Standard error codes and messages used by the render services.
 */
public class RenderServiceCodes {
	
	/**
	 * The values are not contiguous: 0 to 3, then 20, 50 and 98. The string 99 appears only as the
	 * code for unknown values.
	 */
	public final static int CODE_SUCCESS = 0;
	public final static int CODE_UNKNOWN_FORM =1;
	public final static int CODE_GENERAL = 98;
	public final static int CODE_INVALID_PDF = 2;
	public final static int CODE_SERVER_ERROR = 3;
	public final static int CODE_ASSEMBLER = 20;
	public final static int CODE_INVALID_DATA = 50;

	/**
	 * Error Message Codes 
	 * */
	public final static String getMessage(int code) {
		// Any value outside the constants, such as 4 or 99, falls through to the default message.
		String sReturnCode = null;
	    switch (code) {
	    	case CODE_SUCCESS :
				sReturnCode = "Request processed correctly";
				break;
			
			case CODE_UNKNOWN_FORM :
				sReturnCode = "Form not present";
				break;
			
			case CODE_INVALID_PDF :
				sReturnCode = "Invald PDF passed";
				break;
			
			case CODE_SERVER_ERROR :
				sReturnCode = "An Adobe Server error occurred";
				break;

			case CODE_ASSEMBLER :
				sReturnCode = "An error was encountered during the assembly of the document";
				break;

			case CODE_INVALID_DATA :
				sReturnCode = "Invalid or missing XML-Data";
				break;

			case CODE_GENERAL :
				sReturnCode = "General Error";
				break;
	
			default :
				sReturnCode = "Unknown error code!!";
    	}
    	return sReturnCode;
	}

	public final static String getCode(int code) {
		// Zero padding comes from the literals, so getCode(3) gives 03 and getCode(20) gives 20,
		// while any unknown value gives 99.
		String sReturnCode = null;
	    switch (code) {
	    	case CODE_SUCCESS :
				sReturnCode = "00";
				break;
			
			case CODE_UNKNOWN_FORM :
				sReturnCode = "01";
				break;
			
			case CODE_INVALID_PDF :
				sReturnCode = "02";
				break;
			
			case CODE_SERVER_ERROR :
				sReturnCode = "03";
				break;
 
			case CODE_ASSEMBLER :
				sReturnCode = "20";
				break;

			case CODE_INVALID_DATA :
				sReturnCode = "50";
				break;

			case CODE_GENERAL :
				sReturnCode = "98";
				break;
	
			default :
				sReturnCode = "99";
    	}
    	return sReturnCode;
	}
}
