/*
 * Part of the stand-ins for the platform's forms and output services (renderers that are not part
 * of this code base): reads a form template and its data, and writes a plain PDF with PDFBox that
 * shows the template's name and each data value.
 */
package com.adobe.standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class PlainPdf {

	private PlainPdf() {
	}

	public static Element parse(byte[] xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
	}

	/** The name of the template's first named subform, or the fallback. */
	public static String templateName(byte[] xdp, String fallback) throws Exception {
		NodeList subforms = parse(xdp).getElementsByTagNameNS("*", "subform");
		for (int i = 0; i < subforms.getLength(); i++) {
			String name = ((Element) subforms.item(i)).getAttribute("name");
			if (!name.isEmpty()) {
				return name;
			}
		}
		return fallback;
	}

	/** The data root that an XDP carries in its datasets, as XML, or null if it has none. */
	public static byte[] exportData(byte[] xdp) throws Exception {
		NodeList data = parse(xdp).getElementsByTagNameNS("*", "data");
		for (int i = 0; i < data.getLength(); i++) {
			if ("datasets".equals(data.item(i).getParentNode().getLocalName())) {
				for (Node child = data.item(i).getFirstChild(); child != null; child = child.getNextSibling()) {
					if (child instanceof Element) {
						StringWriter out = new StringWriter();
						TransformerFactory.newInstance().newTransformer().transform(new DOMSource(child), new StreamResult(out));
						return out.toString().getBytes("UTF-8");
					}
				}
			}
		}
		return null;
	}

	/** A PDF showing the template's name and a "name: value" line for each data value. */
	public static byte[] render(String templateName, byte[] xmlData) throws Exception {
		List<String> lines = new ArrayList<String>();
		lines.add(templateName);
		// Empty or absent data gives a PDF with only the template name, where the platform renders
		// the blank form.
		if (xmlData != null && xmlData.length > 0) {
			collectValues(parse(xmlData), lines);
		}
		return write(lines);
	}

	private static void collectValues(Element element, List<String> lines) {
		boolean leaf = true;
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				leaf = false;
				collectValues((Element) child, lines);
			}
		}
		String value = element.getTextContent().trim();
		if (leaf && !value.isEmpty()) {
			lines.add(element.getLocalName() + ": " + value);
		}
	}

	private static byte[] write(List<String> lines) throws IOException {
		PDDocument document = new PDDocument();
		try {
			PDPage page = null;
			PDPageContentStream content = null;
			float y = 0;
			for (String line : lines) {
				if (content == null || y < 50) {
					if (content != null) {
						content.endText();
						content.close();
					}
					page = new PDPage();
					document.addPage(page);
					content = new PDPageContentStream(document, page);
					content.beginText();
					content.setFont(PDType1Font.HELVETICA, 11);
					y = page.getMediaBox().getHeight() - 50;
					content.newLineAtOffset(50, y);
				}
				// Characters outside printable ASCII become '?', since showText with the standard
				// Helvetica font fails on characters its encoding lacks; the platform's renderers
				// print them with the template's fonts.
				content.showText(line.replaceAll("[^\\x20-\\x7E]", "?"));
				content.newLineAtOffset(0, -15);
				y -= 15;
			}
			content.endText();
			content.close();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			document.save(out);
			return out.toByteArray();
		} finally {
			document.close();
		}
	}
}
