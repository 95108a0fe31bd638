/*
 * Models one folder node of a portfolio: an id, a name marked as the path field, a description,
 * child folders of the same type, and referenced portfolio documents. A folder and its subFolders
 * therefore form a tree of any depth. The list getters create and store an empty list when the
 * field is null, so callers can add to the returned list directly. The setters store whatever list
 * they get, including null.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.adobe.livecycle.content.model.annotation.Field;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/***************************************************************************
 * This class represents a Folder inside a Portfolio object. Folders can be nested inside a Portfolio or another PortfolioFolder,
 * forming a hierarchy, and each folder holds references to one or many documents.
 * 
 * 
 ***************************************************************************/
public final class PortfolioFolder implements Serializable {
	private static final long serialVersionUID = -9177568511514855402L;

	/**
	 * Marked as a required id field, yet neither the constructor nor setId checks it for null.
	 */
	@Field(id = true, optional = false)
	private String id;
	@Field(path=true)
	private String name;
	private String desc;
	@Association(type = "child", refType = "com.adobe.icc.dbforms.obj.PortfolioFolder")
	private List<PortfolioFolder> subFolders;
	@Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.PortfolioDocument")
	private List<PortfolioDocument> documents;

	/**
	 * Default Constructor.
	 */
	public PortfolioFolder() {
		super();
	}

	/**
	 * Keeps both lists by reference as given; a null list stays null until its getter runs.
	 */
	public PortfolioFolder(final String id, final String name, final String desc, final List<PortfolioFolder> subFolders, final List<PortfolioDocument> documents) {
		super();
		this.id = id;
		this.name = name;
		this.desc = desc;
		this.documents = documents;
		this.subFolders = subFolders;
	}

	public String getId() {
		return id;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(final String desc) {
		this.desc = desc;
	}

	/**
	 * A read can change state: the first call on a null field stores a new LinkedList. Later calls
	 * return that same list, and additions through it change this folder.
	 */
	public List<PortfolioFolder> getSubFolders() {
		if (subFolders == null) {
			subFolders = new LinkedList<PortfolioFolder>();
		}
		return subFolders;
	}

	public void setSubFolders(final List<PortfolioFolder> subFolders) {
		this.subFolders = subFolders;
	}

	/**
	 * Lazily creates the document list the same way as the subfolder list.
	 */
	public List<PortfolioDocument> getDocuments() {
		if (documents == null) {
			documents = new LinkedList<PortfolioDocument>();
		}
		return documents;
	}

	public void setDocuments(final List<PortfolioDocument> documents) {
		this.documents = documents;
	}
}
