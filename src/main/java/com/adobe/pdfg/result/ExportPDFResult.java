package com.adobe.pdfg.result;

import com.adobe.aemfd.docmanager.Document;

import java.io.Serializable;

public class ExportPDFResult
	implements Serializable
{


	private static final long serialVersionUID = -100209020366121108L;

	/**
	 * Null until setConvertedDocument is called, so callers of the getter must handle null.
	 */
	private Document m_ConvertedDocument = null;

	/**
	 * @return the converted Document
	 */
	public Document getConvertedDocument()
	{
		return m_ConvertedDocument;
	}

	/**
	 * @param document set the converted document
	 */
	public void setConvertedDocument(Document document)
	{
		m_ConvertedDocument = document;
	}
}
