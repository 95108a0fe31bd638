/*
 * Groups one edit format with an array of per-locale display formats. Both are stored and returned
 * by reference, and displayFormats is null until set.
 */
package com.adobe.icc.dbforms.obj;

import java.io.Serializable;

/**
 * Data format that has display formats for each locale and one edit format 
 */
public class LocalizedDataFormats implements Serializable {

	private LocalizedDataFormatInfo editFormat;
	private LocalizedDataFormatInfo[] displayFormats;

	public LocalizedDataFormatInfo getEditFormat() {
		return editFormat;
	}

	public void setEditFormat(LocalizedDataFormatInfo editFormat) {
		this.editFormat = editFormat;
	}

	public LocalizedDataFormatInfo[] getDisplayFormats() {
		return displayFormats;
	}

	public void setDisplayFormats(LocalizedDataFormatInfo[] displayFormats) {
		this.displayFormats = displayFormats;
	}

}
