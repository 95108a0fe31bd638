/*
 * Links a data module to a template with its position, selection flags, condition expression,
 * indentation and page-break options. It is annotated for Java serialization, Jackson, JAXB and
 * the content model. Jackson writes the concrete class name in an @class property, and JAXB picks
 * the element name from the module's runtime subclass. Position gives the natural order, so
 * sorting a list of assignments puts positioned ones first in ascending order and unpositioned
 * ones last.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.icc.dbforms.exceptions.ExceptionCodes;
import com.adobe.icc.dbforms.exceptions.ExceptionMessages;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.livecycle.content.model.annotation.Association;
import com.adobe.livecycle.content.model.annotation.Field;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Class that holds the association between module and template
 */
@XmlType
@JsonTypeInfo(
		use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY,
		property = "@class")
public final class ModuleAssignment	implements Serializable, Comparable<ModuleAssignment> {

	private static final long serialVersionUID = 2720913949754129322L;
	/**
	 * Equals the name of the dataModule field; keep the two in step if the field is renamed.
	 */
	public static final String dataModuleFieldName = "dataModule";

	@Field(id = true, optional = false)
	private String id;

	@Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.DataModule",
			externalRefType = "com.adobe.icc.dbforms.obj.DAMImage")
	private DataModule dataModule;

	/**
	 * Integer rather than int, so an assignment can have no position; compareTo handles that case.
	 */
	private Integer position;

	private boolean editable;

	private boolean preSelected;

	private boolean optional;

	private String expression;
	
	/**
	 * Starts at 0 rather than null.
	 */
	private Double indentationLevel = 0d;

	private boolean insertPageBreakBefore;
	private boolean insertPageBreakAfter;
	
	/**
	 * Marked transient for JAXB, so the id is not written to or read from XML.
	 */
	@XmlTransient
	public String getId(){
		return this.id;
	}
	
	public void setId(String id){
		this.id = id;
	}

	/**
	 * Maps each listed DataModule subclass to its own element name; for example, a ListDataModule
	 * is written as list-module.
	 */
	@XmlElements({
			@XmlElement(name = "text-module", type = TextModule.class),
			@XmlElement(name = "image-module", type = ImageModule.class),
			@XmlElement(name = "dam-module", type = DAMImage.class),
			@XmlElement(name = "condition-module", type = ConditionalDataModule.class),
			@XmlElement(name = "list-module", type = ListDataModule.class),
			@XmlElement(name = "content-module", type = ContentDataModule.class)
			})
	public DataModule getDataModule() {
		return dataModule;
	}

	public void setDataModule(DataModule dataModule) {
		this.dataModule = dataModule;
	}

	@XmlAttribute
	public Integer getPosition() {
		return position;
	}
	

	public void setPosition(Integer position) {
		this.position = position;
	}

	@XmlAttribute
	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	@XmlAttribute
	public boolean isPreSelected() {
		return preSelected;
	}

	public void setPreSelected(boolean preSelected) {
		this.preSelected = preSelected;
	}
	
	@XmlAttribute
	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}
	
	@XmlAttribute
	public Double getIndentationLevel() {
		// null and NaN both read as 0, so callers always get a finite, non-null level back from a
		// value that passed the setter.
		if(indentationLevel == null || Double.isNaN(indentationLevel)) {
			return 0d;
		}
		return indentationLevel;
	}

	public void setIndentationLevel(Double indentationLevel) {
		// Rejects negative values with an ICCException carrying INVALID_INDENTATION_LEVEL. null
		// passes, and so does NaN, because NaN < 0 is false; both then read back as 0. -0.0 also
		// passes, since it does not compare below 0.
		if(indentationLevel != null && indentationLevel < 0) {
			throw new ICCException(ExceptionCodes.INVALID_INDENTATION_LEVEL, ExceptionMessages.LOG_ERROR);
		}
		this.indentationLevel = indentationLevel;
	}
	
	
	public boolean isInsertPageBreakBefore() {
		return insertPageBreakBefore;
	}

	public void setInsertPageBreakBefore(boolean insertPageBreakBefore) {
		this.insertPageBreakBefore = insertPageBreakBefore;
	}

	public boolean isInsertPageBreakAfter() {
		return insertPageBreakAfter;
	}

	public void setInsertPageBreakAfter(boolean insertPageBreakAfter) {
		this.insertPageBreakAfter = insertPageBreakAfter;
	}

	@Override
	public int compareTo(ModuleAssignment ma) {
		// Both positions are checked for null before Integer.compareTo, so a missing position
		// never reaches unboxing.
		if(position != null && ma.getPosition() != null) {
			return position.compareTo(ma.getPosition());
		} 
		// an assignment without a position sorts after those with one
		return position != null ? -1 : (ma.getPosition() != null ? 1 : 0);
	}


}
