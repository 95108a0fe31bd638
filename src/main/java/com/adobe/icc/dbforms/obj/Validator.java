/*
 * Serializable model object that carries only an id. JSON output records the concrete class in an
 * "@class" property, so a subclass is read back as itself. The getter's XmlTransient keeps the id
 * out of XML.
 */
package com.adobe.icc.dbforms.obj;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * A check on the value of an assigned field or variable. Stored as a child of the assignment.
 */
@XmlType
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public class Validator implements Serializable {

    private static final long serialVersionUID = -1822529637365309146L;

    /**
     * Marked as the id and as required by the repository model annotations.
     */
    @com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false)
    private String id;

    public Validator() {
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

}
