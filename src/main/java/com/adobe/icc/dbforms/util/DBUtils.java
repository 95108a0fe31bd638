package com.adobe.icc.dbforms.util;

import com.adobe.dct.exception.DCTException;
import com.adobe.dct.exception.LogLevels;
import com.adobe.dct.exception.MessageLogger;
import com.adobe.dct.transfer.DataDictionary;
import com.adobe.dct.transfer.DataDictionaryElement;
import com.adobe.dct.transfer.DataDictionaryElementType;
import com.adobe.dct.util.Validations;
import com.adobe.icc.dbforms.obj.LocalizationResourceInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.dom.DOMElement;

public final class DBUtils
{
    /**
     * Never returns null: null becomes "", and any other value comes back trimmed.
     */
    public static String NVL(String pNullableString)
    {
        return (pNullableString == null ? "" : pNullableString.trim());
    }

    public static String stringDefault(String sString, String sDefaultString)
    {
        // Null, empty or whitespace-only input yields the default. Otherwise the original
        // untrimmed string is returned, so "  a " stays "  a ".
        return NVL(sString).equals("") ? sDefaultString : sString;
    }

    public static String getParameter(String sParameterName, HttpServletRequest request, String sDefaultValue)
    {
        String param=null;
        // Reads the raw parameter map. A String[] value yields its first entry. An empty array, or
        // a value of any other type, leaves param null and so falls back to the default, as does a
        // blank value.
        Map params = request.getParameterMap();
        Object o = params.get(sParameterName);
        if(o==null){
            param=sDefaultValue;
        }else{
            if(o instanceof String){
                param=(String)o;
            }else if(o instanceof String[]){
                String []paramArray = (String[])o;
                if(paramArray.length >0){
                    param = paramArray[0];
                }
            }
        }
       return stringDefault(param, sDefaultValue);
    }

    public static String getDisplayName(int state)
    {
        // Codes with no case here, including unknown ones, return "".
        String stateLabel = "";

        switch (state)
        {
            case DBConstants.STATE_ACTIVE:
                break;

            case DBConstants.STATE_TEST:
                break;

            case DBConstants.STATE_ARCHIVE:
                break;

            case DBConstants.STATE_MODIFIED:
                stateLabel = "Modified";
                break;

            case DBConstants.STATE_READY_TO_PUBLISH:
                stateLabel = "ReadyToPublish";
                break;

            case DBConstants.STATE_PUBLISHED:
                stateLabel = "Published";
                break;
        }

        return stateLabel;
    }

    /**
     * Creates canonical path for the DDE.
     *
     * Following canonical path for elements will be used<br>
     *
     * Atomic element: <DDName CollectionElement>.<DDElementName><br>
     * Collection element: <DDName CollectionElement>.<DDElementName[]>.<DDElementName><br>
     * Composite element: <DDName CollectionElement>.<DDElementName>.<DDElementName><br>
     *
     * @param ddePath Source Data Dictionary Element's shortId separated by "."
     * @param dataDictionary Data Dictionary
     * @return Canonical path of the DDE.
     * @throws DCTException
     */
    public static String createCanonicalPath(String ddePath, DataDictionary dataDictionary) throws DCTException
    {
        if (dataDictionary == null)
        {
            MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-001");
            throw new DCTException("ALC-DCT-002-001");
        }

        if (ddePath == null)
        {
            MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-043", new String[]{"ddePath"});
            throw new DCTException("ALC-DCT-002-043", new String[]{"ddePath"});
        }

        String elemNames[] = ddePath.split("\\.");
        StringBuilder canocialPathSoFar = new StringBuilder();
        // Only the first dictionary element counts as the root. An empty element list fails here
        // with an index error rather than a DCTException.
        DataDictionaryElement selectedDDE = dataDictionary.getDDElements().get(0);

        // While creating canonical path we need to match first element with the root element name
        // e.g. ddePath = ParentClass.coll_obj1.coll_obj2.child1
        // and first element of ddePath e.g. ParentClass should be equal to the first DD element's name
        if (!elemNames[0].equals(selectedDDE.getName()))
        {
            MessageLogger.logMessage(
                    Validations.class,
                    LogLevels.LOG_ERROR,
                    "ALC-DCT-002-044",
                    new String[]{ddePath, elemNames[0]});
            throw new DCTException("ALC-DCT-002-044", new String[]{ddePath, elemNames[0]});
        }

        canocialPathSoFar.append(selectedDDE.getName());

        // Navigate through the remaining elements in the chain.
        for (int i = 1; i < elemNames.length; i++)
        {
            // A segment that names no child leaves selectedDDE unchanged but is still appended as
            // given, so only the root name is checked. With several children of the same name, the
            // last one wins because the loop does not stop at a match.
            if (selectedDDE.getElementType().equals(DataDictionaryElementType.COMPOSITE))
            {
                for (DataDictionaryElement childelement : selectedDDE.getChildElements())
                {
                    if (childelement.getName().equals(elemNames[i]))
                    {
                        selectedDDE = childelement;
                    }
                }
            }
            else if (selectedDDE.getElementType().equals(DataDictionaryElementType.COLLECTION))
            {
                // A collection whose item type is not composite is not descended into.
                if (selectedDDE.getCollectionElement().getElementType() == DataDictionaryElementType.COMPOSITE)
                {
                    for (DataDictionaryElement childelement : selectedDDE.getCollectionElement().getChildElements())
                    {
                        if (childelement.getName().equals(elemNames[i]))
                        {
                            selectedDDE = childelement;
                        }
                    }
                }
            }

            // "[]" is added only when the segment itself names a collection. For example,
            // ParentClass.coll_obj1.child1 becomes ParentClass.coll_obj1[].child1 when coll_obj1
            // is a collection.
            if (selectedDDE.getElementType().equals(DataDictionaryElementType.COLLECTION)
                && selectedDDE.getName().equals(elemNames[i]))
            {
                canocialPathSoFar.append(".").append(elemNames[i]).append("[]");
            }
            else
            {
                canocialPathSoFar.append(".").append(elemNames[i]);
            }
        }

        return canocialPathSoFar.toString();
    }

    public static LocalizationResourceInfo getLocalizationResourceInfo(List<LocalizationResourceInfo> pResourceInfos, String locale){

        // Null for a null list or locale and for no match. Otherwise the first entry whose locale
        // equals the argument exactly, case included.
        if(pResourceInfos == null || locale == null){
            return null;
        }

        for(LocalizationResourceInfo resourceInfo : pResourceInfos){

            if(locale.equals(resourceInfo.getLocale())){
                return resourceInfo;
            }
        }

        return null;
    }

    /**
     * Utility method to get the icc node from form context. icc node is contained in the form
     * context object i.e. the data.xml file passed to generator in process data context.
     *
     * @param data The process data context.
     * @return  The icc node.
     */

    public static Element getControlDataRoot(XMLHelperUtil data){

        Element iccRoot = null;
        Document xmlDoc = data.getXmlDocument();
        Element xmlRoot = xmlDoc.getRootElement();
        Element dataRoot;
        // Names are compared as qualified names, so the prefix must literally be "xfa" or "icc".
        // Under xfa:data the first child element is taken as the data root, and an xfa:data with
        // no children fails on get(0).
        if (xmlRoot.getQualifiedName().equals("xfa:data"))
        {
            dataRoot = xmlRoot.elements().get(0);
        }else{
            dataRoot = xmlRoot;
        }

        // Only direct children of the data root are searched. Returns null when no icc:icc child
        // exists.
        Iterator<?> elIt = dataRoot.elementIterator();
        while (elIt.hasNext())
        {
            Element el = (Element) elIt.next();
            if (el.getQualifiedName().equals("icc:icc"))
            {
                iccRoot = el;
                break;
            }
        }

        return iccRoot;
    }

    /**
     * Gets the childnode from parent.
     *
     * @param parent
     *            the parent node
     * @param nodeName
     *            the name of the child node to be fetched
     * @return the child node found directly under the parent node; if no
     *         node as specified by nodeName could be found, a new one is
     *         created and added to the parent
     */
    public static Element getChildNode(Element parent, String nodeName)
    {
        // nodeName is used both as an XPath and as a new element name, so it must be a plain child
        // name. A created node has no namespace and is added to the parent.
        Element childNode = (Element) parent.selectSingleNode(nodeName);
        if (childNode == null)
        {
            childNode = new DOMElement(nodeName);
            parent.add(childNode);
        }
        return childNode;
    }
}
