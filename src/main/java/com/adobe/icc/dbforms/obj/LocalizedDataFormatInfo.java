/*
 * Holds one locale's date format and number separator settings as plain fields. Its toString lists
 * all five fields in a fixed order for logging.
 */
package com.adobe.icc.dbforms.obj;

import java.io.Serializable;

/**
 * Localized data formats that are associated with a locale 
 */
public class LocalizedDataFormatInfo implements Serializable {

	private static final long serialVersionUID = -8491105200926036265L;
	
	private String locale;
	private String dateFormat;
	/**
	 * Unset separators hold the zero char and an unset numberUseGroupSeparator is false; none of
	 * them are checked on set.
	 */
	private char numberDecimalSeparator;
	private char numberGroupSeparator;
	private boolean numberUseGroupSeparator;

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public char getNumberDecimalSeparator() {
		return numberDecimalSeparator;
	}

	public void setNumberDecimalSeparator(char numberDecimalSeparator) {
		this.numberDecimalSeparator = numberDecimalSeparator;
	}

	public char getNumberGroupSeparator() {
		return numberGroupSeparator;
	}

	public void setNumberGroupSeparator(char numberGroupSeparator) {
		this.numberGroupSeparator = numberGroupSeparator;
	}

	public boolean isNumberUseGroupSeparator() {
		return numberUseGroupSeparator;
	}

	public void setNumberUseGroupSeparator(boolean numberUseGroupSeparator) {
		this.numberUseGroupSeparator = numberUseGroupSeparator;
	}
	
	@Override
	public String toString(){
		// Joins the fields as name:value pairs separated by comma and space. For example, locale
		// de_DE, dateFormat dd.MM.yyyy, decimal ',' group '.' and grouping on give "locale:de_DE,
		// dateFormat:dd.MM.yyyy, numberDecimalSeparator:,, numberGroupSeparator:.,
		// numberUseGroupSeparator:true". A null string field prints as null.
		StringBuffer sb = new StringBuffer();
		sb.append("locale:"+this.locale + ", ");
		sb.append("dateFormat:"+this.dateFormat + ", ");
		sb.append("numberDecimalSeparator:"+this.numberDecimalSeparator + ", ");
		sb.append("numberGroupSeparator:"+this.numberGroupSeparator + ", ");
		sb.append("numberUseGroupSeparator:"+this.numberUseGroupSeparator);
		return sb.toString();
	}
}
