package com.adobe.icc.dbforms.util;

import com.adobe.icc.dbforms.exceptions.ExceptionCodes;
import com.adobe.icc.dbforms.exceptions.ExceptionMessages;
import com.adobe.icc.dbforms.exceptions.ICCException;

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
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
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
import org.xml.sax.SAXException;

/**
 * Holds one dom4j Document plus a prefix-to-URI map used only by getNodeText and setNodeText.
 * Instances are mutated with no synchronization.
 */
public final class XMLHelperUtil
{

	// ----------------- members -----------
	private Document			oXMLDOM			= null;
	private Map					oHashMapForNS	= null;

	private final static Logger	log				= LoggerFactory.getLogger(XMLHelperUtil.class.getName());

	// ----------------- constructor -----------

	/**
	 * simple constructor
	 */
	public XMLHelperUtil()
	{
		oHashMapForNS = new HashMap();
	}

	/**
	 * constructor taking a dom4j Document.
	 *
	 * @param oXMLDOC
	 */
	public XMLHelperUtil(Document oXMLDOC)
	{
		oXMLDOM = oXMLDOC;
		oHashMapForNS = new HashMap();
	}

	/**
	 * constructor calling initXDPNameSpace(). With these namespaces set, the XMLHelperUtil methods using the namespace
	 * map operate on xmldata documents expecting the xml namespaces:
	 *
	 * <pre>
	 * xmlns:xdp=http://ns.adobe.com/xdp/ and xmlns:xfa=http://www.xfa.org/schema/xfa-data/1.0/
	 * </pre>
	 *
	 * @param initXFANamespace
	 *            ignored; the namespaces are always set
	 */
	public XMLHelperUtil(boolean initXFANamespace)
	{
		// The map must exist before initXDPNameSpace, because addNS writes into it.
		oHashMapForNS = new HashMap();
		// setting the XDP namespace. needed for prefixed XPaths in getNodeText/setNodeText
		initXDPNameSpace();
	}

	/**
	 * Constructor for XMLHelperUtil object.
	 *
	 * @param xml
	 */
	public XMLHelperUtil(String xml)
	{
		oHashMapForNS = new HashMap();

		try
		{
			SAXReader reader = new SAXReader();
			// do not resolve external entities from the given data
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = reader.read(new InputSource(new StringReader(xml)));
			// If parsing fails, the constructor throws, so no instance is left without a document.
			oXMLDOM = document.getDocument();
		}
		catch (Exception e)
		{
			log.warn("Unable to create Node.");
			log.error("Error: ", e);
			throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, ExceptionMessages.LOG_ERROR, e);
		}
	}

	/**
	 * @return always null; only checks whether the Document class has a getXMLEncoding method
	 */
	public String getXMLEncoding()
	{
		String encoding = null;
		try
		{
			// A null argument array means the lookup is for the no-argument method. The result
			// only decides whether the fixed null is assigned.
			if (oXMLDOM.getClass().getMethod("getXMLEncoding", null) != null)
			{
				encoding = null;
			}
		}
		catch (SecurityException e)
		{
			log.debug("Got a Dom4J getXmlEncoding with a Document class without the method. Returning null.", e);
		}
		catch (NoSuchMethodException e)
		{
			log.debug("Got a Dom4J getXmlEncoding with a Document class without the method. Returning null", e);
		}
		return encoding;
	}

	/**
	 * adding the two XDP namespaces. xmlns:xdp=http://ns.adobe.com/xdp/ and
	 * xmlns:xfa=http://www.xfa.org/schema/xfa-data/1.0/
	 */
	protected void initXDPNameSpace()
	{
		this.addNS("xdp", "http://ns.adobe.com/xdp/");
		this.addNS("xfa", "http://www.xfa.org/schema/xfa-data/1.0/");
	}

	/**
	 * load XML data into dom tree from byte[]
	 *
	 * @param inputXMLData
	 * @return true if the data could be loaded
	 */
	public boolean loadXML(byte[] inputXMLData)
	{
		boolean result = false;
		try
		{
			SAXReader reader = new SAXReader();
			// do not resolve external entities from the given data
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = reader.read(new ByteArrayInputStream(inputXMLData));
			// If parsing fails, the previously loaded document is kept and false is returned.
			oXMLDOM = document.getDocument();
			result = true;
		}
		catch (Exception e)
		{
			log.debug("loadXml: Error loading XML from Byte[]=" + inputXMLData + " Exception=", e);
			result = false;
		}
		return result;
	}

	/**
	 * load XML data into dom tree from file
	 *
	 * @param xmlFileRealPath
	 * @return true if the file could be loaded
	 */
	public boolean loadXML(java.lang.String xmlFileRealPath)
	{
		boolean result = false;
		log.debug("XMLHelperUtil: loadXML: xmlFileRealPath=" + xmlFileRealPath);
		if (xmlFileRealPath == null)
			log.error("XMLHelperUtil: loadXML: ERROR - xmlFileRealPath=null");
		else
		{
			Document doc = null;
			// read this file from the file system
			try (InputStream is = new FileInputStream(xmlFileRealPath))
			{
				SAXReader reader = new SAXReader();
				// do not resolve external entities from the file
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				doc = reader.read(new InputSource(is));

				log.debug("XMLHelperUtil: loadXML: doc.getXMLEncoding()=" + doc.getXMLEncoding());
				oXMLDOM = doc.getDocument();
				log.debug("XMLHelperUtil: loaded XML from file " + xmlFileRealPath);
				result = true;
			}
			catch (Exception e)
			{
				log.error("XMLHelperUtil: loadXML(filename=\"" + xmlFileRealPath + "\"): Exception: ", e);
			}
		}
		return result;
	}

	/**
	 * load XML data into dom tree from resource
	 *
	 * @param resourceName
	 * @return true if the resource could be loaded
	 */
	public boolean loadXMLfromResource(String resourceName)
	{
		// Every branch below reassigns this, so the initial true never escapes.
		boolean result = true;
		log.debug("XMLHelperUtil: loadXMLfromResource: resourceName=" + resourceName);
		if (resourceName == null)
		{
			log.error("XMLHelperUtil: loadXMLfromResource: ERROR - xmlFileRealPath=null");
			result = false;
		}
		else
		{
			Document doc = null;
			// read this file from resource
			try (InputStream is = getClass().getClassLoader().getResourceAsStream(resourceName))
			{
				SAXReader reader = new SAXReader();
				doc = reader.read(new InputSource(is));

				log.debug("XMLHelperUtil: loadXML: doc.getXMLEncoding()=" + doc.getXMLEncoding());
				oXMLDOM = doc.getDocument();
				log.debug("XMLHelperUtil: loaded XML from resource " + resourceName);
				result = true;
			}
			catch (Exception e)
			{
				log.warn("XMLHelperUtil: Error loading XML from resource: ", e);
				result = false;
			}
		}
		return result;
	}

	/**
	 * load XML data as Dom4j Document from resource
	 *
	 * @param resourceName
	 * @return the loaded document, or null on error
	 */
	public static Document loadDocFromResource(String resourceName)
	{
		Document doc = null;
		log.debug("loadDocFromResource: resourceName=" + resourceName);
		if (resourceName == null)
			log.warn("XMLHelperUtil: loadXMLfromResource: ERROR - xmlFileRealPath=null");
		else
		{
			// read this file from resource
			try (InputStream is = XMLHelperUtil.class.getClassLoader().getResourceAsStream(resourceName))
			{
				SAXReader reader = new SAXReader();
				doc = reader.read(new InputSource(is));

				log.debug("loadDocFromResource: loaded XML from resource " + resourceName);
			}
			catch (Exception e)
			{
				log.warn("loadDocFromResource: Error loading XML from resource: ", e);
			}
		}
		return doc;
	}

	/**
	 * writing the current dom tree to file.
	 *
	 * @param outFileName
	 */
	public void write2File(String outFileName)
	{
		try (FileOutputStream fos = new FileOutputStream(outFileName))
		{
			log.debug("XMLHelperUtil: write2file: write xml to file " + outFileName);
			// Pretty printing adds indentation and line breaks. The UTF-8 setting must match the
			// writer's charset, so the declaration agrees with the bytes.
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("UTF-8");
			OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			XMLWriter writer = new XMLWriter(bw, format);
			writer.write(oXMLDOM);
			// Closing flushes the buffered writer through to the file.
			writer.close();
		}
		catch (Exception e)
		{
			log.warn("XMLHelperUtil: WARNING: Problem in write2File: ", e);
		}
	}

	/**
	 * save the data as XML String.
	 *
	 * @return the XML string, or "" on error
	 */
	public String saveXMLasString()
	{
		String strResultXML = "";
		try
		{
			// target for the serialized document
			java.io.StringWriter strWriter = new java.io.StringWriter();
			// create a compact XMLWriter for the document
			OutputFormat oXMLformat = OutputFormat.createCompactFormat();
			// getXMLEncoding always returns null, so the compact format keeps its default
			// encoding.
			if (getXMLEncoding() != null)
				oXMLformat.setEncoding(getXMLEncoding());
			// Without this, the compact format would trim and normalize whitespace inside text
			// nodes, changing the data values.
			oXMLformat.setTrimText(false);
			org.dom4j.io.XMLWriter oXMLwriter = new org.dom4j.io.XMLWriter(strWriter, oXMLformat);
			oXMLwriter.write(oXMLDOM);
			strResultXML = strWriter.toString();
			strWriter.close();
			log.debug("XMLHelperUtil: saved XML as String");
		}
		catch (Exception e)
		{
			log.warn("XMLHelperUtil: Error saving XML as String: ", e);
			strResultXML = "";
		}
		return strResultXML;
	}

	/**
	 * convert current dom tree into byte[]
	 *
	 * @return the XML bytes, or null on error
	 */
	public byte[] getXML()
	{
		return getXML(getXMLEncoding());
	}

	public byte[] getXML(String encoding)
	{
		String enc = encoding;
		byte[] result = null;
		try
		{
			// A null encoding falls back to UTF-8. getXML() always reaches this fallback.
			if (enc == null)
				enc = "UTF-8";
			String strXMLNEW = saveXMLasString();
			// The string is encoded with enc. The XML declaration written by saveXMLasString names
			// the format's own encoding.
			result = strXMLNEW.getBytes(enc);

		}
		catch (Exception e)
		{
			log.warn("XMLHelperUtil: Error in getXML->byteArray: ", e);
			result = null;
		}
		return result;
	}

	/*
	 * -------------------------------------------------------------------------------
	 * XDP PART
	 * -------------------------------------------------------------------------------
	 */

	/**
	 * add a new namespacedefinition. the namespace has to be defined in order to be included in the xpath.
	 *
	 * @param strNSprefix
	 * @param strNSURI
	 */
	protected void addNS(String strNSprefix, String strNSURI)
	{
		// Registering an existing prefix again replaces its earlier URI.
		oHashMapForNS.put(strNSprefix, strNSURI);
	}

	/**
	 * get the text contect of a node specified by its XPath.
	 *
	 * @param nodeName
	 * @return the text content of the 1st node that could be found using the @param nodeName Xpath. If this Node is not
	 *         found "" is returned.
	 */
	public String getNodeText(String nodeName)
	{
		String sText = "";
		// The namespace map must be set before selecting, so prefixed paths such as xdp:xdp
		// resolve against the URIs registered with addNS.
		XPath xpath = oXMLDOM.createXPath(nodeName);
		xpath.setNamespaceURIs(oHashMapForNS);
		// Only the first match is used. Its getText is the concatenated text content, or "" when
		// nothing matches.
		Node oNode = xpath.selectSingleNode(oXMLDOM.getDocument());
		if (oNode != null)
			sText = oNode.getText();
		return sText;
	}

	@SuppressWarnings("unused")
	protected String test(String xpath)
	{
		log.debug("test: xpath=" + xpath);
		XPath xpathSelector = null;
		try
		{
			xpathSelector = DocumentHelper.createXPath(xpath);
		}
		catch (Exception e)
		{
			log.error("Sorry, an error occurred: ", e);
			return "xxx";
		}

		List results = xpathSelector.selectNodes(oXMLDOM);

		log.debug("test: " + results.size() + " items found.");
		return "xxx";
	}

	/**
	 * get a node specified by the given XPath
	 *
	 * @param sXPath
	 * @return null if the node is not found.
	 */
	public Node getNode(String sXPath)
	{
		XPath xpathSelector = null;
		Node n = null;
		try
		{
			// The addNS map is not applied here, so prefixed steps are not resolved through it.
			// Callers match by name() instead.
			xpathSelector = DocumentHelper.createXPath(sXPath);
			n = xpathSelector.selectSingleNode(oXMLDOM);
		}
		catch (Exception e)
		{
			log.error("XMLHelperUtil: getNode: ERROR: ", e);
			n = null;
		}
		return n;
	}

	/**
	 * get all nodes that are found using the specified @param xPath
	 *
	 * @param sXPath
	 * @return returns an empty list if no node could be found, null on error
	 */
	public List getList(String sXPath)
	{
		XPath xpathSelector = null;
		List results = null;
		try
		{
			xpathSelector = DocumentHelper.createXPath(sXPath);
			results = xpathSelector.selectNodes(oXMLDOM);
		}
		catch (Exception e)
		{
			log.warn("XMLHelperUtil: Exception in getList: xPath= " + sXPath + "XMLHelperUtil: Exception=", e);
			results = null;
		}
		return results;
	}

	/**
	 * set the text content of a node.
	 *
	 * @param nodeName
	 *            the node specified by its XPath
	 * @param strTextToSet
	 *            String to be set as text content to the specified node.
	 */
	public void setNodeText(String nodeName, String strTextToSet)
	{
		XPath xpath = oXMLDOM.createXPath(nodeName);
		xpath.setNamespaceURIs(oHashMapForNS);
		Node oNode = xpath.selectSingleNode(oXMLDOM.getDocument());
		if (oNode != null)
		{
			oNode.setText(strTextToSet);
		}
		else
		{
			log.warn("XMLHelperUtil: setNodeText: Node not found, " + nodeName + "=" + strTextToSet);
		}
	}

	/**
	 * add a new node at the place specified by parentPath
	 *
	 * @param parentPath
	 * @param nodeName
	 * @param defaultValue
	 * @return the existing or added node, or null if the parent does not exist
	 */
	public Node addNode(String parentPath, String nodeName, String defaultValue)
	{
		// The path is joined as text, so nodeName must be a valid XPath step. Only the first match
		// counts.
		String xp = parentPath + "/" + nodeName;
		Object node = getNode(xp);
		if (node == null)
		{
			log.debug("XMLHelperUtil: addNode: <" + nodeName + "> is inserted and set to this value: " + defaultValue);
			Element parentEle = (Element) getNode(parentPath);
			if (parentEle == null)
			{
				log.warn("XMLHelperUtil: ASF-XML data is invalid. The path does not exist: xp=" + parentPath);
			}
			else
			{
				Element ele = parentEle.addElement(nodeName).addText(defaultValue);
				node = ele;
			}
		}
		// An existing node is returned unchanged. defaultValue is used only when the node is
		// created.
		return (Node) node;
	}

	/**
	 * if the node exists, set the text content. If the node does not exist, add it.
	 *
	 * @param parentPath
	 * @param nodeName
	 * @param nodeValue
	 * @return the existing or added node, or null if the parent does not exist
	 */
	public Node setOrAddNodeText(String parentPath, String nodeName, String nodeValue)
	{
		String xp = parentPath + "/" + nodeName;
		Object node = getNode(xp);
		if (node == null)
		{
			Element parentEle = (Element) getNode(parentPath);
			if (parentEle == null)
			{
				log.warn("XMLHelperUtil: Cannot add node <" + nodeName + ">. This path does not exist: xp=" + parentPath);
			}
			else
			{
				Element ele = parentEle.addElement(nodeName).addText(nodeValue);
				node = ele;
			}
		}
		else
		{
			// Here the namespace map applies, unlike the lookup in getNode above.
			setNodeText(xp, nodeValue);
		}
		return (Node) node;
	}

	/*
	 * -------------------------------------------------------------------------------
	 * OTHERS
	 * -------------------------------------------------------------------------------
	 */

	/**
	 * dump the complete XDP dom-tree to the debug log
	 */
	public void dump()
	{
		log.debug("\n------ dump start -------");
		dumpNodeEle(oXMLDOM.getRootElement());
		log.debug("\n------ dump ende -------\n");
	}

	/**
	 * short method without depth information
	 *
	 * @param nodeEle
	 */
	@SuppressWarnings("unused")
	protected static void dumpNodeEle(Element nodeEle)
	{
		// Starting at depth 0 means the root line has no indentation.
		dumpNodeEle(nodeEle, 0);
	}

	/**
	 * detailed internal method logging an element and its children
	 *
	 * @param nodeEle
	 *            startingpoint
	 * @param depth
	 *            depth information only used internally for displaying the debug info nicely.
	 */
	private static void dumpNodeEle(Element nodeEle, int depth)
	{
		if (nodeEle == null)
			return;
		Iterator eleIter;
		Attribute attrib;

		// For example, a subform element under /xdp/template with prefix xfa starts as
		// "::xfa::/xdp/template/subform::" followed by one tab per depth level.
		String outLine = "::" + nodeEle.getNamespacePrefix() + "::" + nodeEle.getPath() + "::";

		// indent by depth
		for (int i = 0; i < depth; i++)
			outLine += "\t";

		outLine += "<" + nodeEle.getName();
		// loop for attributes
		for (Iterator attrIter = nodeEle.attributeIterator(); attrIter.hasNext();)
		{
			attrib = (Attribute) attrIter.next();
			outLine += " " + attrib.getName() + "=\"" + attrib.getValue() + "\"";
		}
		outLine += ">";

		// add text nodes (comments do not count as text nodes ;-)
		List texts = nodeEle.selectNodes("text()");
		// Only direct text children are appended. Text of nested elements appears on their own
		// lines.
		for (int i = 0; i < texts.size(); i++)
			outLine += ((Node) texts.get(i)).getText();

		// dump the line
		log.debug(outLine);

		// recursively for all child items
		for (eleIter = nodeEle.elementIterator(); eleIter.hasNext();)
		{
			dumpNodeEle((Element) eleIter.next(), depth + 1);
		}

		// indentation for the closing tag (not used in the output)
		outLine = "";
		// The closing-tag indentation is built but not included in the logged line.
		for (int i = 0; i < depth; i++)
			outLine += "\t";

		log.debug("</" + nodeEle.getName() + ">");
	}

	/**
	 * returns the current document. no null-checks or other are performed!
	 *
	 * @return the current document
	 */
	public Document getXmlDocument()
	{
		return oXMLDOM;
	}

	/**
	 * A simple method to apply an XSLT loaded from the classpath to an XML string.
	 *
	 * @param sXml
	 * @param xslResourceFilename
	 * @return the transformed XML as UTF-8 bytes, or null on a transformation error
	 */
	public static byte[] xslTransform(String sXml, String xslResourceFilename)
	{
		byte[] baResult = null;

		InputStream is = null;

		try
		{
			TransformerFactory factory = TransformerFactory.newInstance();
			is = XMLHelperUtil.class.getClassLoader().getResourceAsStream(xslResourceFilename);

			// The stylesheet is compiled again on every call. If the resource is not found, the
			// stream is null.
			Templates template = factory.newTemplates(new StreamSource(is));
			Transformer xformer = template.newTransformer();

			Reader reader = null;
			Source source = null;

			reader = new StringReader(sXml);
			source = createSource(reader);

			StringWriter strWriter = new StringWriter();
			Result result = new StreamResult(strWriter);
			xformer.transform(source, result);

			// encoding ...
			baResult = strWriter.toString().getBytes("UTF-8");
		}
		catch (TransformerConfigurationException e)
		{
			log.error("xsl: Incorrect XSL: ", e);
		}
		catch (TransformerException e)
		{
			log.error("xsl: Exception received during the XSLT transformation: ", e);
		}
		catch (UnsupportedEncodingException e)
		{
			// An unsupported encoding is rethrown. Stylesheet and transformation errors are only
			// logged and yield null.
			throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, ExceptionMessages.LOG_ERROR, e);
		}
		finally
		{
			try
			{
				if (is != null)
				{
					is.close();
				}
			}
			catch (IOException e)
			{
				log.debug("IO Exception Error in XML util. ", e);
			}
		}
		return baResult;
	}

	private static Source createSource(Reader reader) throws TransformerConfigurationException
	{
		try
		{
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// The parser must be namespace-aware so that stylesheet templates can match namespaced
			// elements.
			spf.setNamespaceAware(true);
			// do not resolve external entities from the given data
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Parsing goes through this configured reader rather than the transformer's own
			// parser, so the entity settings above also apply during the transformation.
			return new SAXSource(spf.newSAXParser().getXMLReader(), new InputSource(reader));
		}
		catch (ParserConfigurationException e)
		{
			throw new TransformerConfigurationException(e);
		}
		catch (SAXException e)
		{
			throw new TransformerConfigurationException(e);
		}
	}

	public static byte[] addFormbridge(byte[] baXdpData)
	{
		// If parsing fails, xdp has no document, and the calls below fail on it.

		/*
		 * find the right data
		 */
		XMLHelperUtil formbridge = new XMLHelperUtil();
		formbridge.loadXMLfromResource("com/adobe/ddg/scripts.xml");

		XMLHelperUtil xdp = new XMLHelperUtil();
		xdp.loadXML(baXdpData);

		// Matching on name() ignores namespace bindings, so this finds the first subform child of
		// any template element, whether the XDP uses a default or a prefixed namespace.
		Element myNode = (Element) xdp.getNode("/descendant::*[name()='template']/*[name()='subform']");
		Element myBridge = (Element) formbridge.getNode("/scripts/formbridge/subform");

		// This only logs. The document is still serialized and returned even when nothing was
		// inserted.
		if (myNode == null || myBridge == null)
		{
			log.debug("addFormbridge: Cannot insert field/script.");
		}

		if (myBridge != null)
		{
			// A dom4j element that already has a parent cannot be added to another branch, so a
			// detached copy is inserted instead of the element from scripts.xml.
			myBridge = myBridge.createCopy();
		}

		/*
		 * insert the field
		 */
		if (myNode != null && myBridge != null)
		{
			myNode.add(myBridge);
		}
		log.debug("addFormbridge: Field/Script inserted.");

		/*
		 * return the data back
		 */
		return xdp.getXML();
	}

	/**
	 * Marks Duplication on xmlData.
	 *
	 * @param xmlData
	 * @return xmlData with marked Duplication.
	 */
	public static byte[] markDuplicate(byte[] xmlData)
	{
		XMLHelperUtil data = new XMLHelperUtil();
		boolean valid = data.loadXML(xmlData);
		if (!valid)
		{
			// An unparsable input throws rather than returning the data unchanged.
			throw new ICCException(ExceptionCodes.RENDER_ERROR_INVALID_DATA_XML, new String[] { "Letter" }, ExceptionMessages.LOG_ERROR);
		}
		Element iccRoot = DBUtils.getControlDataRoot(data);
		if (iccRoot == null)
		{
			log.error("No 'icc:icc' Control Data node found.");
			throw new ICCException(ExceptionCodes.RENDER_ERROR_INVALID_DATA_XML, new String[] { "Letter" }, ExceptionMessages.LOG_ERROR);
		}

		Element iccMetaDataNode = DBUtils.getChildNode(iccRoot, "icc:meta");
		Element duplicateNode = DBUtils.getChildNode(iccMetaDataNode, "duplicate");
		// Setting the text replaces any existing content of the duplicate element.
		duplicateNode.setText("true");

		return data.getXML();
	}

	
	public String[] getNodeValues(String sXPath)
	{
		String[] retvalues =null;
		try
		{
			int j=0;
			List<Node> nodes = this.getList(sXPath);
	        // If getList fails it returns null. The resulting exception is caught below, and null
	        // is returned.
	        String[] values = new String[nodes.size()];
		    for (Node node : nodes) {
		    	// Values keep the document order of selectNodes. Elements with no text give "".
		    	values[j]= node.getText();
		    	j++;
	        }
		    retvalues = values;
		}
		catch(Exception e)
		{
			log.warn("Unable to create Node.");
			log.error("Error: ", e);
		}
		return retvalues;
		
	}
}
