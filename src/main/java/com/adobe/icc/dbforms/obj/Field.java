/*
 * Serializable bean for one layout field, written to XML as attributes and to JSON with its class
 * under "@class". compareTo orders fields by position, so a list of them can be sorted into layout
 * order.
 */
package com.adobe.icc.dbforms.obj;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A field found in a layout. Fields are ordered by their position in the layout.
 */
@JsonTypeInfo(use = com.fasterxml.jackson.annotation.JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public class Field implements Serializable, Comparable<Field> {

    private static final long serialVersionUID = 6207961263393582641L;

    /**
     * The kind of content a field holds; stored in type and written as the constant's name.
     */
    public enum FieldType {
        DATE, TIME, DATETIME, RADIOBUTTON, CHECKBOX, INTEGER, FLOAT, RICHTEXT, PLAINTEXT, IMAGE
    }

    @com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false)
    private String id;

    /**
     * Holds the field's SOM expression; JAXB names the attribute SOMExpression, not path.
     */
    private String path;

    @com.adobe.livecycle.content.model.annotation.Field(path = true)
    private String displayName;

    private FieldType type;

    /**
     * Boxed, so a field may have no position; compareTo decides how such fields compare.
     */
    private Integer position;

    public Field() {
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

    /**
     * @return the path (SOM expression of the field)
     */
    @XmlAttribute(name = "SOMExpression")
    public String getPath() {
        return path;
    }

    /**
     * @param path
     *            the path to set
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * @return the displayName
     */
    @XmlAttribute
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @param displayName
     *            the displayName to set
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @return the type
     */
    @XmlAttribute
    public FieldType getType() {
        return type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(FieldType type) {
        this.type = type;
    }

    /**
     * @return the position
     */
    @XmlAttribute
    public Integer getPosition() {
        return position;
    }

    /**
     * @param position
     *            the position to set
     */
    public void setPosition(Integer position) {
        this.position = position;
    }

    @Override
    public int compareTo(Field field) {
        // Positions are compared only when both are set, e.g. 2 against 5 gives a negative result;
        // field must not be null, since its getPosition is called.
        if (this.position != null && field.getPosition() != null) {
            return this.position.compareTo(field.getPosition());
        }
        // A missing position on either side compares equal to anything, e.g. null against 3 gives
        // 0.
        return 0;
    }

}
