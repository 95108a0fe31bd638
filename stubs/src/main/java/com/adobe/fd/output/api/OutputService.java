/*
 * Stand-in for the platform's output service (a renderer outside this code base): renders the
 * template into a plain PDF that shows the template's name and the data's values.
 */
package com.adobe.fd.output.api;

import com.adobe.aemfd.docmanager.Document;
import com.adobe.standin.PlainPdf;

import org.apache.commons.io.IOUtils;

public class OutputService {

	/**
	 * Throws plain Exception here, where the platform's method declares OutputServiceException.
	 */
	public Document generatePDFOutput(Document template, Document data, PDFOutputOptions options) throws Exception {
		byte[] xdp = IOUtils.toByteArray(template.getInputStream());
		return new Document(PlainPdf.render(PlainPdf.templateName(xdp, "template"), IOUtils.toByteArray(data.getInputStream())));
	}
}
