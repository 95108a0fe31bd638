/*
 * Wraps a formset resource. The constructor resolves the jcr:content child, the forms members node
 * under it and the metadata node, and caches their value maps so later getters read settings
 * directly. Forms are numbered from 1 in child order. getForm, getFormByUid, getFormsList and
 * listForms each walk the members' children afresh and build FormResource objects through
 * FormResource.createResource. listForms emits one JSON string holding every form, each with an
 * eligibility expression compiled through the supplied FormsetService, followed by a renderContext
 * built from draft XML read from an optional stream.
 */
package com.adobe.aemds.formset.common;

import com.adobe.aemds.formset.exception.FormsetException;
import com.adobe.aemds.formset.service.FormsetService;
import com.adobe.aemds.guide.utils.XMLUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.io.IOUtils;
import org.apache.sling.api.resource.Resource;
import org.apache.sling.api.resource.ResourceUtil;
import org.apache.sling.api.resource.ValueMap;
import org.apache.sling.commons.json.JSONException;
import org.apache.sling.commons.json.io.JSONWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Wrapper over a formset resource.
 * <p>
 * The forms of the formset are the children of
 * "jcr:content/related/forms/sling:members"; the formset's settings are the
 * properties of "jcr:content/metadata".
 * </p>
 */
public class FormsetResource {

    private Resource resource;

    /**
     * Null when the members path is absent under jcr:content; every method that walks forms checks
     * for that before iterating.
     */
    private Resource forms; // related/forms/sling:members

    private ValueMap formsProps; // related/forms/sling:members/.

    private Resource metadata; // metadata

    private ValueMap metadataProps; // metadata/.
    
    public static final String NODE_NAME_FORMS = "forms";  
    
    public static final String NODE_PATH_FORMS = "related/forms/sling:members";  
    
    public static final String NODE_NAME_METADATA = "metadata"; 
   
    public static final String PROPERTY_NAME_TYPE = "formsetType";  
    
    public static final String PROPERTY_NAME_FORM_RENDER_PROFILE = "formRenderProfile";  
    
    public static final String PROPERTY_NAME_FORMSET_SUBMIT_URL = "submitUrl";  
    
    public static final String FORMSET_TYPE_MF = "mf";
    
    private static final String DEFAULT_FORM_RENDER_PROFILE ="/content/xfaforms/profiles/default.html";  
    
    private Logger logger = LoggerFactory.getLogger(FormsetResource.class);

    public FormsetResource(Resource res) {
        // obtain pointers to various basic relevant resources up-front
        this.resource = res;
        // The resource must have a jcr:content child, because both the forms lookup and the
        // metadata lookup use this value as their base.
        Resource jcrCont = res.getChild("jcr:content");
        // The members path is resolved relative to jcrCont, so it names a node several levels
        // below jcr:content rather than a direct child.
        this.forms = res.getResourceResolver().getResource(jcrCont, FormsetResource.NODE_PATH_FORMS);
        this.formsProps = ResourceUtil.getValueMap(this.forms); 
        this.metadata = jcrCont.getChild(FormsetResource.NODE_NAME_METADATA); 
        this.metadataProps = ResourceUtil.getValueMap(this.metadata); 
    }

    public Resource getResource() { 
        return this.resource; 
    }
    
    /**
     * Is the current formset mobile forms based?
     * 
     * @return
     */
    public boolean isFormsetMF() {
        // A missing formsetType defaults to "mf", so a formset without the property counts as
        // mobile-forms based; any other stored value gives false.
        return FormsetResource.FORMSET_TYPE_MF.equals(metadataProps.get(FormsetResource.PROPERTY_NAME_TYPE,FormsetResource.FORMSET_TYPE_MF));
    }
    
    // NB. add way to communicate whether there was exception or data wasn't found,
    // so that at least have some way to know there was an issue?
    public FormResource getForm(int formNumber) {
        // Walks the children linearly, counting from 1, and stops at the first match. For example,
        // formNumber 3 over children a, b, c pairs a with 1, b with 2 and c with 3, and builds c
        // as form 3. A formNumber of 0 or below, or one past the child count, returns null.
        FormResource res = null;
        Iterable<Resource> children = this.forms == null ? null : this.forms.getChildren();
        if (children == null) return null;

        Iterator<Resource> iter = children.iterator();
        int cntr=1;
        while((iter.hasNext()) && (res==null)) {
            Resource child = iter.next();
            if (cntr == formNumber) {
                res = FormResource.createResource(child, formNumber);
            }
            cntr++;
        }
        
        return res;
    }
    
    /**
     * Finds the form whose "uid" property matches the given uid.
     */
    // NB. add way to communicate whether there was exception or data wasn't found,
    // so that at least have some way to know there was an issue?
    public FormResource getFormByUid(String uid) {
        FormResource res = null;
        Iterable<Resource> children = this.forms == null ? null : this.forms.getChildren();
        if (children == null) return null;
        // A null or empty uid returns null before any child is read.
        if ((uid == null) || (uid.length() < 1)) return null;
        
        Iterator<Resource> iter = children.iterator();
        int cntr=1;
        while((iter.hasNext()) && (res==null)) {
            Resource child = iter.next();
            
            ValueMap props = child.adaptTo(ValueMap.class);
            // A child without a uid property reads as null, which never equals the non-empty uid.
            // When several children share a uid, the first in child order wins.
            String ouid = props.get("uid", (String) null);
            
            if (uid.equals(ouid)) {
                // form found
                res = FormResource.createResource(child, cntr);
            } 
            
            cntr++;
        }
        
        return res;
    }

    /**
     * Enumerates the forms members and writes out all their properties.
     * 
     * @param dataRef
     * @param formsetService
     * @return
     * @throws FormsetException 
     */
    public String listForms(String dataRef, InputStream dataRefStream, FormsetService formsetService) throws FormsetException {
        // Writes {"formslist":[{form keys, "compiledEligibilityExpression"}...],
        // "renderContext":{...}}, numbering forms from 1 in child order. Returns null when the
        // forms node is missing or yields no children. Every failure surfaces as a FormsetException.
        try{
            Iterable<Resource> children = this.forms == null ? null : this.forms.getChildren();
            if (children == null) return null;
            
            Iterator<Resource> iter = children.iterator();
            
            int cntr=1;
            StringWriter stringWriter = new StringWriter();
            JSONWriter jsonWriter = new JSONWriter(stringWriter);
            // Opens the outer object and the formslist array. Each form object written below must
            // be closed before the next one starts.
            jsonWriter.object().key("formslist").array();
           
            while(iter.hasNext()) {
                FormResource formResource = FormResource.createResource(iter.next(), cntr);
                jsonWriter.object();
                formResource.addKeys(jsonWriter);
                
                // The compiled expression is written after the form's own keys, inside the same
                // JSON object.
                jsonWriter.key("compiledEligibilityExpression").value(this.getCompiledEligibilityExpression(formsetService, formResource.getEligibilityExpression()));
                jsonWriter.endObject();
                cntr++;
            }
            jsonWriter.endArray();
               
            // Runs only after endArray, so renderContext becomes a sibling key of formslist inside
            // the outer object.
            this.writeRenderContext(jsonWriter, dataRef, dataRefStream);
            jsonWriter.endObject();

            return stringWriter.toString();
        }catch(JSONException je){
            throw new FormsetException(je);
        }
        catch (Exception e) {
            throw new FormsetException(e);
        }
    }
    private String getCompiledEligibilityExpression(FormsetService formsetService, String eligibilityExpression){
        // A new visitor bound to this formset and the service is built for each form and handed to
        // the service along with the raw expression.
        EligibilityExpressionVisitor eligibilityExpressionVisitor = new EligibilityExpressionVisitor(this, formsetService); 
        return formsetService.getCompiledExpression(eligibilityExpression, eligibilityExpressionVisitor, this);
    }

    public void writeRenderContext(JSONWriter jsonWriter, String dataRef, String xmldata, Document doc) throws JSONException, ParserConfigurationException, IOException, SAXException, XPathExpressionException, FormsetException {
        // formsetPath comes from the wrapped resource, and xml is the raw draft text. When xmldata
        // is null, only these three keys go into renderContext.
        jsonWriter.key("renderContext").object().key("dataRef").value(dataRef).key("formsetPath").value(this.resource.getPath()).key("xml").value(xmldata);

        // doc must be the parse of xmldata whenever xmldata is non-null, because every XPath query
        // below runs on doc.
        if (xmldata != null) {
            XPath xPath = XPathFactory.newInstance().newXPath();
            Node currentFormNode = (Node) xPath.evaluate("/formset/fs_draft/fs_currentform", doc, XPathConstants.NODE);
            
            // This stays 0 when there is no current form or it is blank, so the invalid-field
            // check below treats every form as non-current.
            int nCurrentFormNumber = 0;
            

            if (currentFormNode != null) {
                String sCurrentFormNumber = currentFormNode.getTextContent();
                // the formset xml may have no current form
                try{
                    // For example, fs_currentform holding "2" writes currentFormNumber 2, while
                    // "abc" is logged and rethrown as a FormsetException, which aborts the whole
                    // listing.
                    if (sCurrentFormNumber != null && sCurrentFormNumber.length()> 0) // Set the current form only if not blank
                    {
                        nCurrentFormNumber = Integer.parseInt(sCurrentFormNumber);
                        jsonWriter.key("currentFormNumber").value(nCurrentFormNumber);
                    }
                }
                catch (Exception e){
                    logger.error("[FormSet] Invalid Data XML. Current Form Number must be a valid Integer, but found " + sCurrentFormNumber, e);

                    throw new FormsetException(e);
                }
            }


            // The double slash matches fs_form elements at any depth under fs_draft, in document
            // order.
            NodeList retNode = (NodeList) xPath.evaluate("/formset/fs_draft//fs_form", doc, XPathConstants.NODESET);

            jsonWriter.key("renderedFormsList").array();
            
            for(int i=0;i<retNode.getLength();i++){
                Element n = (Element)retNode.item(i);
                // getElementsByTagName searches all descendants, so the first formNumber and the
                // first validation_status anywhere inside the fs_form are taken.
                Element FormNumber = (Element) n.getElementsByTagName("formNumber").item(0);
                Element ValidationStatus = (Element) n.getElementsByTagName("validation_status").item(0);

                String sFormNumber = FormNumber.getTextContent();

                jsonWriter.object();
                int nFormNumber = 0;
                try{
                     // A non-integer formNumber aborts the listing. The form's JSON object is
                     // already open, but the partial output is discarded because the exception
                     // propagates out of listForms.
                     nFormNumber = Integer.parseInt(sFormNumber);
                    jsonWriter.key("formNumber").value(nFormNumber);
                }
                catch(Exception e){
                    logger.error("[FormSet] Invalid Data XML. Form Number must be a valid Integer, but found " + sFormNumber, e);

                    throw new FormsetException(e);
                }


                if (ValidationStatus != null) { // all the forms might not be validated
                    String sValidationStatus = ValidationStatus.getTextContent();
                    // parseBoolean gives true only for "true" in any letter case. "yes", "1" or
                    // empty text all read as false, so the form is reported as invalid.
                    boolean bValidationStatus = Boolean.parseBoolean(sValidationStatus);
                    jsonWriter.key("validationStatus").value(bValidationStatus);

                    if (!bValidationStatus) {
                        Element oInvalidField = (Element) n.getElementsByTagName("invalid_field").item(0);
                        // An invalid form lacking invalid_field is logged only when it is not the
                        // current form. In either case no invalidField key is written.
                        if (oInvalidField == null && nCurrentFormNumber != nFormNumber) { // a missing invalid_field is only reported
                            // for forms other than the current form
                            logger.error("[Formset] Invalid Data XML. Invalid Field is missing for the form " + sFormNumber);
                        }

                        if (oInvalidField != null)
                            jsonWriter.key("invalidField").value(oInvalidField.getTextContent());
                    }

                }
                jsonWriter.endObject();
            }
            
            jsonWriter.endArray();
        }

        // Closes renderContext in both branches, so the outer object's endObject in listForms
        // stays balanced.
        jsonWriter.endObject();
    }

    private void writeRenderContext(JSONWriter jsonWriter, String dataRef, InputStream dataRefStream) throws FormsetException, JSONException, ParserConfigurationException, IOException, SAXException, XPathExpressionException {
    
        Document doc = null;
        String xmldata = null;

        if (dataRefStream != null) {
            // The stream is read fully here, and its text is kept for the xml key.
            xmldata = IOUtils.toString(dataRefStream, "UTF-8");

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // The factory is passed through XMLUtils.disableExternalEntities before any builder is
            // made from it, so the setting covers the parse below.
            XMLUtils.disableExternalEntities(factory);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Parses the re-encoded string rather than the stream, since the stream was already
            // consumed by toString.
            doc = builder.parse(new ByteArrayInputStream(xmldata.getBytes("UTF-8")));
        }

        // A null stream leaves both xmldata and doc null, so the public overload writes only the
        // basic keys.
        this.writeRenderContext(jsonWriter, dataRef, xmldata, doc);
    }

    /**
     * Null when the forms node is missing or yields no children; otherwise iterates a list built on this call.
     */
    public Iterator<FormResource> getFormResourceIterator() {
        ArrayList<FormResource> list = this.getFormsList();
        if (list == null) {
            return null;
        }

        return list.iterator();
    }

    public ArrayList<FormResource> getFormsList() {
        // Returns null only when this.forms is null or getChildren yields null. A members node
        // without children gives an empty list.
        Iterable<Resource> children = this.forms == null ? null : this.forms.getChildren();
        if (children == null) {
            return null;
        }

        Iterator<Resource> iter = children.iterator();

        int cntr = 1;
        // A new list is built on each call, so callers may modify it without affecting the
        // resource. Form numbers run from 1 to the child count.
        ArrayList<FormResource> list = new ArrayList<FormResource>();

        while (iter.hasNext()) {
            FormResource formResource = FormResource.createResource(iter.next(), cntr);
            list.add(formResource);
            cntr++;
        }

        return list;
    }

    /**
     *
     * @return The path of a form profile that needs to be used to render the
     * form while editing it
     * 
     */
    public String getFormProfileUrl() {
        // Falls back to the built-in default profile path when the metadata has no
        // formRenderProfile.
        return metadataProps.get(FormsetResource.PROPERTY_NAME_FORM_RENDER_PROFILE, FormsetResource.DEFAULT_FORM_RENDER_PROFILE);
    }

    /**
     * return the url on which the form needs to be submitted
     */
    public String getSubmitUrl() {
        // Null when the metadata has no submitUrl property.
        return (String) metadataProps.get(FormsetResource.PROPERTY_NAME_FORMSET_SUBMIT_URL, null);
    }
    
}
