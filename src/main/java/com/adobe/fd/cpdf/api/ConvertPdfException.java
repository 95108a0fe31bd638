package com.adobe.fd.cpdf.api;

/**
 * Exception thrown on errors encountered in convert pdf service operations
 *
 */
public abstract class ConvertPdfException extends Exception{

	/**
	 * Abstract, so a concrete subclass is thrown; constructors only forward to Exception.
	 */
	public ConvertPdfException(){
		super();
	}
	public ConvertPdfException(Exception ex){
		super(ex);
	}
	public ConvertPdfException(String reason, Throwable cause){
		super(reason, cause);
	}
	public ConvertPdfException(String reason){
		super(reason);
	}
	
}
