/*
 * Serializable content-model bean for a category; the Node annotation files categories under a
 * "categories" folder. JAXB writes id and name as XML attributes, and Jackson records the concrete
 * class under "@class".
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Node;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;

/**
 * A category (or sub category) that assets are filed under. Assets refer to it by its id.
 */
@Node(folder = "categories", splitOn = "_default")
@XmlType
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public class Category implements Serializable {

    private static final long serialVersionUID = -4412373563212786318L;

    @com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false)
    private String id;

    @com.adobe.livecycle.content.model.annotation.Field(path = true)
    private String name;

    public Category() {
        super();
    }

    /**
     * @return the id
     */
    @XmlAttribute
    @XmlID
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

}
