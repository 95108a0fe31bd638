/*
 * Models a portfolio asset and the tree of assets it points to: a navigator and a cover document,
 * a root folder whose subfolders and documents nest below it, a set of variable assignments, and a
 * list of data dictionary references. The full constructor fills the inherited Asset fields plus
 * the navigator, cover and root folder; the dictionary list and the assignment set start null and
 * are set separately. The string constants are '|'-separated path patterns, each beginning with
 * '/' and the class name.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.adobe.livecycle.content.model.annotation.Node;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * A portfolio asset: the top level of its hierarchy. It refers to a navigator and a cover document,
 * holds the root folder with its subfolders and documents, and keeps the data dictionary references
 * and variable assignments of the portfolio.
 */
@Node(folder = "correspondence/portfolios", splitOn = "_default", superType = "com.adobe.icc.dbforms.obj.Asset")
public final class Portfolio extends Asset implements Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -501326127789961670L;
	/**
	 * Holds the fully qualified class name, so moving or renaming the class changes every path
	 * pattern built from it.
	 */
	public static final String PF_CLASS = Portfolio.class.getName();
	public static final String ASSOCIATION_CUTPOINT = "/" + PF_CLASS + "/*|/" + PF_CLASS + "/ucat/id|/" + PF_CLASS
			+ "/lcat/id|/" + PF_CLASS + "/navigator/id|/" + PF_CLASS + "/cover/id|/" + PF_CLASS + "/rootFolder/*|/" + PF_CLASS
			+ "/rootFolder/subFolders/*|/" + PF_CLASS + "/rootFolder/documents/id|/" + PF_CLASS + "/rootFolder/subFolders/subFolders//*|/" + PF_CLASS
			+ "/rootFolder/subFolders/documents/id|/" + PF_CLASS + "/variableAssignments/*|/" + PF_CLASS
			+ "/variableAssignments/variable/*|/" + PF_CLASS + "/variableAssignments/dataModule/id";
	public static final String HIERARCHY_CUTPOINT = "/" + PF_CLASS + "//*";
	public static final String FIRST_LEVEL_CUTPOINT = "/" + PF_CLASS + "/*";
	@Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.PortfolioDocument")
	private PortfolioDocument navigator;
	@Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.PortfolioDocument")
	private PortfolioDocument cover;
	@Association(type = "child", refType = "com.adobe.icc.dbforms.obj.PortfolioFolder")
	private PortfolioFolder rootFolder;
	private List<String> dataDictionaryRefs;
	@Association(type = "child", refType = "com.adobe.icc.dbforms.obj.VariableAssignment")
	private Set<VariableAssignment> variableAssignments;

	/**
	 * Default Constructor.
	 */
	public Portfolio() {
		super();
	}

	/**
	 * Assigns the protected fields inherited from Asset directly; dataDictionaryRefs and
	 * variableAssignments stay null.
	 */
	public Portfolio(final String id, final String name, final String desc, final String comment, final int state, final Category ucat, final Category lcat, final int version,
			final Date activeStartDate, final Date activeEndDate, final String lastChangeBy, final PortfolioDocument navigator, final PortfolioDocument cover, final PortfolioFolder root) {
		super();
		this.id = id;
		this.name = name;
		this.desc = desc;
		this.comment = comment;
		this.state = state;
		this.ucat = ucat;
		this.lcat = lcat;
		this.version = version;
		this.activeStartDate = activeStartDate;
		this.activeEndDate = activeEndDate;
		this.lastChangeBy = lastChangeBy;
		this.navigator = navigator;
		this.cover = cover;
		this.rootFolder = root;
	}

	public PortfolioDocument getNavigator() {
		return navigator;
	}

	public void setNavigator(final PortfolioDocument navigator) {
		this.navigator = navigator;
	}

	public PortfolioDocument getCover() {
		return cover;
	}

	public void setCover(final PortfolioDocument cover) {
		this.cover = cover;
	}

	public PortfolioFolder getRootFolder() {
		return rootFolder;
	}

	public void setRootFolder(final PortfolioFolder root) {
		this.rootFolder = root;
	}

	/**
	 * Treats the list as one value: it returns only element 0, or null when the list is null or
	 * empty.
	 */
	public String getDataDictionaryRef() {
		if (dataDictionaryRefs != null && dataDictionaryRefs.size() > 0) {
			return dataDictionaryRefs.get(0);
		}
		return null;
	}

	/**
	 * A non-empty list has element 0 replaced in place, which also changes a list handed in
	 * through setDataDictionaryRefs. A null or empty list is replaced by a new one-element
	 * LinkedList, so an empty list passed in earlier is left untouched.
	 */
	public void setDataDictionaryRef(final String dataDictionary) {
		if (dataDictionaryRefs != null && dataDictionaryRefs.size() > 0) {
			dataDictionaryRefs.set(0, dataDictionary);
		} else {
			dataDictionaryRefs = new LinkedList<String>();
			dataDictionaryRefs.add(dataDictionary);
		}
	}

	public Set<VariableAssignment> getVariableAssignments() {
		return variableAssignments;
	}

	public void setVariableAssignments(final Set<VariableAssignment> variableAssignments) {
		this.variableAssignments = variableAssignments;
	}

	public List<String> getDataDictionaryRefs() {
		return dataDictionaryRefs;
	}

	public void setDataDictionaryRefs(final List<String> dataDictionaryRefs) {

		// Stores the caller's list itself, so later changes through either reference are shared.
		this.dataDictionaryRefs = dataDictionaryRefs;
	}
}
