/*
 * Describes a variable with an id, a name that serves as its path, a description, a type of DDE or
 * PLACEHOLDER, and an optional ENUM subtype with a list of values. It also carries a data type and
 * a protect flag. Jackson records the concrete class in "@class", and most scalar properties are
 * written as XML attributes. The data module name is transient and marked short-lived, so it is
 * neither Java-serialized nor written to XML.
 */
package com.adobe.icc.dbforms.obj;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

@JsonTypeInfo(use = com.fasterxml.jackson.annotation.JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public class Variable implements Serializable {

    private static final long serialVersionUID = -7199431244604863186L;

    @com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false)
    private String id;
    
    @com.adobe.livecycle.content.model.annotation.Field(path = true)
    private String name;

    private String description;

    /**
     * Kept as a Boolean so that null means not set, in which case getProtect picks a default from
     * the type.
     */
    private Boolean protect;

    private VariableType type;

    private VariableSubType subType;

    private List<String> valueSet;

    private DataType dataType;

    /**
     * The transient keyword drops this field from Java serialization, so after deserialization it
     * is null until set again.
     */
    @com.adobe.livecycle.content.model.annotation.Field(shortlived = true)
    private transient String dataModuleName;

    public Variable() {
        super();
    }

    public enum VariableType {
        DDE, PLACEHOLDER
    }

    public enum VariableSubType {
        ENUM
    }

    /**
     * @return the id
     */
    @XmlAttribute
    public String getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the name
     */
    @XmlAttribute
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the description
     */
    @XmlAttribute
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the protect - if protect is null, default depends on type: DDE -> true, otherwise false
     */
    @XmlAttribute
    public Boolean getProtect() {
        if (protect == null) {
            // Calling equals on the constant means a null type simply fails the test, so a
            // variable with neither a type nor a protect value reads as unprotected.
            if (VariableType.DDE.equals(type)) {
                return true;
            } else {
                return false;
            }
        } else {
            // An explicit value always wins over the type default, so a DDE variable whose protect
            // is set to false reads as false.
            return protect;
        }
    }

    /**
     * @param protect
     *            the protect to set
     */
    public void setProtect(Boolean protect) {
        this.protect = protect;
    }

    /**
     * @return the type
     */
    @XmlAttribute
    public VariableType getType() {
        return type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(VariableType type) {
        this.type = type;
    }

    /**
     * @return the subType
     */
    @XmlAttribute
    public VariableSubType getSubType() {
        return subType;
    }

    /**
     * @param subType
     *            the subType to set
     */
    public void setSubType(VariableSubType subType) {
        this.subType = subType;
    }

    /**
     * @return the valueSet
     */
    public List<String> getValueSet() {
        // The list is returned and stored as it is, with no copy, so changes made through the
        // returned list affect this variable.
        return valueSet;
    }

    /**
     * @param valueSet
     *            the valueSet to set
     */
    public void setValueSet(List<String> valueSet) {
        this.valueSet = valueSet;
    }

    @XmlAttribute
    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    @XmlTransient
    public String getDataModuleName() {
        return dataModuleName;
    }

    public void setDataModuleName(String dataModuleId) {
        this.dataModuleName = dataModuleId;
    }

}
