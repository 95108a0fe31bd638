package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.adobe.livecycle.content.model.annotation.Field;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This object represents the tables. Each table will have a <i>id</i> that will
 * be a unique identifier for the table. Along with this, it will also have the
 * SOM expression of the table. This will also include the information about
 * the <b>Header Row</b>, <b>Body Rows</b> and <b>Footer Row</b> of the table.
 * Header of the table will consist of one single row whereas, the table body
 * will have any number of rows as required.
 * 
 */
public class Table implements Serializable, Comparable<Table> {

	/**
	 * Changing this value stops objects serialized with the old value from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * id is required. tableName is the path field.
	 */
	@Field(id = true, optional = false)
	private String id;
	private boolean dynamicTable;
	@Field(path=true)
	private String tableName;
	/**
	 * Integer so that it can be null, which compareTo treats as unordered. The int positions below
	 * default to 0.
	 */
	private Integer position;
	private int containerFieldPosition;
	private int containerTargetAreaPosition;
	private String tableSOMExpression;

	@Association(type = "child", refType = "com.adobe.icc.dbforms.obj.TableRow")
	private TableRow headerRow;

	@Association(type = "child", refType = "com.adobe.icc.dbforms.obj.TableRow")
	private List<TableRow> bodyRows = new ArrayList<TableRow>();

	@Association(type = "child", refType = "com.adobe.icc.dbforms.obj.TableRow")
	private TableRow footerRow;

	/**
	 * Both rows are shown unless turned off.
	 */
	private boolean showHeaderRow = true; // Default value
	private boolean showFooterRow = true; // Default value
	/**
	 * All four counts default to 0. Nothing here keeps the original and configured counts in step.
	 */
	private int originalBodyRowCount;
	private int originalColumnCount;
	private int configuredBodyRowCount;
	private int configuredColumnCount;
	private boolean placeHolderTable; // This flag indicates if the table is
										// a place holder table
	private boolean customizable; // This flag indicates if the table can be
									// customized
	@Association(type = "child", refType = "com.adobe.icc.dbforms.obj.TableColumnDetails")
	private List<TableColumnDetails> additionalTableColumns;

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
	 * @return the dynamicTable
	 */
	public boolean isDynamicTable() {
		return dynamicTable;
	}

	/**
	 * @param dynamicTable
	 *            the dynamicTable to set
	 */
	public void setDynamicTable(final boolean dynamicTable) {
		this.dynamicTable = dynamicTable;
	}

	/**
	 * @return the tableName
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * @param tableName
	 *            the tableName to set
	 */
	public void setTableName(final String tableName) {
		this.tableName = tableName;
	}

	/**
	 * @return the position
	 */
	public Integer getPosition() {
		return position;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(final Integer position) {
		this.position = position;
	}

	/**
	 * @return the containerFieldPosition
	 */
	public int getContainerFieldPosition() {
		return containerFieldPosition;
	}

	/**
	 * @param containerFieldPosition
	 *            the containerFieldPosition to set
	 */
	public void setContainerFieldPosition(final int containerFieldPosition) {
		this.containerFieldPosition = containerFieldPosition;
	}

	/**
	 * @return the containerTargetAreaPosition
	 */
	public int getContainerTargetAreaPosition() {
		return containerTargetAreaPosition;
	}

	/**
	 * @param containerTargetAreaPosition
	 *            the containerTargetAreaPosition to set
	 */
	public void setContainerTargetAreaPosition(final int containerTargetAreaPosition) {
		this.containerTargetAreaPosition = containerTargetAreaPosition;
	}

	/**
	 * @return the tableSOMExpression
	 */
	public String getTableSOMExpression() {
		return tableSOMExpression;
	}

	/**
	 * @param tableSOMExpression
	 *            the tableSOMExpression to set
	 */
	public void setTableSOMExpression(final String tableSOMExpression) {
		this.tableSOMExpression = tableSOMExpression;
	}

	/**
	 * @return the headerRow
	 */
	public TableRow getHeaderRow() {
		return headerRow;
	}

	/**
	 * @param headerRow
	 *            the headerRow to set
	 */
	public void setHeaderRow(final TableRow headerRow) {
		this.headerRow = headerRow;
	}

	/**
	 * @return the bodyRows
	 */
	public List<TableRow> getBodyRows() {
		// Returns the held list itself, so changes by the caller change this table.
		return bodyRows;
	}

	/**
	 * @param bodyRows
	 *            the bodyRows to set
	 */
	public void setBodyRows(final List<TableRow> bodyRows) {
		this.bodyRows = bodyRows;
	}

	/**
	 * @return the footerRow
	 */
	public TableRow getFooterRow() {
		return footerRow;
	}

	/**
	 * @param footerRow
	 *            the footerRow to set
	 */
	public void setFooterRow(final TableRow footerRow) {
		this.footerRow = footerRow;
	}

	/**
	 * @return the showHeaderRow
	 */
	public boolean isShowHeaderRow() {
		return showHeaderRow;
	}

	/**
	 * @param showHeaderRow
	 *            the showHeaderRow to set
	 */
	public void setShowHeaderRow(final boolean showHeaderRow) {
		this.showHeaderRow = showHeaderRow;
	}

	/**
	 * @return the showFooterRow
	 */
	public boolean isShowFooterRow() {
		return showFooterRow;
	}

	/**
	 * @param showFooterRow
	 *            the showFooterRow to set
	 */
	public void setShowFooterRow(final boolean showFooterRow) {
		this.showFooterRow = showFooterRow;
	}

	/**
	 * @return the originalBodyRowCount
	 */
	public int getOriginalBodyRowCount() {
		return originalBodyRowCount;
	}

	/**
	 * @param originalBodyRowCount
	 *            the originalBodyRowCount to set
	 */
	public void setOriginalBodyRowCount(final int originalBodyRowCount) {
		this.originalBodyRowCount = originalBodyRowCount;
	}

	/**
	 * @return the originalColumnCount
	 */
	public int getOriginalColumnCount() {
		return originalColumnCount;
	}

	/**
	 * @param originalColumnCount
	 *            the originalColumnCount to set
	 */
	public void setOriginalColumnCount(final int originalColumnCount) {
		this.originalColumnCount = originalColumnCount;
	}

	/**
	 * @return the configuredBodyRowCount
	 */
	public int getConfiguredBodyRowCount() {
		return configuredBodyRowCount;
	}

	/**
	 * @param configuredBodyRowCount
	 *            the configuredBodyRowCount to set
	 */
	public void setConfiguredBodyRowCount(final int configuredBodyRowCount) {
		this.configuredBodyRowCount = configuredBodyRowCount;
	}

	/**
	 * @return the configuredColumnCount
	 */
	public int getConfiguredColumnCount() {
		return configuredColumnCount;
	}

	/**
	 * @param configuredColumnCount
	 *            the configuredColumnCount to set
	 */
	public void setConfiguredColumnCount(final int configuredColumnCount) {
		this.configuredColumnCount = configuredColumnCount;
	}

	/**
	 * @return the additionalTableColumns
	 */
	public List<TableColumnDetails> getAdditionalTableColumns() {
		return additionalTableColumns;
	}

	/**
	 * @param additionalTableColumns
	 *            the additionalTableColumns to set
	 */
	public void setAdditionalTableColumns(final List<TableColumnDetails> additionalTableColumns) {
		this.additionalTableColumns = additionalTableColumns;
	}

	/**
	 * @return the placeHolderTable
	 */
	public boolean isPlaceHolderTable() {
		return placeHolderTable;
	}

	/**
	 * @param placeHolderTable
	 *            the placeHolderTable to set
	 */
	public void setPlaceHolderTable(final boolean placeHolderTable) {
		this.placeHolderTable = placeHolderTable;
	}

	/**
	 * @return the customizable
	 */
	public boolean isCustomizable() {
		return customizable;
	}

	/**
	 * @param customizable
	 *            the customizable to set
	 */
	public void setCustomizable(final boolean customizable) {
		this.customizable = customizable;
	}

	@Override
	public int compareTo(final Table table) {
		// If either position is null the tables compare equal, so tables without a position have
		// no defined place after sorting. A null argument throws NullPointerException.
		if (position != null && table.getPosition() != null) {
			return position.compareTo(table.getPosition());
		}
		return 0;
	}
}
