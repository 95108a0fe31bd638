/*
 * Bundles a rendered PDF response with the letter state around it: the original and latest Letter,
 * the initial XML, a DataDictionaryInstance and a reload flag. The constructor copies every
 * inherited field from a given PDFResponseType, so a CCRResponse can be used wherever that
 * response is expected while also carrying the letter data. Apart from the constructor, the class
 * only stores and returns values.
 */
package com.adobe.icc.render.obj;

import com.adobe.dct.transfer.DataDictionaryInstance;
import com.adobe.icc.dbforms.obj.Letter;

public class CCRResponse extends PDFResponseType {
	
	private static final long serialVersionUID = -2045531277377995667L;

	private Letter originalLetter;
	private Letter latestLetter;
	
	private String initialXml = null;
	
	private DataDictionaryInstance dataDictionaryInstance = null;
	private PDFResponseType pdfResponseType;
	/**
	 * Indicates whether any changes occurred using the modules, requiring re-rendering of the letter
	 */
	private boolean reload;
	
	/**
	 * When pdfResponseType is null, the inherited fields keep their defaults, all null, and only
	 * the letter fields and the flag are set.
	 */
	public CCRResponse(PDFResponseType pdfResponseType, DataDictionaryInstance dataDictionaryInstance, String initialXML, Letter latestLetter, Letter originalLetter, boolean reload) {
			this.originalLetter = originalLetter;
			this.latestLetter = latestLetter;
			this.initialXml = initialXML;
			this.dataDictionaryInstance = dataDictionaryInstance;
			this.pdfResponseType = pdfResponseType;
			this.reload = reload;
			if (pdfResponseType != null) {
				// The source errorcode string is parsed twice, once to look up the text and once
				// to map the code again. Integer.parseInt throws NumberFormatException if that
				// string is null or not a decimal integer, so the source must carry a numeric
				// code.
				setErrortextFromCode(Integer.parseInt(pdfResponseType.getErrorcode()));
				setErrorcode(Integer.parseInt(pdfResponseType.getErrorcode()));
				// The PDFFile and the two maps are shared by reference with the source, not
				// copied, so later changes to them show through both objects.
				setFile(pdfResponseType.getFile());
				setFilelength(pdfResponseType.getFilelength());
				setFilename(pdfResponseType.getFilename());
				setSomToDataBinding(pdfResponseType.getSomToDataBinding());
				setTaFieldOrderMap(pdfResponseType.getTaFieldOrderMap());
				setExtendedLayoutPath(pdfResponseType.getExtendedLayoutPath());
			}
	}
	
	public String getInitialXml() {
		return initialXml;
	}
	public void setInitialXml(String initialXml) {
		this.initialXml = initialXml;
	}
	public Letter getOriginalLetter() {
		return originalLetter;
	}
	public void setOriginalLetter(Letter originalLetter) {
		this.originalLetter = originalLetter;
	}
	public Letter getLatestLetter() {
		return latestLetter;
	}
	public void setLatestLetter(Letter latestLetter) {
		this.latestLetter = latestLetter;
	}
	public DataDictionaryInstance getDataDictionaryInstance() {
		return dataDictionaryInstance;
	}
	public void setDataDictionaryInstance(
			DataDictionaryInstance dataDictionaryInstance) {
		this.dataDictionaryInstance = dataDictionaryInstance;
	}
	
	public boolean isReload() {
		return reload;
	}
	public void setReload(boolean reload) {
		this.reload = reload;
	}
	

}
