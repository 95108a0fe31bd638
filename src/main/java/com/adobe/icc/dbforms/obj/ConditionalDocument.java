/*
 * Portfolio document whose content is a list of document assignments, and it adds nothing else to
 * its parent. The Node annotation files it under documents/conditionaldocuments and names
 * PortfolioDocument as its supertype.
 */
package com.adobe.icc.dbforms.obj;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

@com.adobe.livecycle.content.model.annotation.Node(folder = "documents/conditionaldocuments", splitOn = "_default",superType="com.adobe.icc.dbforms.obj.PortfolioDocument")
public final class ConditionalDocument extends PortfolioDocument {

	private static final long serialVersionUID = -2894621819642169927L;

	static public final String CD_CLASS = ConditionalDocument.class.getName();

	/**
	 * Adds the letter id to the usual base selection, and for each assignment its own properties
	 * plus only the id of the referenced document.
	 */
	static public final String ASSOCIATION_CUTPOINT = "/" + CD_CLASS + "/*" + "|" + "/" + CD_CLASS + "/ucat/id" + "|"
			+ "/" + CD_CLASS + "/lcat/id" + "|" + "/" + CD_CLASS + "/letter/id" + "|" + "/" + CD_CLASS
			+ "/assignmentList/*" + "|" + "/" + CD_CLASS + "/assignmentList/document/id";

	static public final String HIERARCHY_CUTPOINT = "/" + CD_CLASS + "//*";

	static public final String FIRST_LEVEL_CUTPOINT = "/" + CD_CLASS + "/*";
	
	@com.adobe.livecycle.content.model.annotation.Association(refType="com.adobe.icc.dbforms.obj.DocumentAssignment", type="child")
	private List<DocumentAssignment> assignmentList;

	public ConditionalDocument() {
	}

	public ConditionalDocument(String id, String name, String desc, String comment, int state, Category ucat,
			Category lcat, int version, Date activeStartDate, Date activeEndDate, String lastChangeBy,
			String mimeType,List<DocumentAssignment> assignmentList) {

		// The three nulls fill the parent constructor's sixth to eighth parameters, which this
		// constructor does not take from its caller.
		super(id, name, desc, comment, state, null, null, null, ucat, lcat, version, activeStartDate, activeEndDate, lastChangeBy,
				mimeType);

		// The caller's list is stored as given; a null here is replaced by an empty list on the
		// first getAssignmentList call.
		this.assignmentList = assignmentList;
	}

	public List<DocumentAssignment> getAssignmentList() {
		// Unlike ConditionalDataModule.getAssignmentList, this returns the list in stored order
		// without sorting it.
		if (assignmentList == null) {
			assignmentList = new LinkedList<DocumentAssignment>();
		}
		return assignmentList;
	}

	public void setAssignmentList(List<DocumentAssignment> assignmentList) {
		this.assignmentList = assignmentList;
	}

}
