package com.adobe.icc.ddg.api;

import com.adobe.icc.render.obj.PDFResponseType;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The Interface CoreService.
 */
public interface CoreService {

	/**
	 * Gets the attachment docs.
	 * 
	 * @param doc
	 *            the doc
	 * @return the attachment docs
	 * @throws IOException
	 */
	public List<Object> getAttachmentDocs(String doc) throws IOException;

	/**
	 * Gets the attachment docs.
	 * 
	 * @param doc
	 *            the doc
	 * @return the attachment docs
	 * @throws IOException
	 */
	public List<Object> getAttachmentDocs(byte[] doc) throws IOException;

	/**
	 * Adds the attachments.
	 * 
	 * @param pdfResponse
	 *            the pdf response
	 * @param doc
	 *            the doc
	 * @throws IOException
	 */
	public void addAttachments(PDFResponseType pdfResponse, byte[] doc) throws IOException;

	/**
	 * Adds the attachments.
	 * 
	 * @param pdfContent
	 *            the pdf content
	 * @param attachments
	 *            the attachments
	 * @return the byte[]
	 * @throws IOException
	 */
	public byte[] addAttachments(byte[] pdfContent, List<Object> attachments) throws IOException;

	/**
	 * Get basic metadata related to instance.
	 */

	public Map getBasicInstanceData(String instanceId, String repoId) throws Exception;

	/**
	 * Render xdp to interactive PDF
	 */

	public byte[] render(String locale, byte[] xmlData, byte[] xdpData) throws Exception;

	/**
	 * * Constructs form document from provided xml and xdp data.
	 */

	public Object getDocument(byte[] xmlData, String xdpData) throws Exception;

	/**
	 * * Get current user's attributes as map.
	 */

	public java.util.Map getCurrentUserAsMap() throws Exception;
}
