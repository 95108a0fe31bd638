/*
 * Carries the result of a render: a status code and message, the file name and length, the PDFFile
 * itself, and two maps plus a layout path that are passed along unchanged. The code and the text
 * are both set from one int through RenderServiceCodes, which turns it into the stored code string
 * and the message. setErrortext can set the text directly instead. All fields start null, and
 * every setter stores the given reference as it is.
 */
package com.adobe.icc.render.obj;

import com.adobe.icc.render.RenderServiceCodes;

import java.io.Serializable;
import java.util.Map;

public class PDFResponseType implements Serializable{

	private static final long serialVersionUID = -8492311559205932314L;

	// Fehlercode
	private String errorcode;

	// Fehlermeldung
	private String errortext;
	private String filename;
	// Dateilaenge
	private Integer filelength;
	
	private PDFFile File;
	
	private Map<String, Integer> taFieldOrderMap;
	private Map<String, Map<String, String>> somToDataBinding;
	private String extendedLayoutPath;
	/**
	 * @return the errortext
	 */
	public String getErrortext() {
		return errortext;
	}

	/**
	 * Call this with the same int as setErrorcode so the text and the code describe the same
	 * result. CCRResponse does so.
	 */
	public void setErrortextFromCode(int errorCode)
	{
		// set the error Text from Code Id
		this.errortext = RenderServiceCodes.getMessage(errorCode);
	}


	/**
	 * @param errorText the errortext to set
	 */
	
	public void setErrortext(String errorText)
	{
		this.errortext = errorText;
	}
	
	/**
	 * @return the errorcode
	 */
	public String getErrorcode() {
		return errorcode;
	}
	
	/**
	 * The int itself is not stored. Only the string that RenderServiceCodes.getCode returns is
	 * kept, and CCRResponse later parses that string back to an int.
	 */
	public void setErrorcode(int errorCode) {
		this.errorcode = RenderServiceCodes.getCode(errorCode);
	}

	/**
	 *  get the length of the object
	 */
	public Integer getFilelength() {
		return filelength;
	}
	
	public void setFilelength (Integer dateilaenge)
	{
		filelength = dateilaenge;
	}
	
	/**
	 * get the name of the filename
	 */
	public String getFilename() {
		return filename;
	}
	
	public void setFilename (String dateiname)
	{
		filename = dateiname;
	}
		

	public void setFile (PDFFile file)
	{
		this.File = file;
	}
	
	public PDFFile getFile () 
 	{
 		return this.File;
 	}

	public Map<String, Integer> getTaFieldOrderMap() {
		return taFieldOrderMap;
	}

	public void setTaFieldOrderMap(Map<String, Integer> taFieldOrderMap) {
		this.taFieldOrderMap = taFieldOrderMap;
	}

	public Map<String, Map<String, String>> getSomToDataBinding() {
		return somToDataBinding;
	}

	public void setSomToDataBinding(
			Map<String, Map<String, String>> somToDataBinding) {
		this.somToDataBinding = somToDataBinding;
	}

/**
 * @param extendedLayoutPath the extendedLayoutPath to set
 */
public void setExtendedLayoutPath(String extendedLayoutPath) {
    this.extendedLayoutPath = extendedLayoutPath;
}
/**
 * @return the extendedLayoutPath
 */
public String getExtendedLayoutPath() {
    return this.extendedLayoutPath;
}

	
}
