package com.adobe.aemds.formset.common;

import com.adobe.aemds.formset.exception.FormsetException;
import com.adobe.forms.option.LCFormsOptions;
import com.adobe.forms.service.LCFormsService;

import java.util.Map;

import org.apache.sling.api.resource.Resource;
import org.apache.sling.commons.json.JSONException;
import org.apache.sling.commons.json.JSONObject;
import org.apache.sling.commons.json.io.JSONWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Representation of a form in formsets based on a mobile form.
 * <p>
 * Path to the MF is an important property of an MF-based form; saving it as
 * 'contentRoot' and 'template'.
 */
public class MobileFormResource extends FormResource {

    private Logger logger = LoggerFactory.getLogger(MobileFormResource.class);

    private String contentRoot;

    private String template;

    public MobileFormResource(Resource r, int n) {
        super(r, n);
        String mfPath = (String) this.resourceProps.get(FormResource.PROPERTY_NAME_XDP_PATH);

        // the folder of the form becomes the "crx://" content root, its file name the template
        this.contentRoot = "crx://" + mfPath.substring(0, mfPath.lastIndexOf("/"));
        this.template = mfPath.substring(mfPath.lastIndexOf("/") + 1);
        // Set after super() so this subclass's type overrides whatever the base constructor
        // stored.
        this.type = FormResource.MF_RESOURCE;
    }

    public String getContentRoot() {
        return this.contentRoot;
    }

    public String getTemplateName() {
        return this.template;
    }

    /**
     * The keys go into an object the caller has already opened and will close.
     */
    @Override
    public void addKeys(JSONWriter jsonWriter) throws JSONException {
        // basic keys need to be written out first
        super.addKeys(jsonWriter);

        jsonWriter.key("contentRoot").value(this.contentRoot).key("template").value(this.template);
    }

    /**
     * formData must contain "xfaDom", and dataXml is optional. Returns an empty string, not null,
     * when the export has no "mergedformdom". Any failure, a missing "xfaDom" included, is wrapped
     * in a FormsetException.
     */
    @Override
    public String getDataXML(LCFormsService formService, JSONObject formData, String dataXml) throws FormsetException {
        try {
            String xdpFormDom = formData.getString("xfaDom");
            LCFormsOptions saveFormOptions = new LCFormsOptions();
            saveFormOptions.setContentRoot(this.contentRoot);
            saveFormOptions.setTemplate(this.template);
            saveFormOptions.setRenderType("html");
            saveFormOptions.setUseXFA4J(null);
            saveFormOptions.setFormDom(xdpFormDom);
            if (dataXml != null) {
                saveFormOptions.setData(dataXml);
            }
            Map<String, Object> exportResultMap = formService.exportXFA(saveFormOptions);

            String updatedXml = "";

            if (exportResultMap.containsKey("mergedformdom")) {
                updatedXml = (String) exportResultMap.get("mergedformdom");
            }
            return updatedXml;
        }
        catch (Exception e) {
            throw new FormsetException(e);
        }
    }

    /**
     * Renders the form with the given xml and returns the merged form DOM;
     * 'null' when there is no usable xml.
     * 
     * @param formService
     * @param xml
     * @return
     * @throws FormsetException 
     */
    @Override
    public String getPrefillJson(LCFormsService formService, String xml) throws FormsetException {
        // Null results either from blank input or from a render without "mergedformdom", and
        // callers cannot tell which.
        try {
            if ((xml == null) || ("/".equals(super.getXMLRoot()))) {
                // XML is 'null' OR the XML only has one element - the root element.
                // any form rendered with such a "blank" XML has a high likelihood to
                // throw an exception. So its safer to just return back a prefill as 'null'
                return null;
            }

            LCFormsOptions prefillOptions = new LCFormsOptions();
            prefillOptions.setContentRoot(this.contentRoot);
            prefillOptions.setTemplate(this.template);
            prefillOptions.setRenderType("html");
            prefillOptions.setUseXFA4J(null);
            prefillOptions.setData(xml);
            Map<String, Object> renderResultMap = formService.render(prefillOptions);
            String prefill = null;
            if (renderResultMap.containsKey("mergedformdom")) {
                prefill = (String) renderResultMap.get("mergedformdom");
            }

            return prefill;
        }
        catch (Exception e) {
            // The full xml goes only to the debug log.
            logger.warn("[FormSet] Unable to get prefillJson for the Form " + this.getFormNumber(), e);
            logger.debug("[FormSet] PrefillJson failed for: " + this.getFormNumber() + " with xml " + xml);
            throw new FormsetException(e);
        }
    }

}
