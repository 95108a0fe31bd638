/*
 * One rule of a conditional module: a conditional expression paired with a target data module,
 * plus a position that sets its order among sibling rules and a type marking it default or
 * non-default. It orders itself by position so a list of assignments can be sorted. In XML the
 * target is written as a nested element named after the module's concrete type.
 */
package com.adobe.icc.dbforms.obj;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlType
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public class CDMAssignment implements Serializable, Comparable<CDMAssignment> {

	private static final long serialVersionUID = -8359505090271600153L;

	@com.adobe.livecycle.content.model.annotation.Field(id=true,optional=false)
	private String ID;

	private Integer position;
	private String expression;
	private AssignmentType assignmentType;
	
	/**
	 * The target may be a DataModule or an external DAMImage, and it is stored as a path reference
	 * rather than as a child.
	 */
	@com.adobe.livecycle.content.model.annotation.Association(refType="com.adobe.icc.dbforms.obj.DataModule",externalRefType="com.adobe.icc.dbforms.obj.DAMImage", type="pathReference")
	private DataModule target;

	public enum AssignmentType {
		DEFAULT, NON_DEFAULT
	}

	@XmlAttribute(name="conditional-expression")
	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public AssignmentType getAssignmentType() {
		return assignmentType;
	}

	public void setAssignmentType(AssignmentType assignmentType) {
		this.assignmentType = assignmentType;
	}

	@XmlAttribute
	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	/**
	 * The element name follows the target's runtime class, so a TextModule is written as
	 * text-module and a ListDataModule as list-module.
	 */
	@XmlElements({
		@XmlElement(name="text-module",type=TextModule.class),
		@XmlElement(name="image-module",type=ImageModule.class),
		@XmlElement(name="condition-module",type=ConditionalDataModule.class),
		@XmlElement(name="list-module",type=ListDataModule.class),
		@XmlElement(name="content-module",type=ContentDataModule.class),
		})
	public DataModule getTarget() {
		return target;
	}

	public void setTarget(DataModule target) {
		this.target = target;
	}

	public void setID(String iD) {
		ID = iD;
	}

	@XmlTransient
	public String getID() {
		return ID;
	}
	
	/**
	 * When both positions are set they compare numerically, so 2 sorts before 10; a null ma throws
	 * NullPointerException at the first getPosition call.
	 */
	public int compareTo(CDMAssignment ma) {
		if (position != null && ma.getPosition() != null) {
			return this.position.compareTo(ma.getPosition());
		}
		// an assignment without a position sorts after those with one
		return position != null ? -1 : (ma.getPosition() != null ? 1 : 0);
	}
}
