/*
 * Holds a formset path and a data XML string, both set once in the constructor and afterwards
 * exposed only through getters.
 */
package com.adobe.aemds.formset.common;

public class SubmitResult {

    private String dataXml;

    private String formsetPath;

    public SubmitResult(String formsetPath, String dataXml) {
        this.dataXml = dataXml;
        this.formsetPath = formsetPath;
    }

    public String getDataXml() {
        return this.dataXml;
    }

    public String getFormsetPath() {
        return this.formsetPath;
    }
}
