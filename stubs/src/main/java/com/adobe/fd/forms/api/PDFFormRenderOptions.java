/*
 * Stand-in for the forms service's render options. Only the content root is used.
 */
package com.adobe.fd.forms.api;

public class PDFFormRenderOptions {

	private String contentRoot;

	public String getContentRoot() {
		return contentRoot;
	}

	public void setContentRoot(String contentRoot) {
		this.contentRoot = contentRoot;
	}
}
