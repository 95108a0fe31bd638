package com.adobe.dct.util;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.XPath;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

/**
	This is a collection of convenience functions to handle xml using the dom4j
	library as the backend for everything. To change to other xml libs like jdom,
	xerces only this class must be adapted.
	<p>
	For smaller xml small xml data packages the DOM model with dom4j is to
	prefer over other xml processing libraries like sax, stax and jdom because
	of the imense support it offers for selecting and adding nodes.
	<p>
	Be aware that only xpath without namespace definition selection (like
	"/doc") will work. For those xpaths which contain namespace info (like
	"xdp:xfa/...") call first the addNS() method, so that the internal
	hashtaqble is filled with the name space prefix to uri mappings.
	<p>
	TODO: Check the influence of <> in the text node data. This may be a
	problem when assigning the text node.

 */
public final class XMLHelperUtil {
    private Document oXMLDOM = null;
    /**
     * These prefix mappings are read only by getNodeText and setNodeText. getNode and getList
     * ignore them.
     */
    private Map oHashMapForNS = null;

    private static final Logger log = LoggerFactory.getLogger(XMLHelperUtil.class.getName());

    /**
            Empty constructor. Helper map to store namespace data is initialized to
            be ready for action.
     */
    public XMLHelperUtil() {
        oHashMapForNS = new HashMap();
    }

    /**
            Create a helper around the given XML DOM document.
     */
    public XMLHelperUtil(Document oXMLDOC) {
        oXMLDOM = oXMLDOC;
        oHashMapForNS = new HashMap();
    }

    /**
     * Create an XMLHelperUtil based on the contents of the xml string. The
     * oXMLDOM instance variable will be set to a Document based on this
     * parameter.
     */
    public XMLHelperUtil(String xml) {
        oHashMapForNS = new HashMap();
        try {
            SAXReader reader = new SAXReader();
            // Disabling external general and parameter entities stops entity declarations in the
            // input from pulling in outside files or URLs while parsing.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document document = reader.read(new StringReader(xml));
            // When parsing fails, oXMLDOM stays null and the error is only logged. The constructor
            // never throws.
            oXMLDOM = document.getDocument();
        } catch (Exception e) {
            log.warn("Unable to create Node.");
            log.error("Error in Parsing text. ", e);
        }
    }

    /**
     * Checks that the Document class offers a getXMLEncoding method. Dom4j
     * throws some odd exceptions for a lot of things in its Nodes, so the
     * method lookup is guarded. The encoding itself is not read; null is
     * returned in every case.
     *
     * @return
     */
    public String getXMLEncoding() {
        String encoding = null;
        try {
            if (oXMLDOM.getClass().getMethod("getXMLEncoding", new Class[]{}) != null) {
                encoding = null;
            }
        } catch (SecurityException e) {
            log.debug("Got a Dom4J getXmlEncoding with a Document class without the method. Returning null.", e);
            encoding = null;
        } catch (NoSuchMethodException e) {
            log.debug("Got a Dom4J getXmlEncoding with a Document class without the method. Returning null", e);
            encoding = null;
        }
        return encoding;
    }

    /**
            Initialize the name space information for the xdp and xfa prefixes.
     */
    protected void initXDPNameSpace() {
        // These prefixes take effect only for xpaths passed to getNodeText and setNodeText.
        addNS("xdp", "http://ns.adobe.com/xdp/");
        addNS("xfa", "http://www.xfa.org/schema/xfa-data/1.0/");
    }

    /**
            Read the XFA xmp stream data and translate this byte array into a
            working dom collection.
            @param inputXMLData
                            the XFA/XML data
            @return true - if the XML stream data could be converted to a valid
                    DOM
     */
    public boolean loadXML(byte[] inputXMLData) {

        boolean result = false;

        try {
            SAXReader reader = new SAXReader();
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // The parser reads the raw bytes, so the character encoding is taken from the document
            // itself. On failure oXMLDOM keeps its previous value.
            Document document = reader.read(new ByteArrayInputStream(inputXMLData));
            oXMLDOM = document.getDocument();
            result = true;
        } catch (Exception e) {
            // Concatenating a byte array logs its type and identity hash, not the XML content.
            log.debug("loadXml: Error loading XML from Byte[]=" + inputXMLData + " Exception=", e);
            result = false;
        }
        return result;
    }

    /**
     * Reads the xml file into a dom structure. In case of problems the
     * oXMLDOM instance is left unchanged and false is returned.
     *
     * @param xmlFileRealPath
     * @return
     *
     */
    public boolean loadXML(String xmlFileRealPath) {
        boolean result = false;

        log.debug("XMLHelperUtil: loadXML: xmlFileRealPath=" + xmlFileRealPath);

        if (xmlFileRealPath == null) {
            log.error("XMLHelperUtil: loadXML: ERROR - xmlFileRealPath=null");
        } else {
            Document doc = null;
            try (FileInputStream in = new FileInputStream(xmlFileRealPath)) {
                SAXReader reader = new SAXReader();
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                doc = reader.read(new InputSource(in));
                log.debug("XMLHelperUtil: loadXML: doc.getXMLEncoding()=" + doc.getXMLEncoding());
                oXMLDOM = doc.getDocument();
                log.debug("XMLHelperUtil: loaded XML from file " + xmlFileRealPath);
                result = true;
            } catch (Exception e) {
                log.error("XMLHelperUtil: loadXML(filename=\"" + xmlFileRealPath + "\"): Exception: ", e);
            }
        }

        return result;
    }

    /**
            Loads the xml resource from the class path and parses it into a dom
            structure. In case of problems the oXMLDOM instance is left
            unchanged and false is returned.
            @param resourceName
                            the class path xml resource name.
            @return true on success
     */
    public boolean loadXMLfromResource(String resourceName) {
        boolean result = true;
        log.debug("XMLHelperUtil: loadXMLfromResource: resourceName=" + resourceName);

        if (resourceName == null) {
            log.error("XMLHelperUtil: loadXMLfromResource: ERROR - xmlFileRealPath=null");
            result = false;
        } else {
            Document doc = null;
            // The class loader resolves the name from the class path root, so the name takes
            // no leading slash.
            try (InputStream is = XMLHelperUtil.class.getClassLoader().getResourceAsStream(resourceName)) {
                SAXReader reader = new SAXReader();
                doc = reader.read(new InputSource(is));
                log.debug("XMLHelperUtil: loadXML: doc.getXMLEncoding()=" + doc.getXMLEncoding());
                oXMLDOM = doc.getDocument();
                log.debug("XMLHelperUtil: loaded XML from resource " + resourceName);
                result = true;
            } catch (Exception e) {
                log.warn("XMLHelperUtil: Error loading XML from resource: ", e);
                result = false;
            }
        }
        return result;
    }

    /**
            Loads the xml resource from the class path and creates a Dom Document
            instance for it. In case of problems a null DOM doc is returned here.
            @param resourceName
                            the class path xml resource name
            @return the DOM doc instance or null
     */
    public static Document loadDocFromResource(String resourceName) {
        Document doc = null;

        log.debug("loadDocFromResource: resourceName=" + resourceName);

        if (resourceName == null) {
            log.warn("XMLHelperUtil: loadXMLfromResource: ERROR - xmlFileRealPath=null");
        } else {
            try (InputStream is = XMLHelperUtil.class.getClassLoader().getResourceAsStream(resourceName)) {
                SAXReader reader = new SAXReader();
                doc = reader.read(new InputSource(is));
                log.debug("loadDocFromResource: loaded XML from resource " + resourceName);
            } catch (Exception e) {
                log.warn("loadDocFromResource: Error loading XML from resource: ", e);
            }
        }
        return doc;
    }

    /**
            Writes the XML stream to a file.
            @param outFileName
                            the filename of the output xml file
     */
    public void write2File(String outFileName) {
        try {
            log.debug("XMLHelperUtil: write2file: write xml to file " + outFileName);
            // The declared encoding and the writer's charset are both UTF-8, so the prolog matches
            // the bytes actually written.
            OutputFormat format = OutputFormat.createPrettyPrint();
            format.setEncoding("UTF-8");
            FileOutputStream fos = new FileOutputStream(outFileName);
            OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
            BufferedWriter bw = new BufferedWriter(osw);
            XMLWriter writer = new XMLWriter(bw, format);
            writer.write(oXMLDOM);
            writer.close();
        } catch (Exception e) {
            log.warn("XMLHelperUtil: WARNING: Problem in write2File: ", e);
        }
    }

    /**
     * Get the XML representation as string.
     *
     * @return
     */
	public String saveXMLasString() {
        // Failure returns an empty string rather than null, so getXML then yields an empty array
        // instead of null.
        String strResultXML = "";
        try {
            StringWriter strWriter = new StringWriter();
            OutputFormat oXMLformat = OutputFormat.createCompactFormat();
            // getXMLEncoding always returns null, so the format keeps its default encoding here,
            // and getXML() always falls back to UTF-8.
            if (getXMLEncoding() != null) {
                oXMLformat.setEncoding(getXMLEncoding());
            }
            // The compact format trims text by default. Turning trimming off keeps leading,
            // trailing and repeated whitespace inside text nodes.
            oXMLformat.setTrimText(false);

            XMLWriter oXMLwriter = new XMLWriter(strWriter, oXMLformat);
            oXMLwriter.write(oXMLDOM);
            strResultXML = strWriter.toString();
            strWriter.close();
            log.debug("XMLHelperUtil: saved XML as String");
        } catch (Exception e) {
            log.warn("XMLHelperUtil: Error saving XML as String: ", e);
            strResultXML = "";
        }
        return strResultXML;
    }

    /**
     * Gets the byte array representation of the xml.
     *
     * @return
     */
    public byte[] getXML() {
        return getXML(getXMLEncoding());
    }

    /**
     * Gets the byte array reprentation of the xml structure.
     *
     * @param encoding
     * @return
     */
    public byte[] getXML(String encoding) {
        String enc = encoding;
        byte[] result;
        try {
            if (enc == null) {
                enc = "UTF-8";
            }

            String strXMLNEW = saveXMLasString();
            // An unknown encoding name throws here, and null is returned.
            result = strXMLNEW.getBytes(enc);
        } catch (Exception e) {
            log.warn("XMLHelperUtil: Error in getXML->byteArray: ", e);
            result = null;
        }
        return result;
    }

    /**
     * Adds the namespace to the internal hash map, so that the value can be
     * selected easily.
     *
     * @param strNSprefix prefix for this xsl stylesheet
     * @param strNSURI the uri to allow for namespace expansion
     */
    protected void addNS(String strNSprefix, String strNSURI) {
        // Adding a prefix that is already present replaces its earlier URI.
        oHashMapForNS.put(strNSprefix, strNSURI);
    }

    /**
     * retuns the text value of the node described by nodeName (xpath)
     *
     * @param nodeName
     * @return
     */
    public String getNodeText(String nodeName) {
        String sText = "";
        // Unlike getNode and getList, this lookup applies the prefix mappings from addNS. When
        // nothing matches, the result is an empty string, not null.
        XPath xpath = oXMLDOM.createXPath(nodeName);
        xpath.setNamespaceURIs(oHashMapForNS);
        // When the xpath matches several nodes, only the first in document order is read.
        Node oNode = xpath.selectSingleNode(oXMLDOM.getDocument());
        if (oNode != null) {
            sText = oNode.getText();
        }
        return sText;
    }

    /**
     * Log the Nodes selected by the given xpath statement
     *
     * @param xpath
     * @return
     */
    @SuppressWarnings("unchecked")
	protected String test(String xpath) {
        log.debug("test: xpath=" + xpath);
        XPath xpathSelector = null;
        try {
            xpathSelector = DocumentHelper.createXPath(xpath);
        } catch (Exception e) {
            log.error("Sorry, an error occurred: ", e);
            return "xxx";
        }

        List results = xpathSelector.selectNodes(oXMLDOM);
        log.debug("test: " + results.size() + " items found.");
        return "xxx";
    }

    /**
            Read back the node determined by the given xpath string. Be aware that
            the namespace mappings from addNS(prefix, namespaceURI) are not applied
            here, so an xpath string with name space prefix may fail.
            @param sXPath
                            the xpath query string for the node
            @return the selected node or null if none was found.
     */
    public Node getNode(String sXPath) {
        XPath xpathSelector = null;
        Node n = null;
        try {
            xpathSelector = DocumentHelper.createXPath(sXPath);
            // An invalid xpath is logged and yields null, just as a path that matches nothing
            // does, so callers cannot tell the two apart.
            n = xpathSelector.selectSingleNode(oXMLDOM);
        } catch (Exception e) {
            log.error("XMLHelperUtil: getNode: ERROR: ", e);
            n = null;
        }
        return n;
    }

    /**
     * Get back a list of nodes, determined by the xpath. The namespace mappings
     * from addNS() are not applied here, so name spaces within the xpath
     * statement can lead to an error, in which case null is returned.
     *
     * @return
     */
    public List getList(String sXPath) {
        XPath xpathSelector = null;
        List results;
        try {
            xpathSelector = DocumentHelper.createXPath(sXPath);
            // No match gives an empty list, while an invalid xpath gives null.
            results = xpathSelector.selectNodes(oXMLDOM);
        } catch (Exception e) {
            log.warn("XMLHelperUtil: Exception in getList: xPath= " + sXPath, e);
            results = null;
        }
        return results;
    }

    /**
     * set the text value of the selected node. If the node does not exist a
     * warning is logged and nothing is changed.
     *
     * @param nodeName
     * @param strTextToSet
     */
    public void setNodeText(String nodeName, String strTextToSet) {
        XPath xpath = oXMLDOM.createXPath(nodeName);
        xpath.setNamespaceURIs(oHashMapForNS);
        // The namespace mappings from addNS apply here too, and only the first match in document
        // order is changed.
        Node oNode = xpath.selectSingleNode(oXMLDOM.getDocument());
        if (oNode != null) {
            oNode.setText(strTextToSet);
        } else {
            log.warn("XMLHelperUtil: setNodeText: Node not found, " + nodeName + "=" + strTextToSet);
        }
    }

    /**
     * Adds a node to the given path. If the node already exists no action is
     * taken.
     *
     * @param parentPath
     * @param nodeName
     * @param defaultValue
     * @return
     */
    public Node addNode(String parentPath, String nodeName, String defaultValue) {
        // The child path is built by plain concatenation, so parentPath must not end with "/". For
        // example, "/doc" and "amount" give "/doc/amount".
        String xp = parentPath + "/" + nodeName;
        // If the node already exists, it is returned unchanged and defaultValue is ignored. When
        // the parent is missing, null is returned.
        Object node = getNode(xp);
        if (node == null) {
            log.debug("XMLHelperUtil: addNode: <" + nodeName + "> is inserted and set to this value: " + defaultValue);
            // parentPath must select an element. Any other node type, such as an attribute, fails
            // this cast with a ClassCastException.
            Element parentEle = (Element) getNode(parentPath);
            if (parentEle == null) {
                log.warn("XMLHelperUtil: ASF-XML data is invalid. The path does not exist: xp=" + parentPath);
            } else {
                Element ele = parentEle.addElement(nodeName).addText(defaultValue);
                node = ele;
            }
        }
        return (Node) node;
    }

    /**
     * Set the node text to the given value. If the node is not yet available one
     * is inserted automatically.
     *
     * @param parentPath
     * @param nodeName
     * @param nodeValue
     * @return the new or existing node.
     */
    public Node setOrAddNodeText(String parentPath, String nodeName, String nodeValue) {
        String xp = parentPath + "/" + nodeName;

        Object node = getNode(xp);
        if (node == null) {
            // add a new node
            Element parentEle = (Element) getNode(parentPath);
            if (parentEle == null) {
                log.warn("XMLHelperUtil: Cannot add node <" + nodeName + ">. This path does not exist: xp=" + parentPath);
            } else {
                Element ele = parentEle.addElement(nodeName).addText(nodeValue);
                node = ele;
            }
        } else {
            // node exists. Change the text
            setNodeText(xp, nodeValue);
        }
        return (Node) node;
    }

    /**
     * Displays the entire xml xfa/xdp content in a log file - Top level of dump
     */
    public void dump() {
        log.debug("\n------ dump start -------");
        dumpNodeEle(oXMLDOM.getRootElement());
        log.debug("\n------ dump ende -------\n");
    }

    /**
     * dump an XML tree to the logging output - dump a node element
     *
     * @param nodeEle
     */
    protected static void dumpNodeEle(Element nodeEle) {
        dumpNodeEle(nodeEle, 0);
    }

    /**
     * Dump a node element to the logging output. The dump will show the namespace
     * used, the prefix and the origin node.
     *
     * @param nodeEle
     * @param depth
     */
    @SuppressWarnings("unchecked")
	private static void dumpNodeEle(Element nodeEle, int depth) {
        if (nodeEle == null) {
            return;
        }
        // For an element <p:b x="1">hi</p:b> at depth 1 with path /a/p:b, the line reads
        // ::p::/a/p:b::\t<b x="1">hi. The indentation follows the path rather than starting the
        // line, and getName gives the local name.
        String outLine = "::" + nodeEle.getNamespacePrefix() + "::" + nodeEle.getPath() + "::";

        for (int i = 0; i < depth; i++) {
            outLine += "\t";
        }

        outLine += "<" + nodeEle.getName();

        Iterator attrIter = nodeEle.attributeIterator();
        while (attrIter.hasNext()) {
            Attribute attrib = (Attribute) attrIter.next();
            outLine += " " + attrib.getName() + "=\"" + attrib.getValue() + "\"";
        }

        outLine += ">";

        // Only the direct text children are joined here. Text inside child elements appears on the
        // children's own lines through the recursion.
        List texts = nodeEle.selectNodes("text()");
        for (int i = 0; i < texts.size(); i++) {
            outLine += ((Node) texts.get(i)).getText();
        }
        log.debug(outLine);

        //recursion....
        Iterator eleIter = nodeEle.elementIterator();
        while (eleIter.hasNext()) {
            dumpNodeEle((Element) eleIter.next(), depth + 1);
        }
        outLine = "";
        for (int i = 0; i < depth; i++) {
            outLine += "\t";
        }
        log.debug("</" + nodeEle.getName() + ">");
    }

    /**
     * Give back the document instance variable.
     *
     * @return the internal document instance variable.
     */
    public Document getXmlDocument() {
        return oXMLDOM;
    }

    /**
     * Transforms the xml string with an XSL stylesheet loaded from the class
     * path.
     *
     * @param sXml
     * @param xslResourceFilename
     * @return the UTF-8 bytes of the result, or null on error
     */
    public static byte[] xslTransform(String sXml, String xslResourceFilename) {
        byte[] baResult = null;
        InputStream is = null;
        try {
            TransformerFactory factory = TransformerFactory.newInstance();

            is = XMLHelperUtil.class.getClassLoader().getResourceAsStream(xslResourceFilename);
            // Only the two transformer exception types are caught. Any unchecked exception raised
            // while loading or compiling the stylesheet reaches the caller.
            Templates template = factory.newTemplates(new StreamSource(is));
            Transformer xformer = template.newTransformer();

            Reader reader = new StringReader(sXml);
            Source source = new StreamSource(reader);
            StringWriter strWriter = new StringWriter();
            Result result = new StreamResult(strWriter);
            xformer.transform(source, result);
            // The result is kept in a StringWriter and encoded here as UTF-8, so an encoding named
            // in the stylesheet's xsl:output does not change the returned bytes.
            baResult = strWriter.toString().getBytes(Charset.forName("UTF-8"));
        } catch (TransformerConfigurationException e) {
            log.error("xsl: Incorrect XSL: ", e);
        } catch (TransformerException e) {
            log.error("xsl: Exception received during the XSLT transformation: ", e);
        } finally {
            // Only the stylesheet stream needs closing, since the input is read from a
            // StringReader.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                log.error("IOException during XSLT transformation: ", e);
            }
        }
        return baResult;
    }

    /**
     * Update formbridge tags if necessary
     *
     * @param baXdpData
     * @return
     */
    public static byte[] addFormbridge(byte[] baXdpData) {
        byte[] baCustomizedXdpData = baXdpData;

        XMLHelperUtil formbridge = new XMLHelperUtil();
        // A resource load failure is only logged, and the missing node is then reported by the
        // null checks below. An XDP that does not parse is returned as given.
        formbridge.loadXMLfromResource("com/adobe/ddg/scripts.xml");
        XMLHelperUtil xdp = new XMLHelperUtil();
        if (!xdp.loadXML(baXdpData)) {
            return baXdpData;
        }
        // Matching on name() instead of a plain step lets the query ignore namespace mappings, but
        // it matches only elements whose qualified name is exactly "template" and "subform". It
        // selects the first subform directly under the first such template anywhere in the
        // document.
        Element myNode = (Element) xdp.getNode("/descendant::*[name()='template']/*[name()='subform']");
        Element myBridge = (Element) formbridge.getNode("/scripts/formbridge/subform");
        if ((myNode == null) || (myBridge == null)) {
            log.debug("addFormbridge: Cannot insert field/script.");
        }
        if (myBridge != null) {
            // A dom4j element that already has a parent cannot be added to another document, so a
            // detached copy is inserted and the loaded scripts document stays unchanged.
            myBridge = myBridge.createCopy();
        }
        if ((myNode != null) && (myBridge != null)) {
            myNode.add(myBridge);
            log.debug("addFormbridge: Field/Script inserted.");
        }
        // A parsed XDP is always re-serialized in compact UTF-8 form, even when nothing was
        // inserted, so the result is then never the input array itself.
        baCustomizedXdpData = xdp.getXML();

        return baCustomizedXdpData;
    }

    /**
     * Return String array with Node values specified xpath
     * @param sXPath xpath
     * @return String array
     */
    public String[] getNodeValues(String sXPath) {
        String[] retvalues = null;
        try {
            int j=0;
            List<Node> nodes = getList(sXPath);
            // A null list from getList makes this line throw, and the catch then returns null. A
            // valid xpath with no matches gives an empty array.
            String[] values = new String[nodes.size()];
            for (Node node : nodes) {
                values[j]=node.getText();
                j++;
            }
            retvalues = values;
        } catch (Exception e) {
            log.warn("Unable to create Node.");
            log.error("Error in Parsing text. ", e);
        }
        return retvalues;
    }
}
