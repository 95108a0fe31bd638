/*
 * Declares two barcode operations: decode reads an image document into a DOM result shaped by
 * Boolean extraction flags and an output CharSet, and extractToXML splits such a DOM into a list
 * of DOM documents using Delimiter separators and an XMLFormat.
 */
package com.adobe.fd.bcf.api;

import java.util.List;

import org.w3c.dom.Document;

public interface BarcodedFormsService {

	/** Decode data from image. */
	public Document decode(com.adobe.aemfd.docmanager.Document imgInputDocument, Boolean extractContentsOfBarcode, Boolean extractFieldValues, Boolean extractImageData, Boolean extractCompositeData, Boolean extractBarcodeDimensions,
			Boolean extractOrphanedFields, Boolean extractSymbolName, Boolean extractFormID, CharSet outputCharSet) throws Exception;

	/** Extract decoded data to XML. */
	public List<Document> extractToXML(Document decodedData, Delimiter columnDelimiter, Delimiter rowDelimiter, XMLFormat xmlFormat) throws Exception;
}
