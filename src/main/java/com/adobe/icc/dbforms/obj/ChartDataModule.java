/*
 * Holds the settings for one chart on top of what DataModule carries: its size, title, chart type,
 * legend, colours, x and y expressions, axis titles, reducer functions, output MIME type and
 * x-label layout. Each field is tied by the content-model Field annotation to a named JCR
 * property, and @XmlType lets JAXB map the class as an XML type. The getters and setters only read
 * and write these fields. Several fields start with defaults, so a chart that never sets them is
 * 560 by 300, uses "none" for both reducers, and has output type "image/png".
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Node;

import javax.xml.bind.annotation.XmlType;

@Node(external = true)
@XmlType
public class ChartDataModule extends DataModule {

	private static final long serialVersionUID = -369900730334904466L;

	/**
	 * Starts at 560 and stays there unless setWidth is called; the shown code does not check the
	 * range, so zero or negative values are kept as given.
	 */
	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "width")
	private long width = 560;

	/**
	 * Starts at 300; like width, it is stored as a primitive long and is never null.
	 */
	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "height")
	private long height = 300;

	/**
	 * Stored under the JCR property "jcr:title" rather than "title", so repository queries on this
	 * value must use that name.
	 */
	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "jcr:title")
	private String title;

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "chartType")
	private String chartType;

	/**
	 * A primitive boolean, so it defaults to false when the stored node does not set it.
	 */
	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "showLegends")
	private boolean showLegends;

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "legendPosition")
	private String legendPosition;

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "areaColor")
	private String areaColor;

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "lineColor")
	private String lineColor;

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "pointColor")
	private String pointColor;

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "innerRadius")
	private String innerRadius;

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "xExp")
	private String xExp;

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "yExp")
	private String yExp;

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "repeatableItem")
	private String repeatableItem;

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "xAxisTitle")
	private String xAxisTitle;

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "yAxisTitle")
	private String yAxisTitle;

	/**
	 * Starts as the string "none", the same default as reducerYFunction.
	 */
	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "reducerXFunction")
	private String reducerXFunction = "none";

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "reducerYFunction")
	private String reducerYFunction = "none";

	/**
	 * Starts as "image/png" until setMimeType replaces it.
	 */
	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "mimeType")
	private String mimeType = "image/png";

	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "xLabelDirection")
	private String xLabelDirection;

	/**
	 * Starts at 315 and is held as a primitive long, even though its accessors use the boxed Long
	 * type.
	 */
	@com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "xCustomRotationAngle")
	private long xCustomRotationAngle = 315;

	public long getWidth() {
		return width;
	}

	public void setWidth(long width) {
		this.width = width;
	}

	public long getHeight() {
		return height;
	}

	public void setHeight(long height) {
		this.height = height;
	}

	public String getChartType() {
		return chartType;
	}

	public String getTitle() {
		return title;
	}

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	public boolean isShowLegends() {
		return showLegends;
	}

	public void setShowLegends(boolean showLegends) {
		this.showLegends = showLegends;
	}

	public String getLegendPosition() {
		return legendPosition;
	}

	public void setLegendPosition(String legendPosition) {
		this.legendPosition = legendPosition;
	}

	public String getAreaColor() {
		return areaColor;
	}

	public void setAreaColor(String areaColor) {
		this.areaColor = areaColor;
	}

	public String getLineColor() {
		return lineColor;
	}

	public void setLineColor(String lineColor) {
		this.lineColor = lineColor;
	}

	public String getPointColor() {
		return pointColor;
	}

	public void setPointColor(String pointColor) {
		this.pointColor = pointColor;
	}

	public String getInnerRadius() {
		return innerRadius;
	}

	public void setInnerRadius(String innerRadius) {
		this.innerRadius = innerRadius;
	}

	public String getxExp() {
		return xExp;
	}

	public void setxExp(String xExp) {
		this.xExp = xExp;
	}

	public String getyExp() {
		return yExp;
	}

	public void setyExp(String yExp) {
		this.yExp = yExp;
	}

	public String getRepeatableItem() {
		return repeatableItem;
	}

	public void setRepeatableItem(String repeatableItem) {
		this.repeatableItem = repeatableItem;
	}

	public String getxAxisTitle() {
		return xAxisTitle;
	}

	public void setxAxisTitle(String xAxisTitle) {
		this.xAxisTitle = xAxisTitle;
	}

	public String getyAxisTitle() {
		return yAxisTitle;
	}

	public void setyAxisTitle(String yAxisTitle) {
		this.yAxisTitle = yAxisTitle;
	}

	public String getReducerXFunction() {
		return reducerXFunction;
	}

	public void setReducerXFunction(String reducerXFunction) {
		this.reducerXFunction = reducerXFunction;
	}

	public String getReducerYFunction() {
		return reducerYFunction;
	}

	public void setReducerYFunction(String reducerYFunction) {
		this.reducerYFunction = reducerYFunction;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getxLabelDirection() {
		return xLabelDirection;
	}

	public void setxLabelDirection(String xLabelDirection) {
		this.xLabelDirection = xLabelDirection;
	}

	/**
	 * Autoboxes the primitive field, so the returned Long is never null; with the default it
	 * returns 315.
	 */
	public Long getxCustomRotationAngle() {
		return xCustomRotationAngle;
	}

	/**
	 * The Long argument is unboxed when it is assigned to the primitive field, so passing null
	 * throws NullPointerException and leaves the old value in place.
	 */
	public void setxCustomRotationAngle(Long xCustomRotationAngle) {
		this.xCustomRotationAngle = xCustomRotationAngle;
	}

}
