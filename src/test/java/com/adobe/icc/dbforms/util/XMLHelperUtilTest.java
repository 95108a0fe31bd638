/*
 * Tests an XML helper that loads a document from bytes, a file path or a string, reads and changes
 * it by XPath, and writes it back out. It also covers static helpers that transform with a
 * classpath stylesheet, insert a subform into an XDP template, and set a duplicate flag in control
 * data. The main test chains load, edit, save and reload, so each later step checks the edits made
 * by the earlier ones. The static helpers take and return bytes, and their results are read back
 * through a fresh helper built from the returned string.
 */
package com.adobe.icc.dbforms.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.icc.dbforms.exceptions.ICCException;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.dom4j.Node;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMLHelperUtilTest {

	/**
	 * Holds two name elements and an amount with surrounding spaces, so the tests can check list
	 * order and that text comes back untrimmed.
	 */
	private static final String DATA = "<xfa:data xmlns:xfa=\"http://www.xfa.org/schema/xfa-data/1.0/\">"
			+ "<letter><name>Ann</name><name>Bob</name><amount> 5 </amount></letter></xfa:data>";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static byte[] bytes(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	@Test
	public void loadsReadsEditsAndSaves() throws Exception {
		XMLHelperUtil xml = new XMLHelperUtil(true);
		assertTrue(xml.loadXML(bytes(DATA)));
		// the xfa prefix is known to getNodeText/setNodeText through the constructor
		assertEquals(" 5 ", xml.getNodeText("/xfa:data/letter/amount"));
		// A path with no match yields an empty string, not null.
		assertEquals("", xml.getNodeText("/xfa:data/letter/missing"));
		xml.setNodeText("/xfa:data/letter/amount", "7");

		// A name() test matches the prefixed root without a registered prefix, so the same paths
		// also work on the reread helper made by the no-argument constructor.
		String letter = "/*[name()='xfa:data']/letter";
		assertEquals(2, xml.getList(letter + "/name").size());
		assertEquals("Bob", xml.getNodeValues(letter + "/name")[1]);
		Node added = xml.addNode(letter, "city", "Paris");
		// When a child of that name already exists, addNode returns it and does not overwrite its
		// text, so the node keeps the first value.
		assertSame(added, xml.addNode(letter, "city", "Rome"));
		assertEquals("Paris", added.getText());
		// setOrAddNodeText changes the existing city node and creates the missing zip node.
		xml.setOrAddNodeText(letter, "city", "Lyon");
		xml.setOrAddNodeText(letter, "zip", "69000");
		// A parent path with no match gives null, and an XPath that does not parse makes getNode
		// and getList return null instead of throwing.
		assertNull(xml.addNode("/nowhere", "x", "y"));
		assertNull(xml.getNode("/[bad"));
		assertNull(xml.getList("/[bad"));

		File file = tmp.newFile("out.xml");
		// The document is written to disk and reread so the three edits are checked after a round
		// trip: amount 7, city Lyon, zip 69000.
		xml.write2File(file.getPath());
		XMLHelperUtil reread = new XMLHelperUtil();
		assertTrue(reread.loadXML(file.getPath()));
		assertEquals("7|Lyon|69000", reread.getNodeText(letter + "/amount") + "|" + reread.getNodeText(letter + "/city")
				+ "|" + reread.getNodeText(letter + "/zip"));
		// getXML returns the current document as bytes, and here those bytes build a third helper
		// through the string constructor.
		XMLHelperUtil fromBytes = new XMLHelperUtil(new String(xml.getXML(), StandardCharsets.UTF_8));
		assertEquals("Lyon", fromBytes.getNodeText(letter + "/city"));

		// A failed load returns false and leaves the previously loaded document in place, so the
		// amount still reads 7.
		assertFalse(reread.loadXML(bytes("<broken>")));
		assertFalse(reread.loadXML(tmp.getRoot().getPath() + "/none.xml"));
		assertEquals("7", reread.getNodeText(letter + "/amount"));
	}

	@Test
	public void transformsWithClasspathStylesheet() {
		// The stylesheet is found on the classpath by this relative name. The expected output is
		// exactly the names element, with no XML declaration in front.
		byte[] out = XMLHelperUtil.xslTransform(DATA, "com/adobe/icc/dbforms/util/names.xsl");
		assertEquals("<names><n>Ann</n><n>Bob</n></names>", new String(out, StandardCharsets.UTF_8));
	}

	@Test
	public void addsFormbridgeToTheFirstTemplateSubform() {
		String xdp = "<xdp:xdp xmlns:xdp=\"http://ns.adobe.com/xdp/\"><template><subform name=\"form1\"/>"
				+ "<subform name=\"other\"/></template></xdp:xdp>";
		// The formbridge subform is added only under the first template subform, so exactly one
		// exists in the whole document.
		XMLHelperUtil result = new XMLHelperUtil(new String(XMLHelperUtil.addFormbridge(bytes(xdp)),
				StandardCharsets.UTF_8));
		assertEquals(1, result.getList("//subform[@name='form1']/subform[@name='formbridge']").size());
		assertEquals(1, result.getList("//subform[@name='formbridge']").size());

		// Without a template, the document comes back with no subform added and its other content
		// kept.
		String noTemplate = "<xdp:xdp xmlns:xdp=\"http://ns.adobe.com/xdp/\"><config/></xdp:xdp>";
		XMLHelperUtil unchanged = new XMLHelperUtil(new String(XMLHelperUtil.addFormbridge(bytes(noTemplate)),
				StandardCharsets.UTF_8));
		assertEquals(0, unchanged.getList("//subform").size());
		assertEquals(1, unchanged.getList("/*[name()='xdp:xdp']/config").size());
	}

	@Test
	public void marksDuplicateInControlData() {
		// The existing duplicate element holds false and must read true after marking.
		String icc = "<icc:icc xmlns:icc=\"http://www.adobe.com/icc\"><icc:meta><duplicate>false</duplicate></icc:meta></icc:icc>";
		XMLHelperUtil marked = new XMLHelperUtil(new String(XMLHelperUtil.markDuplicate(bytes(
				"<xfa:data xmlns:xfa=\"http://www.xfa.org/schema/xfa-data/1.0/\"><letter>" + icc + "</letter></xfa:data>")),
				StandardCharsets.UTF_8));
		assertEquals("true", marked.getNodeText("//*[name()='icc:meta']/duplicate"));

		// without the xfa:data wrapper, and without meta/duplicate nodes: they are created
		XMLHelperUtil created = new XMLHelperUtil(new String(XMLHelperUtil.markDuplicate(bytes(
				"<letter><icc:icc xmlns:icc=\"http://www.adobe.com/icc\"/></letter>")), StandardCharsets.UTF_8));
		assertEquals("true", created.getNodeText("//*[name()='icc:meta']/duplicate"));

		// Input that does not parse, and input with no icc element to mark, both fail with the
		// same message code.
		for (String bad : new String[] { "<letter>", "<letter><meta/></letter>" }) {
			try {
				XMLHelperUtil.markDuplicate(bytes(bad));
				fail(bad);
			} catch (ICCException e) {
				assertEquals("ALC-ACM-003-005", e.getMessageCode());
			}
		}
	}
}
