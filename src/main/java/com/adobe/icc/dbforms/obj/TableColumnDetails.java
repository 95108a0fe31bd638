package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Field;

import java.io.Serializable;

/**
 * The <b>TableColumnDetails</b> contains the details of a column which is
 * added to a table: its type, width, and header and footer names.
 * 
 */
public class TableColumnDetails implements Serializable {

	/**
	 * Changing this value stops objects serialized with the old value from being read back.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * id is the required identifier field.
	 */
	@Field(id = true, optional = false)
	private String id;
	/**
	 * Null until set. There is no default type.
	 */
	private TableColumnType columnType;
	/**
	 * Defaults to 0 until set.
	 */
	private float columnWidth;
	private String headerName;
	private String footerName;

	/**
	 * This enum provides different types of column that can be used.
	 * 
	 */
	public enum TableColumnType {
		/**
		 * A column is either a target area column or a field column.
		 */
		TARGET_AREA, FIELD
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(final String id) {
		this.id = id;
	}

	/**
	 * @return the columnType
	 */
	public TableColumnType getColumnType() {
		return columnType;
	}

	/**
	 * @param columnType
	 *            the columnType to set
	 */
	public void setColumnType(final TableColumnType columnType) {
		this.columnType = columnType;
	}

	/**
	 * @return the columnWidth
	 */
	public float getColumnWidth() {
		return columnWidth;
	}

	/**
	 * @param columnWidth
	 *            the columnWidth to set
	 */
	public void setColumnWidth(final float columnWidth) {
		this.columnWidth = columnWidth;
	}

	/**
	 * @return the headerName
	 */
	public String getHeaderName() {
		return headerName;
	}

	/**
	 * @param headerName
	 *            the headerName to set
	 */
	public void setHeaderName(final String headerName) {
		this.headerName = headerName;
	}

	/**
	 * @return the footerName
	 */
	public String getFooterName() {
		return footerName;
	}

	/**
	 * @param footerName
	 *            the footerName to set
	 */
	public void setFooterName(final String footerName) {
		this.footerName = footerName;
	}
}
