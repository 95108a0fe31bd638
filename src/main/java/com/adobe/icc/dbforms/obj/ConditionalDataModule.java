/*
 * Data module holding a position-ordered list of conditional assignments, each pairing an
 * expression with a target module. It adds three flags: multipleResults and stitchContent are
 * exported as XML attributes, and noPageBreak is not annotated for XML.
 */
package com.adobe.icc.dbforms.obj;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@com.adobe.livecycle.content.model.annotation.Node(folder = "modules/conditions", splitOn = "_default",superType="com.adobe.icc.dbforms.obj.DataModule")
@XmlType
public class ConditionalDataModule extends DataModule {


	private static final long serialVersionUID = -2517208454893214736L;

	static public final String CDM_CLASS = ConditionalDataModule.class.getName();
	
	/**
	 * Extends the base asset selection with every assignment's own properties, only the id of each
	 * assignment's target, and the whole tree under variableList.
	 */
	static public final String ASSOCIATION_CUTPOINT = 
		     "/"+CDM_CLASS+"/*"
		+"|"+"/"+CDM_CLASS+"/ucat/id"
		+"|"+"/"+CDM_CLASS+"/lcat/id"
		+"|"+"/"+CDM_CLASS+"/assignmentList/*"
		+"|"+"/"+CDM_CLASS+"/assignmentList/target/id"
		+"|"+"/"+CDM_CLASS+"/variableList//*";
		   
	static public final String HIERARCHY_CUTPOINT = "/"+CDM_CLASS+"//*";


	static public final String FIRST_LEVEL_CUTPOINT = "/"+CDM_CLASS+"/*";
	
	@com.adobe.livecycle.content.model.annotation.Association(refType="com.adobe.icc.dbforms.obj.CDMAssignment", type="child")
	private List<CDMAssignment> assignmentList;
	
	private boolean multipleResults;
	
	private boolean stitchContent;
	
	private boolean noPageBreak = false;
	
	
	@XmlElement(name="conditional-rule")
	public List<CDMAssignment> getAssignmentList() {
		// Created lazily so callers always get a list to add to; the new list is stored, so
		// additions persist.
		if(assignmentList==null)
		{
			assignmentList = new LinkedList<CDMAssignment>();
		}
		
		// Sorts in place on every read, so the stored list, including one passed to
		// setAssignmentList, is reordered: positions 3, 1, 2 become 1, 2, 3, and assignments
		// without a position end up last.
		Collections.sort(assignmentList);
		return assignmentList;
	}

	public void setAssignmentList(List<CDMAssignment> assignmentList) {
		this.assignmentList = assignmentList;
	}

	@XmlAttribute
	public boolean isMultipleResults() {
		return multipleResults;
	}

	public void setMultipleResults(boolean multipleResults) {
		this.multipleResults = multipleResults;
	}

	@XmlAttribute
	public boolean isStitchContent() {
		return stitchContent;
	}

	public void setStitchContent(boolean stitchContent) {
		this.stitchContent = stitchContent;
	}

	public boolean isNoPageBreak() {
		return noPageBreak;
	}

	public void setNoPageBreak(boolean noPageBreak) {
		this.noPageBreak = noPageBreak;
	}
}
