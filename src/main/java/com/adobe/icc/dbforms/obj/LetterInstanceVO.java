/*
 * Holds one submitted letter instance as a serializable value object: metadata taken from the data
 * XML, four child File assets, category names, custom properties and the workflow flags. Its
 * annotations place it in the content model under the letterInstances folder, with splitOn naming
 * _default and submissionDate. The string constants, built from the class name, are pipe-separated
 * path patterns over this class's fields, from the first level down to whole subtrees. Every field
 * sits behind a getter and setter pair. Only appendToActionLog does more than store or return a
 * value, and it is synchronized.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.File;
import com.adobe.livecycle.content.model.annotation.Association;
import com.adobe.livecycle.content.model.annotation.Field;
import com.adobe.livecycle.content.model.annotation.Node;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * LetterInstance model
 */
@Node(folder = "letterInstances", splitOn = "_default,submissionDate")
public class LetterInstanceVO implements Serializable {

	/**
	 * Fixed serial version, so serialized instances stay readable across recompiles; change it
	 * only when the serialized form is meant to break.
	 */
	private static final long serialVersionUID = 9151472281328076940L;
	
	/**
	 * Fully qualified class name, used as the root segment of every cutpoint pattern below.
	 */
	public static final String LETTER_INSTANCE_CLASS = LetterInstanceVO.class.getName();
	public static final String ASSOCIATION_CUTPOINT = "/" + LETTER_INSTANCE_CLASS + "/*" 
			+ "|" + "/" + LETTER_INSTANCE_CLASS + "/submittedLetter//*"
			+ "|" + "/" + LETTER_INSTANCE_CLASS + "/dataXML//*"
			+ "|" + "/" + LETTER_INSTANCE_CLASS + "/adMergedJson//*"
			+ "|" + "/" + LETTER_INSTANCE_CLASS + "/processedXDP//*";
	public static final String HIERARCHY_CUTPOINT = "/" + LETTER_INSTANCE_CLASS + "//*";
	/**
	 * Same as the first alternative of ASSOCIATION_CUTPOINT, but without the File subtrees.
	 */
	public static final String FIRST_LEVEL_CUTPOINT = "/" + LETTER_INSTANCE_CLASS + "/*";
	/**
	 * Names only letterInstanceType, postProcess and launchWorkflow. These paths are plain
	 * strings, so they must be kept in step by hand if those fields are renamed.
	 */
	public static final String SELCTED_WORKFLOW_CUTPOINTS = "/" + LETTER_INSTANCE_CLASS + "/letterInstanceType"
					+ "|" + "/" + LETTER_INSTANCE_CLASS + "/postProcess"
					+ "|" + "/" + LETTER_INSTANCE_CLASS + "/launchWorkflow";

	/**
	 * Enum that controls if letter can be modified.
	 */
	public enum LetterInstanceType {
		DRAFT, COMPLETE
	}

	// PK
	@Field(id = true, optional = false)
	private String id;

	// Type of letter instance
	private LetterInstanceType letterInstanceType = LetterInstanceType.COMPLETE;

	// URI representing the CRX path to the letter instance
	@Field(path = true)
	private String letterInstanceName;

	// Extracted Action log from the data xml
	private String actionLog = "";

	// Extracted letter name from the data xml
	private String letterName;

	// Values extracted from the data xml - description, date, and submitter userid
	private String letterDescription;
	
	/**
	 * The yyyy-MM-dd split pattern goes with the submissionDate entry in the class-level splitOn.
	 */
	@Field(splitPattern="yyyy-MM-dd")
	private Date submissionDate;

	private String submittedby;

	// File asset ref for the submitted pdf
	@Association(type = "child", refType = "com.adobe.livecycle.content.File")
	private File submittedLetter;

	// File asset ref for the data xml
	@Association(type = "child", refType = "com.adobe.livecycle.content.File")
	private File dataXML;

	// File asset ref for the processed xdp
	@Association(type = "child", refType = "com.adobe.livecycle.content.File")
	private File processedXDP;

	// File asset ref for the AdMergedJson
	@Association(type = "child", refType = "com.adobe.livecycle.content.File")
	private File adMergedJson;

	// Extracted comment from the data xml element named "Comment"
	private String comment;

	// Category details and Optional categories
	private String letterCategoryName;
	private String letterSubCategoryName;

	// Store any custom properties needed for processing of the letter instance -
	// such as userName, roles
	private List<String> accessGroups;
	/**
	 * The setter keeps the caller's map and the getter returns that same reference, so a caller's
	 * later changes to the map show up in this instance. The same holds for accessGroups.
	 */
	private Map<String, Object> extendedProperties;

	// Store the version of the template used for generation of this letter instance
	private String letterCrxVersion;

	/**
	 * Neither field carries an annotation. postProcess reads null until set, and the primitive
	 * launchWorkflow reads false.
	 */
	private String postProcess;
	private boolean launchWorkflow;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLetterInstanceName() {
		return letterInstanceName;
	}

	public void setLetterInstanceName(String letterInstanceName) {
		this.letterInstanceName = letterInstanceName;
	}

	/**
	 * Starts at COMPLETE, so an instance is COMPLETE unless set to DRAFT. It reads null only if
	 * null was passed to the setter.
	 */
	public LetterInstanceType getLetterInstanceType() {
		return letterInstanceType;
	}

	public void setLetterInstanceType(LetterInstanceType letterInstanceType) {
		this.letterInstanceType = letterInstanceType;
	}

	public String getActionLog() {
		return actionLog;
	}

	public void setActionLog(String actionLog) {
		this.actionLog = actionLog;
	}

	/**
	 * Appends one entry of the form timestamp:action; followed by a space. For example,
	 * appendToActionLog("Submitted") on a fresh instance gives "<Date.toString()>:Submitted; ",
	 * with no leading text because actionLog starts as the empty string. The method is
	 * synchronized, so two appends on one instance cannot both read the old log and drop an entry.
	 */
	public synchronized void appendToActionLog(String action) {
		// Date.toString renders in the default time zone as day, month, time, zone and year, so
		// entries do not sort lexically by time.
		String timeStamp = Calendar.getInstance().getTime().toString();
		this.actionLog += timeStamp + ":" + action + "; ";
	}

	public String getLetterName() {
		return letterName;
	}

	public void setLetterName(String letterName) {
		this.letterName = letterName;
	}

	public String getLetterDescription() {
		return letterDescription;
	}

	public void setLetterDescription(String letterDescription) {
		this.letterDescription = letterDescription;
	}

	public Date getSubmissionDate() {
		return this.submissionDate;
	}

	public void setSubmissionDate(Date submissionDate) {
		this.submissionDate = submissionDate;
	}

	public String getSubmittedby() {
		return submittedby;
	}

	public void setSubmittedby(String submittedby) {
		this.submittedby = submittedby;
	}

	public File getSubmittedLetter() {
		return submittedLetter;
	}

	public void setSubmittedLetter(File submittedLetter) {
		this.submittedLetter = submittedLetter;
	}

	public File getDataXML() {
		return dataXML;
	}

	public void setDataXML(File dataXML) {
		this.dataXML = dataXML;
	}

	public File getProcessedXDP() {
		return processedXDP;
	}

	public void setProcessedXDP(File processedXDP) {
		this.processedXDP = processedXDP;
	}

	public File getAdMergedJson() {
		return adMergedJson;
	}

	public void setAdMergedJson(File adMergedJson) {
		this.adMergedJson = adMergedJson;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getLetterCategoryName() {
		return letterCategoryName;
	}

	public void setLetterCategoryName(String letterCategoryName) {
		this.letterCategoryName = letterCategoryName;
	}

	public String getLetterSubCategoryName() {
		return letterSubCategoryName;
	}

	public void setLetterSubCategoryName(String letterSubCategoryName) {
		this.letterSubCategoryName = letterSubCategoryName;
	}

	public Map<String, Object> getExtendedProperties() {
		return extendedProperties;
	}

	public void setExtendedProperties(Map<String, Object> extendedProperties) {
		this.extendedProperties = extendedProperties;
	}

	public String getLetterCrxVersion() {
		return letterCrxVersion;
	}

	public void setLetterCrxVersion(String letterCrxVersion) {
		this.letterCrxVersion = letterCrxVersion;
	}

	public List<String> getAccessGroups() {
		return accessGroups;
	}

	public void setAccessGroups(List<String> accessGroups) {
		this.accessGroups = accessGroups;
	}

	public String getPostProcess() {
		return postProcess;
	}

	public void setPostProcess(String postProcess) {
		this.postProcess = postProcess;
	}

	public boolean isLaunchWorkflow() {
		return launchWorkflow;
	}

	public void setLaunchWorkflow(boolean launchWorkflow) {
		this.launchWorkflow = launchWorkflow;
	}
}
