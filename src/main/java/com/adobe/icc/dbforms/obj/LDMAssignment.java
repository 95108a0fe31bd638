/*
 * Links a data module to a layout with a position and display flags, and orders assignments by
 * position. setIndentationLevel rejects negative values and getIndentationLevel reads null or NaN
 * as 0.0. setCompound and setIgnoreListStyle reject true when the current target is neither a
 * ListDataModule nor a ConditionalDataModule, so the check depends on setTarget being called
 * first. JAXB names the target's XML element after its concrete subclass.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.icc.dbforms.exceptions.ExceptionCodes;
import com.adobe.icc.dbforms.exceptions.ExceptionMessages;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.livecycle.content.model.annotation.Association;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The LayoutDataModuleAssignment class holds information related to data modules assigned to the layout with location and configuration information.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class") public class LDMAssignment implements Serializable,
    Comparable<LDMAssignment> {

  private static final long   serialVersionUID = -3641426995667021723L;

  /**
   * The content-model annotation marks ID as the required identifier, but getID is XmlTransient,
   * so it is left out of XML.
   */
  @com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false) private String ID;

  /**
   * An Integer, so it can be null; compareTo puts assignments with a null position after those
   * that have one.
   */
  private Integer             position;

  private boolean             editable;

  private boolean             preSelected;

  private boolean             optional;

  /**
   * Starts at 0.0, but the setter may store null or NaN; the getter reads both as 0.0.
   */
  private Double              indentationLevel = 0.0;

  /**
   * A path reference to the module placed in the layout; setCompound and setIgnoreListStyle check
   * its type.
   */
  @Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.DataModule", externalRefType = "com.adobe.icc.dbforms.obj.DAMImage") private DataModule target;

  private boolean             compound;

  private boolean             ignoreListStyle;

  private boolean             skipStyle;

  private boolean             keepWithNext;

  /**
   * Returns the module's position through an attribute on the LDMAssignment object.
   * 
   * @return The module's position.
   */
  @XmlAttribute public Integer getPosition() {
    return position;
  }

  /**
   * Set the module's position through an attribute on the LDMAssignment object.
   * 
   * @param position
   *          Specifies the module's position.
   */
  public void setPosition(Integer position) {
    this.position = position;
  }

  /**
   * Returns the content module's target.
   * 
   * @return
   */
  @XmlElements({ @XmlElement(name = "text-module", type = TextModule.class), @XmlElement(name = "image-module", type = ImageModule.class),
      @XmlElement(name = "condition-module", type = ConditionalDataModule.class), @XmlElement(name = "list-module", type = ListDataModule.class),
      @XmlElement(name = "content-module", type = ContentDataModule.class) }) public DataModule getTarget() {
    // The XML element name depends on the target's runtime class, for example "list-module" for a
    // ListDataModule and "text-module" for a TextModule.
    return target;
  }

  /**
   * Set the target reference.
   * 
   * @param target
   *          The target.
   */
  public void setTarget(DataModule target) {
    this.target = target;
  }

  /**
   * Returns the content module's id.
   * 
   * @return
   */
  @XmlTransient public String getID() {
    // XmlTransient keeps the ID out of XML even though it is the model's identifier.
    return ID;
  }

  /**
   * Sets the content module's id.
   * 
   * @param iD
   */
  public void setID(String iD) {
    ID = iD;
  }

  /**
   * Returns the editable through an attribute on the LDMAssignment object.
   * 
   * @return The editable indicator.
   */
  @XmlAttribute public boolean isEditable() {
    return editable;
  }

  /**
   * Set the content module's editable through an attribute on the LDMAssignment object.
   * 
   * @param editable
   *          Specifies the content module is editable or not.
   */
  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  /**
   * Returns the selected indicator through an attribute on the LDMAssignment object.
   * 
   * @return The selected indicator.
   */
  @XmlAttribute public boolean isPreSelected() {
    return preSelected;
  }

  /**
   * Set the content module's pre-selected through an attribute on the LDMAssignment object.
   * 
   * @param preSelected
   *          Specifies the content module is preSelected or not.
   */
  public void setPreSelected(boolean preSelected) {
    this.preSelected = preSelected;
  }

  /**
   * Returns the optional indicator attribute on the LDMAssignment object.
   * 
   * @return The optional indicator.
   */
  @XmlAttribute public boolean isOptional() {
    return optional;
  }

  /**
   * Set the content module's optional through an attribute on the LDMAssignment object.
   * 
   * @param optional
   *          Specifies the content module is optional or not.
   */
  public void setOptional(boolean optional) {
    this.optional = optional;
  }
  /**
   * 
   * @exclude
   * 
   * The indent level; 0 when unset or NaN.
   * 
   * @return The indentation level.
   */
  @XmlAttribute public Double getIndentationLevel() {
    // Example: after setIndentationLevel(Double.NaN), which the setter accepts because NaN < 0.0
    // is false, this returns 0.0; a stored 2.0 comes back as 2.0.
    if (indentationLevel == null || indentationLevel.isNaN()) {
      return 0.0;
    }
    return indentationLevel;
  }

  /**
   * 
   * @exclude
   * 
   * Sets indent level. See {@link #getIndentationLevel() indent level documentation}.
   * 
   * @param indentLevel
   *          The indentation level to set; must not be negative.
   */
  public void setIndentationLevel(Double indentLevel) {
    // Null and NaN pass this check, while -1.0 throws ICCException with INVALID_INDENTATION_LEVEL
    // and leaves the old value in place.
    if (indentLevel != null && indentLevel < 0.0)
      throw new ICCException(ExceptionCodes.INVALID_INDENTATION_LEVEL, ExceptionMessages.LOG_ERROR);
    indentationLevel = indentLevel;
  }

  /**
   * A compound module is one that refers to a list data module or condition data module.
   * 
   * @return
   */
  @XmlAttribute public boolean isCompound() {
    return compound;
  }

  /**
   * A compound module is one that refers to a list data module or condition data module.
   * 
   * @param compound
   *          To set.
   */
  public void setCompound(boolean compound) {
    // Setting false always succeeds; setting true throws only if a target is already set and is
    // neither a list nor a condition module, so a null target skips the check and a later
    // setTarget does not recheck it.
    if (compound && target != null && (!(target instanceof ListDataModule)) && (!(target instanceof ConditionalDataModule)))
      throw new ICCException(ExceptionCodes.INVALID_MODULE_FOR_COMPOUND, new String[]{"List/Condition"}, ExceptionMessages.LOG_ERROR);
    this.compound = compound;
  }

  @XmlAttribute public boolean isIgnoreListStyle() {
    return ignoreListStyle;
  }

  public void setIgnoreListStyle(boolean ignoreListStyle) {
    // Same rule as setCompound: true is rejected only for a non-null target that is neither a
    // ListDataModule nor a ConditionalDataModule, and false is always stored.
    if (ignoreListStyle && target != null && (!(target instanceof ListDataModule)) && (!(target instanceof ConditionalDataModule)))
      throw new ICCException(ExceptionCodes.INVALID_MODULE_FOR_IGNORE_STYLE, new String[]{"List"}, ExceptionMessages.LOG_ERROR);

    this.ignoreListStyle = ignoreListStyle;
  }

  @XmlAttribute public boolean isSkipStyle() {
    return skipStyle;
  }

  public void setSkipStyle(boolean skipStyle) {
    this.skipStyle = skipStyle;
  }

  @XmlAttribute public boolean isKeepWithNext() {
    return keepWithNext;
  }

  public void setKeepWithNext(boolean keepWithNext) {
    this.keepWithNext = keepWithNext;
  }

  public int compareTo(LDMAssignment ma) {
    // Example: positions 2 and 5 compare as Integer values, giving a negative result; this at 3
    // against a null position gives -1, and two null positions give 0; ma itself must not be null.
    if (position != null && ma.getPosition() != null)
      return position.compareTo(ma.getPosition());
    else
      // an assignment without a position sorts after those with one
      return position != null ? -1 : (ma.getPosition() != null ? 1 : 0);

  }

}
