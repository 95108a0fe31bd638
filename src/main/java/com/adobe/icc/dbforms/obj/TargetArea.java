/*
 * Describes a target area of a layout through an id, a SOM path, a display name and a position.
 * The position sets the sort order used by compareTo, and the display name builds the localization
 * prefix. Jackson writes the concrete class name into an "@class" property. JAXB exposes the path
 * as the SOMExpression attribute and the XML ID, and keeps the id out of the XML.
 */
package com.adobe.icc.dbforms.obj;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlTransient;

@JsonTypeInfo(use = com.fasterxml.jackson.annotation.JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public class TargetArea implements Serializable, Comparable<TargetArea>, ILocalizable {

    private static final long serialVersionUID = -2854779581136718864L;

    @com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false)
    private String id;

    private String path;

    @com.adobe.livecycle.content.model.annotation.Field(path = true)
    private String displayName;

    private Integer position;

    public TargetArea() {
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
     * @return the path
     */
    @XmlAttribute(name = "SOMExpression")
    @XmlID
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
    @Localizable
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
    public int compareTo(TargetArea ta) {
        // Areas compare by position only, and if either position is null the result is 0, so the
        // two count as equal. For example, positions 2 and 5 give a negative result, while 2 and
        // null give 0.
        if (this.position != null && ta.getPosition() != null) {
            return this.position.compareTo(ta.getPosition());
        }
        return 0;
    }

    @Override
    public String getLocalizationPrefix() {
        // Joins the simple class name and the display name with a dot, so a display name of Header
        // gives "TargetArea.Header" and a null display name gives "TargetArea.null".
        return this.getClass().getSimpleName() + "." + this.getDisplayName();
    }

    public void setLocalizationPrefix(String prefix) {
    }

}
