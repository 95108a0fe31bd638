/*
 * Abstract base for persisted content assets: it holds the identity, the name used as the path,
 * versions, two category references, active dates, audit fields, open-ended property maps and tags
 * that every subclass shares, plus localization resources attached as children. Field annotations
 * tell the content model which value is the id, which forms the path, which are short-lived and
 * which map to another property name. JAXB annotations shape the XML view, and the Jackson
 * annotation writes the concrete class under "@class" so JSON can be read back into the right
 * subtype. Publication state is computed from the update and publish dates.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.icc.dbforms.util.DBConstants;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlTransient;


@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public abstract class Asset implements Serializable, ILocalizable, ILocalizationResourceContainer {

    private static final long serialVersionUID = 3005390067591483230L;

    @com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false)
    protected String id;
    @com.adobe.livecycle.content.model.annotation.Association(refType = "com.adobe.icc.dbforms.obj.LocalizationResourceInfo", type = "child")
    private List<LocalizationResourceInfo> localizationResourceInfoList;
    
    static public final String ASSET_CLASS = Asset.class.getName();
    /**
     * Each cutpoint is a set of path patterns joined by "|", all rooted at this class's fully
     * qualified name; this one takes the asset's direct properties plus only the id under each of
     * the two category references.
     */
    static public final String ASSOCIATION_CUTPOINT=
        "/"+ASSET_CLASS+"/*"
        +"|"+"/"+ASSET_CLASS+"/ucat/id"
        +"|"+"/"+ASSET_CLASS+"/lcat/id";    
    /**
     * Same shape as the association cutpoint, but it selects the category names instead of their
     * ids.
     */
    static public final String FIRST_LEVEL_WITH_CAT_NAMES_CUTPOINT=
        "/"+ASSET_CLASS+"/*"
        +"|"+"/"+ASSET_CLASS+"/ucat/name"
        +"|"+"/"+ASSET_CLASS+"/lcat/name";    
	static public final String HIERARCHY_CUTPOINT = "/" + ASSET_CLASS + "//*";
	static public final String FIRST_LEVEL_CUTPOINT = "/" + ASSET_CLASS + "/*";
    
	/**
	 * Unlike the patterns above, this one has no wildcard, so only the three named properties are
	 * selected.
	 */
	static public final String READY_TO_PUBLISH_CUTPOINT= 
        "/"+ASSET_CLASS+"/state"
        +"|"+"/"+ASSET_CLASS+"/lastChangeBy"
        +"|"+"/"+ASSET_CLASS+"/lastUpdateDate";


    
	/**
	 * Marked as the path field for the content model, while id above is the identifier field.
	 */
	@com.adobe.livecycle.content.model.annotation.Field(path = true)
    protected String name;
    protected String desc;
    protected int version;
    
	/**
	 * crxVersion, not the int version, is what getCrxVersion exports as the XML "version"
	 * attribute; getVersion is excluded from XML.
	 */
	@com.adobe.livecycle.content.model.annotation.Field( shortlived=true)
    protected String crxVersion;
    protected String comment;
    @com.adobe.livecycle.content.model.annotation.Field( shortlived=true)
    protected int state;
    protected Date activeStartDate;
    protected Date activeEndDate;

    protected Date lastUpdateDate;
    protected Date lastPublishDate;
    protected int updatedBy;
    protected String lastChangeBy;

    @com.adobe.livecycle.content.model.annotation.Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.Category")
    protected Category ucat;
    @com.adobe.livecycle.content.model.annotation.Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.Category")
    protected Category lcat;
    protected Map<String, Object> extendedProperties;
	@com.adobe.livecycle.content.model.annotation.Field(shortlived = true)
    protected Map<String, Object> transientProperties;

    /**
     * Stored under the repository property name cq:tags instead of the Java field name.
     */
    @com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "cq:tags")
    protected String[] tags;

    public Asset() {}

    /**
     * Used by subclass constructors; it leaves id, crxVersion, the update and publish dates, the
     * property maps and tags null, so getState reports modified until those dates are set.
     */
    protected Asset(String name, String desc, int version, String comment, int state, Date activeStartDate,
            Date activeEndDate, String lastChangeBy, Category ucat, Category lcat) {
        this.name = name;
        this.desc = desc;
        this.version = version;
        this.comment = comment;
        this.state = state;
        this.activeStartDate = activeStartDate;
        this.activeEndDate = activeEndDate;
        this.lastChangeBy = lastChangeBy;
        this.ucat = ucat;
        this.lcat = lcat;
    }

    public void setId(String id) {
        this.id = id;
    }

    @XmlAttribute
    public String getId() {
        return id;
    }

    public void setLcat(Category lcat) {
        this.lcat = lcat;
    }

    public void setUcat(Category ucat) {
        this.ucat = ucat;
    }


    /**
     * XmlIDREF writes the referenced category's XML ID as the subCategory attribute instead of
     * embedding the category; getUcat does the same under the name category.
     */
    @XmlAttribute(name = "subCategory")
    @XmlIDREF
    public Category getLcat() {
        return lcat;
    }

    @XmlAttribute(name = "category")
    @XmlIDREF
    public Category getUcat() {
        return ucat;
    }

    public void setName(String name) {
        this.name = name;
    }

    @XmlAttribute
    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @XmlTransient
    public int getVersion() {
        return version;
    }

    @XmlAttribute(name = "version")
    public String getCrxVersion() {
        return crxVersion;
    }

    public void setCrxVersion(String crxVersion) {
        this.crxVersion = crxVersion;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setState(int state) {
    }

    @XmlAttribute
    public int getState() {
    	// The defaults make a never-published asset count as modified: with both dates null, 0 >
    	// -1 gives STATE_MODIFIED.
    	long lastPublishTime=-1;
    	long lastUpdateTime=0;
    	if(lastPublishDate!=null){
    		lastPublishTime=lastPublishDate.getTime();
    	}
    	if(lastUpdateDate!=null){
    		lastUpdateTime=lastUpdateDate.getTime();
    	}
    	// The test is strictly greater, so equal times count as published: updated and published
    	// at 5000 ms gives STATE_PUBLISHED, while updated at 5001 ms gives STATE_MODIFIED. The
    	// state field is not read here.
    	if(lastUpdateTime>lastPublishTime){
			return DBConstants.STATE_MODIFIED;
		}else{
			return DBConstants.STATE_PUBLISHED;
		}
    }


    public Date getActiveStartDate() {
        return activeStartDate;
    }

    public void setActiveStartDate(Date activeStartDate) {
        this.activeStartDate = activeStartDate;
    }


    public Date getActiveEndDate() {
        return activeEndDate;
    }

    public void setActiveEndDate(Date activeEndDate) {
        this.activeEndDate = activeEndDate;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public Date getLastPublishDate() {
        return lastPublishDate;
    }

    public void setLastPublishDate(Date lastPublishDate) {
        this.lastPublishDate = lastPublishDate;
    }


    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Map<String, Object> getExtendedProperties() {
        return extendedProperties;
    }

    public void setExtendedProperties(Map<String, Object> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public String getLastChangeBy() {
        return lastChangeBy;
    }

    public void setLastChangeBy(String lastChangeBy) {
        this.lastChangeBy = lastChangeBy;
    }

    /**
     * Built from the runtime subclass, so a TextModule named Greeting yields TextModule.Greeting;
     * a null name gives the literal text null after the dot.
     */
    public String getLocalizationPrefix() {
        return getClass().getSimpleName()+"."+getName();
    }

    public void setLocalizationPrefix(String prefix) {        
    }

    public List<LocalizationResourceInfo> getLocalizationResourceInfoList() {
        return localizationResourceInfoList;
    }

    public void setLocalizationResourceInfoList(List<LocalizationResourceInfo> localizationResourceInfoList) {
        this.localizationResourceInfoList = localizationResourceInfoList;
    }

	public Map<String, Object> getTransientProperties() {
		return transientProperties;
	}

	public void setTransientProperties(Map<String, Object> transientProperties) {
		this.transientProperties = transientProperties;
	}
    
    /**
     * Returns the stored array itself, so changes the caller makes to its elements show up in the
     * asset.
     */
    public String[] getTags(){
        return tags;
    }

    public void setTags(String[] tags){
        this.tags = tags;
    }
}
