/*
 * Stand-in for the platform's forms service (a renderer outside this code base): renders the
 * template found under the content root into a plain PDF that shows the template's name and the
 * data's values, and exports the data that an XDP carries.
 */
package com.adobe.fd.forms.api;

import com.adobe.aemfd.docmanager.Document;
import com.adobe.standin.PlainPdf;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.io.IOUtils;

public class FormsService {

	public Document renderPDFForm(String urlOrFileName, Document data, PDFFormRenderOptions options) throws FormsServiceException {
		try {
			byte[] xdp = Files.readAllBytes(new File(options.getContentRoot(), urlOrFileName).toPath());
			byte[] xml = IOUtils.toByteArray(data.getInputStream());
			return new Document(PlainPdf.render(PlainPdf.templateName(xdp, urlOrFileName), xml));
		} catch (Exception e) {
			throw new FormsServiceException("Could not render " + urlOrFileName, e);
		}
	}

	public Document exportData(Document xdp, DataFormat dataFormat) throws FormsServiceException {
		try {
			// Only an XDP given as XML is read and dataFormat is ignored; the platform's
			// exportData also takes PDF forms.
			byte[] data = PlainPdf.exportData(IOUtils.toByteArray(xdp.getInputStream()));
			return data == null ? null : new Document(data);
		} catch (Exception e) {
			throw new FormsServiceException("Could not export the data", e);
		}
	}
}
