/*
 * Tests XMLHelperUtil on a small XFA data document. It covers loading from bytes, XPath reads and
 * edits, adding nodes, writing to a file and reloading, a string round trip and an XSL transform
 * with a classpath stylesheet. The second test checks that addFormbridge adds one formbridge
 * subform under the first template subform.
 */
package com.adobe.dct.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.dom4j.Node;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMLHelperUtilTest {

    private static final String DATA = "<xfa:data xmlns:xfa=\"http://www.xfa.org/schema/xfa-data/1.0/\">"
            + "<dd><name>Ann</name><name>Bob</name></dd></xfa:data>";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void loadsReadsEditsSavesAndTransforms() throws Exception {
        XMLHelperUtil xml = new XMLHelperUtil();
        // Registers the XDP namespaces so the xfa prefix resolves in the paths that follow.
        xml.initXDPNameSpace();
        assertTrue(xml.loadXML(DATA.getBytes(StandardCharsets.UTF_8)));
        // The first of the two name nodes is read.
        assertEquals("Ann", xml.getNodeText("/xfa:data/dd/name"));
        xml.setNodeText("/xfa:data/dd/name", "Eve");

        // Matching by name() needs no bound prefix, which the reread helper below never sets up.
        String dd = "/*[name()='xfa:data']/dd";
        Node added = xml.addNode(dd, "city", "Paris");
        // A second addNode under the same parent returns the node the first call added rather than
        // a new one.
        assertSame(added, xml.addNode(dd, "city", "Rome"));
        xml.setOrAddNodeText(dd, "city", "Lyon");
        // Returns null when the parent path matches nothing.
        assertNull(xml.setOrAddNodeText("/nowhere", "x", "y"));
        // Only the first name was changed to Eve, and the second stays Bob.
        assertEquals("Eve,Bob", String.join(",", xml.getNodeValues(dd + "/name")));

        File file = tmp.newFile("dd.xml");
        xml.write2File(file.getPath());
        XMLHelperUtil reread = new XMLHelperUtil();
        assertTrue(reread.loadXML(file.getPath()));
        // The city text set by setOrAddNodeText survived writing and reloading.
        assertEquals("Lyon", reread.getNodeText(dd + "/city"));
        assertEquals("Eve", new XMLHelperUtil(reread.saveXMLasString()).getNodeText(dd + "/name"));

        byte[] out = XMLHelperUtil.xslTransform(DATA, "com/adobe/icc/dbforms/util/names.xsl");
        // The output has no XML declaration, as the exact expected string shows.
        assertEquals("<names><n>Ann</n><n>Bob</n></names>", new String(out, StandardCharsets.UTF_8));
    }

    @Test
    public void addsFormbridgeToTheFirstTemplateSubform() {
        String xdp = "<xdp:xdp xmlns:xdp=\"http://ns.adobe.com/xdp/\"><template><subform name=\"form1\"/></template></xdp:xdp>";
        XMLHelperUtil result = new XMLHelperUtil(new String(XMLHelperUtil.addFormbridge(xdp.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8));
        assertEquals(1, result.getList("//subform[@name='form1']/subform[@name='formbridge']").size());
    }
}
