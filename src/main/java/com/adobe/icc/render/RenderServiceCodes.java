package com.adobe.icc.render;

/**
 * Standard error codes and messages used by the render services.
 */
public class RenderServiceCodes {
	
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
		String sReturnCode = null;
	    switch (code) {
	    	case 0 :
				sReturnCode = "Request processed correctly";
				break;
			
			case 1 :
				sReturnCode = "Form not present";
				break;
			
			case 2 :
				sReturnCode = "Invald PDF passed";
				break;
			
			case 3 :
				sReturnCode = "An Adobe Server error occurred";
				break;

			case 20 :
				sReturnCode = "An error was encountered during the assembly of the document";
				break;

			case 50 :
				sReturnCode = "Invalid or missing XML-Data";
				break;

			case 98 :
				sReturnCode = "General Error";
				break;
	
			default :
				sReturnCode = "Unknown error code!!";
    	}
    	return sReturnCode;
	}

	public final static String getCode(int code) {
		String sReturnCode = null;
	    switch (code) {
	    	case 0 :
				sReturnCode = "00";
				break;
			
			case 1 :
				sReturnCode = "01";
				break;
			
			case 2 :
				sReturnCode = "02";
				break;
			
			case 3 :
				sReturnCode = "03";
				break;
 
			case 20 :
				sReturnCode = "20";
				break;

			case 50 :
				sReturnCode = "50";
				break;

			case 98 :
				sReturnCode = "98";
				break;
	
			default :
				sReturnCode = "99";
    	}
    	return sReturnCode;
	}
}
