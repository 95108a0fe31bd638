/*
 * Serializable model object that ties a Variable to the place its value comes from: source picks
 * the kind of place and sourceReference holds the reference as a plain string. The variable and
 * the data module are kept as path references, so storing an assignment stores their paths rather
 * than copies. Validators are child objects stored below the assignment. As in Validator, JSON
 * carries the concrete class in "@class" and the id is kept out of XML.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds a variable of a data module used by a letter (or portfolio) to the source of its value.
 */
@XmlType
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public class VariableAssignment implements Serializable {

    private static final long serialVersionUID = 3524962210683315237L;

    /**
     * Kinds of value source. JAXB and Jackson write the constant names by default, so renaming a
     * constant changes the serialized form.
     */
    public enum Source {
        VARIABLE, USER, CONST, DDE, FIELD
    }

    @com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false)
    private String id;

    @Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.Variable")
    private Variable variable;

    @Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.DataModule")
    private DataModule dataModule;

    private Source source;

    /**
     * Its meaning depends on source, and nothing here checks that the reference fits the chosen
     * kind.
     */
    private String sourceReference;

    /**
     * Null until set. The getter returns the held list itself, so a caller that changes it changes
     * this assignment.
     */
    @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.Validator")
    private List<Validator> validators;

    public VariableAssignment() {
        super();
    }

    /**
     * @return the id
     */
    @XmlTransient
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

    public Variable getVariable() {
        return variable;
    }

    public void setVariable(Variable variable) {
        this.variable = variable;
    }

    public DataModule getDataModule() {
        return dataModule;
    }

    public void setDataModule(DataModule dataModule) {
        this.dataModule = dataModule;
    }

    /**
     * Written as an XML attribute rather than as an element.
     */
    @XmlAttribute
    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public String getSourceReference() {
        return sourceReference;
    }

    public void setSourceReference(String sourceReference) {
        this.sourceReference = sourceReference;
    }

    public List<Validator> getValidators() {
        return validators;
    }

    public void setValidators(List<Validator> validators) {
        this.validators = validators;
    }

}
