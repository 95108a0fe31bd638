package com.adobe.pdfg.result;

import com.adobe.aemfd.docmanager.Document;

import java.io.Serializable;

public class HtmlToPdfResult
	implements Serializable
{

	private static final long serialVersionUID = -6351299721560173809L;

	/**
	 * Null until setCreatedDocument is called, so getCreatedDocument can return null.
	 */
	private Document m_CreatedDocument = null;

	/**
	 * @return the created Document
	 */
	public Document getCreatedDocument()
	{
		return m_CreatedDocument;
	}

	/**
	 * @param document set the created document
	 */
	public void setCreatedDocument(Document document)
	{
		m_CreatedDocument = document;
	}
}
