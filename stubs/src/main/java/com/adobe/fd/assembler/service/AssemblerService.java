/*
 * Stand-in for the platform's assembler service (outside this code base): for each result that
 * the DDX names (<PDF result="name"> with <PDF source="key"/> children), merges the input
 * documents named by the sources, in order, with PDFBox.
 */
package com.adobe.fd.assembler.service;

import com.adobe.aemfd.docmanager.Document;
import com.adobe.fd.assembler.client.AssemblerOptionSpec;
import com.adobe.fd.assembler.client.AssemblerResult;
import com.adobe.fd.assembler.client.OperationException;
import com.adobe.standin.PlainPdf;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AssemblerService {

	/**
	 * Options are ignored here, so validateOnly still merges, and of the DDX only PDF result and
	 * source elements count; the platform's service only validates under validateOnly and supports
	 * much more DDX.
	 */
	public AssemblerResult invoke(Document ddx, Map<String, Object> inputs, AssemblerOptionSpec options) throws OperationException {
		AssemblerResult result = new AssemblerResult();
		try {
			NodeList pdfs = PlainPdf.parse(IOUtils.toByteArray(ddx.getInputStream())).getElementsByTagNameNS("*", "PDF");
			for (int i = 0; i < pdfs.getLength(); i++) {
				Element target = (Element) pdfs.item(i);
				if (target.getAttribute("result").isEmpty()) {
					continue;
				}
				PDFMergerUtility merger = new PDFMergerUtility();
				for (Node child = target.getFirstChild(); child != null; child = child.getNextSibling()) {
					if (child instanceof Element && "PDF".equals(child.getLocalName())) {
						String source = ((Element) child).getAttribute("source");
						Document input = (Document) inputs.get(source);
						if (input == null) {
							throw new IllegalArgumentException("No input document named " + source);
						}
						merger.addSource(input.getInputStream());
					}
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				merger.setDestinationStream(out);
				merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
				result.getDocuments().put(target.getAttribute("result"), new Document(out.toByteArray()));
			}
		} catch (Exception e) {
			throw new OperationException("The DDX could not be carried out", e);
		}
		return result;
	}
}
