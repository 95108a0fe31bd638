package com.adobe.pdfg.service.api;

import com.adobe.aemfd.docmanager.Document;
import com.adobe.pdfg.exception.ConversionException;
import com.adobe.pdfg.exception.FileFormatNotSupportedException;
import com.adobe.pdfg.exception.InvalidParameterException;
import com.adobe.pdfg.result.CreatePDFResult;

import java.util.Map;

/**
 * PDFG Distiller API using which PDFs can be created from various type of
 * documents.
 */
public interface DistillerService
{

	/**
	 *  Creates a PDF document with given inputs
	 *  @param input A Document that would undergo the PDF creation process
	 *  @param jobOptionName A option that has details how the PDF creation would take place
	 *  @param securitySettingName The security setting to be applied
	 *  @param filetypeSettingName The filetype setting to be applied
	 *  @param confXML The configuration XML that has to be applied
	 *  @param crxml the cr xml
	 *  @return Returns the created PDF document and related information in a map
     *  @throws ConversionException
     *  @throws InvalidParameterException
     *  @throws FileFormatNotSupportedException
	 */
	public Map createPDF(Document input, String jobOptionName, String securitySettingName, 
			String filetypeSettingName, Document confXML, Document crxml) 
    throws ConversionException, InvalidParameterException, FileFormatNotSupportedException;	
    
    /**
     *  Creates a PDF document with given inputs
	 *  @param input A Document that would undergo the PDF creation process
	 *  @param jobOptionName A option that has details how the PDF creation would take place
	 *  @param securitySettingName The security setting to be applied
	 *  @param filetypeSettingName The filetype setting to be applied
	 *  @param confXML The configuration XML that has to be applied
	 *  @param crxml the cr xml
     *  @return Returns the result of the PDF creation
	 */
    public CreatePDFResult createPDF2(Document input, String jobOptionName, String securitySettingName, 
			String filetypeSettingName, Document confXML, Document crxml) 
    throws ConversionException, InvalidParameterException, FileFormatNotSupportedException;

}
