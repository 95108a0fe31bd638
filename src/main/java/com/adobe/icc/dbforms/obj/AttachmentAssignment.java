/*
 * Serializable content-model bean for a letter's attachments, holding an id and the module
 * assignments placed as attachments. Jackson records the concrete class under "@class" so the type
 * survives a JSON round trip.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * The attachments of a letter: content modules placed as attachments.
 */
@XmlType
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public class AttachmentAssignment implements Serializable {

    private static final long serialVersionUID = -6052312771386957094L;

    @com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false)
    private String id;

    /**
     * Child association of ModuleAssignment entries; the same list is stored and returned, with no
     * copy.
     */
    @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.ModuleAssignment")
    private List<ModuleAssignment> moduleAssignmentList;

    public AttachmentAssignment() {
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

    public List<ModuleAssignment> getModuleAssignmentList() {
        return moduleAssignmentList;
    }

    public void setModuleAssignmentList(List<ModuleAssignment> moduleAssignmentList) {
        this.moduleAssignmentList = moduleAssignmentList;
    }

}
