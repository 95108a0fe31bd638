/*
 * Asset that groups a layout's target areas, fields and tables as child sets, plus a flag marking
 * a customized layout. The three sets are left out of XML output, and the Node annotation files
 * layouts under layouts/containerlayouts with Asset as the supertype.
 */
package com.adobe.icc.dbforms.obj;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.xml.bind.annotation.XmlTransient;

@com.adobe.livecycle.content.model.annotation.Node(splitOn = "_default", folder = "layouts/containerlayouts", superType = "com.adobe.icc.dbforms.obj.Asset")
public class ContainerLayout extends Asset implements Serializable{

	private static final long serialVersionUID = -26644696488834210L;
	
	@com.adobe.livecycle.content.model.annotation.Association(type = "child", refType = "com.adobe.icc.dbforms.obj.TargetArea")
	protected Set<TargetArea> targetAreas;
    
    @com.adobe.livecycle.content.model.annotation.Association(type = "child", refType = "com.adobe.icc.dbforms.obj.Field")
    protected Set<Field> fields;
    
    @com.adobe.livecycle.content.model.annotation.Association(type = "child", refType = "com.adobe.icc.dbforms.obj.Table")
    protected Set<Table> tables;
    
    protected boolean customizedLayout;
    
    public ContainerLayout() {
	}
    
	/**
	 * Assigns the inherited fields directly rather than calling the protected Asset constructor,
	 * and unlike that constructor it also sets id. start and end are milliseconds since the epoch
	 * and always produce Date objects, so both active dates are non-null afterwards.
	 */
	public ContainerLayout(String id, String name, String desc, int state, long start, long end, Category ucat,
			 Category lcat, int version, String comment, String lastChangeBy) {
		this.id = id;
		this.name = name;
		this.desc = desc;
		this.state = state;
		this.activeStartDate = new Date(start);
		this.activeEndDate = new Date(end);
		this.ucat = ucat;
		this.lcat = lcat;
		this.version = version;
		this.comment = comment;
		this.lastChangeBy = lastChangeBy;
		
	}
    
    /**
     * Neither constructor creates the three sets, so each stays null until its setter is called.
     */
    @XmlTransient
	public Set<TargetArea> getTargetAreas() {
		return targetAreas;
	}
	public void setTargetAreas(Set<TargetArea> targetAreaList) {
		this.targetAreas = targetAreaList;
	}
	@XmlTransient
	public Set<Field> getFields() {
		return fields;
	}
	public void setFields(Set<Field> fields) {
		this.fields = fields;
	}
	@XmlTransient
	public Set<Table> getTables() {
		return tables;
	}
	public void setTables(Set<Table> tables) {
		this.tables = tables;
	}
	public boolean isCustomizedLayout() {
		return customizedLayout;
	}
	public void setCustomizedLayout(boolean isCustomizedLayout) {
		this.customizedLayout = isCustomizedLayout;
	}   
    
    
}
