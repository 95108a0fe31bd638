/*
 * Declares the letter rendering operations. Most come in pairs that take either a path string or a
 * Letter object. Rendering choices arrive either as separate boolean flags or as one
 * LetterRenderOptionsSpec. The byte-array variants return only PDF bytes and take a single
 * interactive flag.
 */
package com.adobe.icc.ddg.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.dbforms.obj.LetterRenderOptionsSpec;
import com.adobe.icc.render.obj.PDFResponseType;

import java.util.Map;

public interface LetterRenderService {

	/**
	 * Fields in an interface are implicitly public static final, so these keys are constants
	 * shared by every implementation.
	 */
	public static String XML_DATA_KEY = "xmlData";
	public static String LAYOUT_TEMPLATE_KEY = "layoutTemplate";

	public String getExtendedLayoutPath(String letterDRUrl, String baseLayoutPath, boolean forOnDemand) throws ICCException;

	/**
	 * Renders the letter and returns the PDF response.
	 * 
	 * @param drPath
	 * @param xmlData
	 * @return
	 * @throws ICCException
	 */
	public PDFResponseType renderLetter(String drPath, String xmlData,
			boolean includeConstraints, boolean setNeedsAppearance, boolean flattenPdf)
			throws ICCException;


	/**
	 * Same as the five-argument path overload, plus an includeAttachments flag.
	 */
	public PDFResponseType renderLetter(String drPath, String xmlData,
			boolean includeConstraints, boolean setNeedsAppearance, boolean flattenPdf,
			boolean includeAttachments)
			throws ICCException;

	public PDFResponseType renderLetter(Letter letter, String xmlData,
			boolean includeConstraints, boolean setNeedsAppearance, boolean flattenPdf)
			throws ICCException;


	public PDFResponseType renderLetter(Letter letter, String xmlData,
			boolean includeConstraints, boolean setNeedsAppearance, boolean flattenPdf,
			boolean includeAttachments)
			throws ICCException;

	public PDFResponseType renderLetter(Letter letter, String xmlData,
			LetterRenderOptionsSpec letterRenderOpts)
			throws ICCException;

	/**
	 * Returns bare PDF bytes instead of a PDFResponseType, with one interactive flag in place of
	 * the three separate flags.
	 */
	public byte[] renderLetter(Letter letter, String xmlData, boolean interactive) throws ICCException;


	public PDFResponseType renderLetter(String drPath, String xmlData,
			LetterRenderOptionsSpec letterRenderOpts)
			throws ICCException;

	public byte[] renderLetter(String drPath, String xmlData, boolean interactive) throws ICCException;

	/**
	 * Returns a String-keyed map instead of a PDF. The boolean overloads take only
	 * includeConstraints; the others take a LetterRenderOptionsSpec.
	 */
	public Map<String, Object> processLetter(String letterDr, String xmlData, boolean includeConstraints)
			throws ICCException;

	public Map<String, Object> processLetter(Letter letter, String xmlData, boolean includeConstraints)
			throws ICCException;

	public Map<String, Object> processLetter(Letter letter, String xmlData, LetterRenderOptionsSpec renderOpts)
			throws ICCException;

	public Map<String, Object> processLetter(String letterDr, String xmlData, LetterRenderOptionsSpec renderOpts)
			throws ICCException;

	/**
	 * Takes two separate maps, one of variable values and one of context data, and returns an XML
	 * string.
	 */
	public String serializeDataElementsToXML(String modelDrPath, Map<String, Object> variableValueMap,
			Map<String, Object> contextDataMap) throws ICCException;

}
