/*
 * Pairs a FormResource with an XML string. A form name exists only for mobile-form resources,
 * where it is the template name; any other form type throws UnsupportedOperationException.
 */
package com.adobe.aemds.formset.common;

public class SubmittedForm {

    FormResource formResource;

    String xml;

    public SubmittedForm(FormResource formResource, String xml) {
        this.xml = xml;
        this.formResource = formResource;
    }

    public String getXML() {
        return this.xml;
    }

    public String getFormName() { // in the case of MF, returns the template
        if (this.formResource.getFormType() == FormResource.MF_RESOURCE) {
            MobileFormResource mfResource = (MobileFormResource) this.formResource;
            return mfResource.getTemplateName();
        }

        throw new UnsupportedOperationException();
    }

}
