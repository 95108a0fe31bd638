/*
 * Links a target area to the content placed in it. Open assignments hold a list of module
 * assignments, and container layout assignments are held as well, along with flags for open,
 * ordered, free text and auto-correction. A container layout may arrive either as a single
 * assignment or as a list: the list getter falls back to the single one, and setting the list
 * drops the single one. The target area is held as a path reference, and the module list getter
 * always returns a non-null, sorted list.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
@XmlType
public final class TargetAreaAssignment implements Serializable {

    private static final long serialVersionUID = 9014150539277188242L;

    @com.adobe.livecycle.content.model.annotation.Field(id = true , optional = false)
    private String id;

    @Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.TargetArea")
    private TargetArea targetArea;

    // Indicates if an open assignment was used
    private boolean open;

    // Indicates if free text is allowed
    private boolean allowFreeText;

    // Indicates if the assignment is ordered
    private boolean ordered;

    // Indicates if the assignment is autocorrected
    private boolean autoCorrected;

    // Only for open assignments
    @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.ModuleAssignment")
    private List<ModuleAssignment> moduleAssignmentList;
    
    @Association(type="child", refType = "com.adobe.icc.dbforms.obj.ContainerLayoutAssignment")    
    private ContainerLayoutAssignment containerLayoutAssignment;
    
    @Association(type="child", refType = "com.adobe.icc.dbforms.obj.ContainerLayoutAssignment")
    private List<ContainerLayoutAssignment> containerLayoutAssignmentList;

    private String targetAreaPath;
    
    public TargetAreaAssignment() {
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
     * @return the targetArea
     */
    public TargetArea getTargetArea() {
        return targetArea;
    }

    /**
     * @param targetArea
     *            the targetArea to set
     */
    public void setTargetArea(TargetArea targetArea) {
        this.targetArea = targetArea;
    }

    @XmlAttribute
    public boolean isOpen() {
        return open;
    }

    /**
     * @param open
     *            the open flag to set
     */
    public void setOpen(boolean open) {
        this.open = open;
    }

    @XmlAttribute
    public boolean isOrdered() {
        return ordered;
    }

    /**
     * @param ordered
     *            the ordered flag to set
     */
    public void setOrdered(boolean ordered) {
        this.ordered = ordered;
    }

    @XmlAttribute
    public boolean isAllowFreeText() {
        return allowFreeText;
    }

    /**
     * @param allowFreeText
     *            the allowFreeText flag to set
     */
    public void setAllowFreeText(boolean allowFreeText) {
        this.allowFreeText = allowFreeText;
    }

    /**
     * @return the moduleAssignmentList
     */
    @XmlElementWrapper(name = "moduleAssignments")
    @XmlElement(name = "moduleAssignment")
    public List<ModuleAssignment> getModuleAssignmentList() {

        // do not return null
        if (this.moduleAssignmentList == null) {
            // The new LinkedList is kept in the field, so callers can add to the returned list and
            // the additions stay on this object.
            this.moduleAssignmentList = new LinkedList<ModuleAssignment>();
        }
        // Sorts the stored list in place on every call using ModuleAssignment's natural order, so
        // the field itself is reordered rather than a copy.
        Collections.sort(this.moduleAssignmentList);
        return this.moduleAssignmentList;
    }

    /**
     * @param moduleAssignmentList
     *            the moduleAssignmentList to set
     */
    public void setModuleAssignmentList(List<ModuleAssignment> moduleAssignmentList) {
        this.moduleAssignmentList = moduleAssignmentList;
    }

	/**
	 * The single assignment is only exposed through getContainerLayoutAssignmentList.
	 *
	 * @return always null
	 */
	public ContainerLayoutAssignment getContainerLayoutAssignment() {
		return null;
	}

	/**
	 * @param containerLayoutAssignment the containerLayoutAssignment to set
	 */
	public void setContainerLayoutAssignment(
			ContainerLayoutAssignment containerLayoutAssignment) {
		this.containerLayoutAssignment = containerLayoutAssignment;
	}

	/**
	 * @return the containerLayoutAssignmentList
	 */
	public List<ContainerLayoutAssignment> getContainerLayoutAssignmentList() {
		
		// A non-empty list wins over the single assignment, and an empty list counts the same as
		// no list here.
		if(containerLayoutAssignmentList != null && containerLayoutAssignmentList.size()> 0)
		{
			return containerLayoutAssignmentList;
		}
		else if(containerLayoutAssignment != null)
		{
			// fall back to the single assignment, wrapped in a new list without its id
			List<ContainerLayoutAssignment> claList = new ArrayList<ContainerLayoutAssignment>();
			ContainerLayoutAssignment cla = containerLayoutAssignment;
			// cla is the same object as the stored field, so this also clears the id on the held
			// single assignment, not just on what is returned.
			cla.setId(null);
			claList.add(cla);
			return claList;
		}
		
		// This is reached only when the list is null or empty and there is no single assignment,
		// so that null or empty list is returned as it is.
		return containerLayoutAssignmentList;
	}

	/**
	 * @param containerLayoutAssignmentList the containerLayoutAssignmentList to set
	 */
	public void setContainerLayoutAssignmentList(
			List<ContainerLayoutAssignment> containerLayoutAssignmentList) {
		this.containerLayoutAssignmentList = containerLayoutAssignmentList;
		
		if(containerLayoutAssignment != null)
		{
			// Once the single assignment is cleared, later reads of the list never fall back to
			// it, even if the list just set is null or empty.
			containerLayoutAssignment = null;
		}
	}

	public String getTargetAreaPath() {
		return targetAreaPath;
	}

	public void setTargetAreaPath(String targetAreaPath) {
		this.targetAreaPath = targetAreaPath;
	}

    /**
     * Marked transient for JAXB, so unlike the open, ordered and free-text flags, auto-correction
     * is not written as an XML attribute.
     */
    @XmlTransient
    public boolean isAutoCorrected() {
        return autoCorrected;
    }

    public void setAutoCorrected(boolean autoCorrected) {
        this.autoCorrected = autoCorrected;
    }
}
