package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Node;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * Audit entries are stored under the auditLogs folder and split on _default and actionDate. The
 * date split uses the yyyy-MM-dd pattern declared on actionDate, so both annotations must name the
 * same field.
 */
@Node(folder = "auditLogs", splitOn = "_default,actionDate")
public class AuditLog implements Serializable {

	/**
	 * Changing this value makes previously serialized AuditLog instances fail to deserialize.
	 */
	private static final long serialVersionUID = -8757202033217580692L;

	public static final String HIERARCHY_CUTPOINT = "/" + AuditLog.class.getName() + "//*";
	public static final String AUTHOR_INSTANCE = "AUTHOR";
	public static final String PUBLISH_INSTANCE = "PUBLISH";

	public static enum ActionType {
		CREATE, READ, UPDATE, REVERT, SUBMIT, SAVEASDRAFT, PUBLISH, PUBLISHALL, EMAIL, PRINT, CUSTOM, EXPORT, EXPORTALL, IMPORT, DELETE
	}

	@com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false)
	private String id;

	private String assetName;
	@com.adobe.livecycle.content.model.annotation.Field(path = true)
	private String auditLogNodeName;
	private AssetType assetType;
	private String crxVersion;
	private String comment;
	private int state;

	@com.adobe.livecycle.content.model.annotation.Field(splitPattern = "yyyy-MM-dd")
	/* Date of execution of action */
	private Date actionDate;
	/* userId who performed this action */
	private String actionBy;
	private ActionType actionType;
	private String logGeneratedOn;
	private Map<String, Object> extendedProperties;

	@com.adobe.livecycle.content.model.annotation.Field(shortlived = true)
	private String requestIdentifier;

	/**
	 * Leaves every reference field null and state at 0.
	 */
	public AuditLog() {
	}

	/**
	 * @param assetName
	 * @param assetType
	 * @param crxVersion
	 * @param comment
	 * @param state
	 * @param extendedProperties
	 * @param actionDate
	 * @param actionBy
	 * @param actionType
	 * @param requestIdentifier
	 */
	public AuditLog(String assetName, AssetType assetType, String crxVersion, String comment, int state,
			Map<String, Object> extendedProperties, Date actionDate, String actionBy, ActionType actionType,
			String requestIdentifier) {
		// id, auditLogNodeName and logGeneratedOn are not set here and stay null until their
		// setters are called. The extendedProperties map is stored by reference, so later changes
		// by the caller show up in this entry.
		super();
		this.assetName = assetName;
		this.assetType = assetType;
		this.crxVersion = crxVersion;
		this.comment = comment;
		this.state = state;
		this.extendedProperties = extendedProperties;
		this.actionDate = actionDate;
		this.actionBy = actionBy;
		this.actionType = actionType;
		this.requestIdentifier = requestIdentifier;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the assetName
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * @param assetName the assetName to set
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public String getAuditLogNodeName() {
		return auditLogNodeName;
	}

	public void setAuditLogNodeName(String auditLogNodeName) {
		this.auditLogNodeName = auditLogNodeName;
	}

	/**
	 * @return the assetType
	 */
	public AssetType getAssetType() {
		return assetType;
	}

	/**
	 * @param assetType the assetType to set
	 */
	public void setAssetType(AssetType assetType) {
		this.assetType = assetType;
	}

	/**
	 * @return the crxVersion
	 */
	public String getCrxVersion() {
		return crxVersion;
	}

	/**
	 * @param crxVersion the crxVersion to set
	 */
	public void setCrxVersion(String crxVersion) {
		this.crxVersion = crxVersion;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment the comment to set
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * @return the state
	 */
	public int getState() {
		return state;
	}

	/**
	 * @param state the state to set
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * @return the actionDate
	 */
	public Date getActionDate() {
		return actionDate;
	}

	/**
	 * @param actionDate the actionDate to set
	 */
	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

	/**
	 * @return the actionBy
	 */
	public String getActionBy() {
		return actionBy;
	}

	/**
	 * @param actionBy the actionBy to set
	 */
	public void setActionBy(String actionBy) {
		this.actionBy = actionBy;
	}

	/**
	 * @return the actionType
	 */
	public ActionType getActionType() {
		return actionType;
	}

	/**
	 * @param actionType the actionType to set
	 */
	public void setActionType(ActionType actionType) {
		this.actionType = actionType;
	}

	/**
	 * @return the extendedProperties
	 */
	public Map<String, Object> getExtendedProperties() {
		return extendedProperties;
	}

	/**
	 * @param extendedProperties the extendedProperties to set
	 */
	public void setExtendedProperties(Map<String, Object> extendedProperties) {
		this.extendedProperties = extendedProperties;
	}

	public String getLogGeneratedOn() {
		return this.logGeneratedOn;
	}

	public void setLogGeneratedOn(String logGeneratedOn) {
		this.logGeneratedOn = logGeneratedOn;
	}

	/**
	 * @return the requestIdentifier
	 */
	public String getRequestIdentifier() {
		return requestIdentifier;
	}

	/**
	 * @param requestIdentifier the requestIdentifier to set
	 */
	public void setRequestIdentifier(String requestIdentifier) {
		this.requestIdentifier = requestIdentifier;
	}

	@Override
	public String toString() {
		// requestIdentifier is left out of this text, so two entries that differ only in it print
		// the same.
		return "AuditLog [id=" + id + ", assetName=" + assetName + ", auditLogNodeName=" + auditLogNodeName
				+ ", assetType=" + assetType + ", crxVersion=" + crxVersion + ", comment=" + comment + ", state="
				+ state + ", actionDate=" + actionDate + ", actionBy=" + actionBy + ", actionType=" + actionType
				+ ", logGeneratedOn=" + logGeneratedOn + ", extendedProperties=" + extendedProperties + "]";
	}

}
