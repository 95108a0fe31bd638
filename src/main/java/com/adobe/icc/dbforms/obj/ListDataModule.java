/*
 * Models a list module as a DataModule subtype: its child assignments plus numbering, bullet and
 * layout settings, annotated for the content model and for JAXB. The assignment list is created
 * lazily and sorted in place, in LDMAssignment's natural order, on the first read. A flag records
 * the sort, and the setter clears it so a replacement list is sorted again. The bullet, prefix and
 * suffix getters substitute defaults for null, so readers never get null for those three.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.adobe.livecycle.content.model.annotation.Node;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List data module that corresponds to XFA template list module
 */
@Node(folder = "modules", splitOn = "", superType = "com.adobe.icc.dbforms.obj.DataModule")
@XmlType
public class ListDataModule extends DataModule {

	private static final long serialVersionUID = 8695789607812765563L;
	
	public static final String LDM_CLASS = ListDataModule.class.getName();
	/**
	 * Covers every first-level field, the id under ucat and lcat, each assignment's own fields and
	 * its target id, and the whole variableList subtree.
	 */
	public static final String ASSOCIATION_CUTPOINT = "/" + LDM_CLASS + "/*" 
			+ "|" + "/" + LDM_CLASS + "/ucat/id" 
			+ "|" + "/" + LDM_CLASS + "/lcat/id"
			+ "|" + "/" + LDM_CLASS + "/assignmentList/*"
			+ "|" + "/" + LDM_CLASS + "/assignmentList/target/id"
			+ "|" + "/" + LDM_CLASS + "/variableList//*";
	public static final String HIERARCHY_CUTPOINT = "/" + LDM_CLASS + "//*";
	public static final String FIRST_LEVEL_CUTPOINT = "/" + LDM_CLASS + "/*";
	
	/**
	 * Enumeration for list module style
	 */
	public enum Style {
		STYLE_PLAIN, STYLE_NUMBERED, STYLE_LETTERED, STYLE_BULLETED
	}

	/**
	 * Enumeration for list module type
	 */
	public enum Type {
		TYPE_NUMBER_ARABIC  ,
		TYPE_NUMBER_ROMANUPPER,
		TYPE_NUMBER_ROMANLOWER,
		TYPE_LETTER_UPPER,
		TYPE_LETTER_LOWER,
		TYPE_BULLET_DOT,
		TYPE_BULLET_DASH,
		TYPE_BULLET_CUSTOM
	}
	
	//field used for json serialization/desrialization.
	@Association(type="child", refType="com.adobe.icc.dbforms.obj.LDMAssignment")
	private List<LDMAssignment> assignmentList;
	
	//non assocation fields
	private int min;
	/**
	 * min and max read 0 until set.
	 */
	private int max;
	private boolean ordered;
	private boolean open;
	private boolean allowFreeText;
	private boolean stitchContent;
	/**
	 * Tracks whether assignmentList has been sorted since it was last replaced. It starts false so
	 * the first read sorts.
	 */
	private boolean isAssignmentListSorted = false;
	/**
	 * style and type read null until set.
	 */
	private Style style;
	private Type type;
	
	private String bullet;
	private String suffix;
	private String prefix;
	
	private String custom;
	
	private boolean noPageBreak = false;
	
	/**
	 * Assignment list for the list module, sorted on first access
	 * 
	 * @return
	 */
	@XmlElement(name = "list-item")
	synchronized public List<LDMAssignment> getAssignmentList() {
		if(assignmentList == null) {
			assignmentList = new LinkedList<LDMAssignment>();
		}
		if(isAssignmentListSorted == false) {
			// Collections.sort is stable, so assignments that compare equal keep their stored
			// relative order.
			Collections.sort(assignmentList);
			isAssignmentListSorted = true;
		}
		return assignmentList;
	}

	
	public void setAssignmentList(List<LDMAssignment> assignmentList) {
		this.assignmentList = assignmentList;
		// Clearing the flag makes the next getAssignmentList call sort the new list in place,
		// which also reorders a list the caller still holds.
		isAssignmentListSorted = false;
	}
	

	@XmlAttribute
	public int getMin() {
		return min;
	}
	
	public void setMin(int min) {
		this.min = min;
	}
	
	@XmlAttribute
	public int getMax() {
		return max;
	}
	
	public void setMax(int max) {
		this.max = max;
	}
	
	@XmlAttribute
	public boolean isOrdered() {
		return ordered;
	}
	
	public void setOrdered(boolean ordered) {
		this.ordered = ordered;
	}
	
	@XmlAttribute
	public boolean isOpen() {
		return open;
	}
	
	public void setOpen(boolean open) {
		this.open = open;
	}
	
	@XmlAttribute
	public boolean isAllowFreeText() {
		return allowFreeText;
	}
	
	public void setAllowFreeText(boolean allowFreeText) {
		this.allowFreeText = allowFreeText;
	}
	
	@XmlAttribute
	public Style getStyle() {
		return style;
	}
	
	public void setStyle(Style style) {
		this.style = style;
	}
	
	@XmlAttribute
	public Type getType() {
		return type;
	}
	
	public void setType(Type type) {
		this.type = type;
	}
	
	@XmlAttribute
	public String getBullet() {
		// Unset bullet and prefix read as empty strings, and setting either to null restores that
		// default.
		return bullet == null ? "" : bullet;
	}
	
	public void setBullet(String bullet) {
		this.bullet = bullet;
	}
	
	@XmlAttribute
	public String getSuffix() {
		// An unset or null suffix reads as ".", the only affix with a non-empty default.
		return suffix == null ? "." : suffix;
	}
	
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
	
	@XmlAttribute
	public String getPrefix() {
		return prefix == null ? "" : prefix;
	}
	
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	
	@XmlAttribute
	public String getCustom() {
		// Unlike the affix getters, custom is returned as stored and may be null.
		return custom;
	}
	
	public void setCustom(String custom) {
		this.custom = custom;
	}
	
	@XmlAttribute
	public boolean isStitchContent() {
		return stitchContent;
	}
	
	public void setStitchContent(boolean stitchContent) {
		this.stitchContent = stitchContent;
	}
	
	public boolean isNoPageBreak() {
		return noPageBreak;
	}

	public void setNoPageBreak(boolean noPageBreak) {
		this.noPageBreak = noPageBreak;
	}
}
