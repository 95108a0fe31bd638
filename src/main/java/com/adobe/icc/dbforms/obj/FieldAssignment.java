/*
 * Holds how one form field is filled: a Bind mode, an optional referenced Field and DataModule, a
 * binding reference string, display text and flags, an order and a list of validators. Each setter
 * stores its argument with no checks, and each getter returns the stored value, so any field never
 * set stays null, false or 0. JAXB writes binding, editable, optional, multiLine and order as XML
 * attributes and leaves out id and autoCorrected. Jackson adds an "@class" property so the
 * concrete class is restored when JSON is read back.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlType
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class") public class FieldAssignment implements Serializable {

  private static final long serialVersionUID = -3069799241153068299L;

  /**
   * The constant chosen is stored in binding and written as an XML attribute by getBinding; no
   * code here checks it against fieldPath or bindingReference.
   */
  public enum Bind {
    IGNORE, DDE, CONST, DATAMODULE, USER, SYSTEM, CALCULATION

  }

  /**
   * The content-model annotation marks id as the required identifier, yet getId is XmlTransient,
   * so the id never appears in JAXB XML output.
   */
  @com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false) private String id;

  private String             description;

  private String             caption;

  private String             toolTip;

  /**
   * This is a path reference, so the Field is linked by location instead of being stored inside
   * the assignment.
   */
  @Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.Field") private Field field;

  private Bind               binding;
  private String             fieldPath;

  private String bindingReference;

  /**
   * This is a path reference to a DataModule that also names DAMImage as an external reference
   * type.
   */
  @Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.DataModule", externalRefType = "com.adobe.icc.dbforms.obj.DAMImage") private DataModule dataModule;

  private boolean editable;

  private boolean optional;

  private boolean multiLine;

  private boolean equivalent;
   
  /**
   * A plain int that defaults to 0 and is written as an XML attribute by getOrder; no range check
   * is made.
   */
  private int order;

  /**
   * Whether the binding reference was auto corrected.
   */
  private boolean autoCorrected;

  /**
   * This is a child association, and getValidators returns this same list object, so changes made
   * by a caller through it change this assignment; it is null until set.
   */
  @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.Validator") private List<Validator> validators;

  public FieldAssignment() {
    super();
  }

  /**
   * Returns the Field ID
   * 
   * @return
   */
  @XmlTransient
  public String getId() {
    return id;
  }

  /**
   * Sets the field ID
   * 
   * @param id
   */
  public void setId(String id) {
    this.id = id;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getCaption() {
    return caption;
  }

  public void setCaption(String caption) {
    this.caption = caption;
  }

  public String getToolTip() {
    return toolTip;
  }

  public void setToolTip(String toolTip) {
    this.toolTip = toolTip;
  }

  public Field getField() {
    return field;
  }

  public void setField(Field field) {
    this.field = field;
  }

  @XmlAttribute
  public Bind getBinding() {
    return binding;
  }

  public void setBinding(Bind binding) {
    this.binding = binding;
  }

  public String getBindingReference() {
    return bindingReference;
  }

  public void setBindingReference(String bindingReference) {
    this.bindingReference = bindingReference;
  }

  @XmlAttribute
  public boolean isEditable() {
    return editable;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  @XmlAttribute
  public boolean isOptional() {
    return optional;
  }

  public void setOptional(boolean optional) {
    this.optional = optional;
  }

  @XmlAttribute
  public boolean isMultiLine() {
    return multiLine;
  }

  public void setMultiLine(boolean multiLine) {
    this.multiLine = multiLine;
  }
  
  @XmlAttribute
  public int getOrder() {
    return order;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public DataModule getDataModule() {
    return dataModule;
  }

  public void setDataModule(DataModule dataModule) {
    this.dataModule = dataModule;
  }

  /**
   * @return the equivalent flag
   */
  public boolean isEquivalent() {
    return equivalent;
  }

  /**
   * @param equivalentDDEs
   *          the equivalent flag to set
   */
  public void setEquivalent(boolean equivalentDDEs) {
    this.equivalent = equivalentDDEs;
  }

  /**
   * @return the field path
   */
  public String getFieldPath() {
    return fieldPath;
  }

  public void setFieldPath(String fieldPath) {
    this.fieldPath = fieldPath;
  }

  /**
   * @return the autoCorrected
   */
  @XmlTransient
  public boolean isAutoCorrected() {
    // XmlTransient on this getter keeps the autoCorrected flag out of JAXB XML.
    return autoCorrected;
  }

  /**
   * @param autoCorrected
   *          the autoCorrected to set
   */
  public void setAutoCorrected(boolean autoCorrected) {
    this.autoCorrected = autoCorrected;
  }

  /**
   * @return the validators
   */
  public List<Validator> getValidators() {
    return validators;
  }

  /**
   * @param validators
   *          the validators to set
   */
  public void setValidators(List<Validator> validators) {
    this.validators = validators;
  }
}
