package com.adobe.icc.dbforms.obj;

import java.io.Serializable;

/**
 * This class names a field by which search results are sorted, in ascending or descending order.
 */
public class SortField implements Serializable {

	private static final long serialVersionUID = -7508099267455282693L;
	private String sortFieldName;
	/**
	 * Sorting is ascending unless set otherwise. sortFieldName stays null until set.
	 */
	private boolean ascending = true;

	public String getSortFieldName() {
		return sortFieldName;
	}

	public void setSortFieldName(final String sortFieldName) {
		this.sortFieldName = sortFieldName;
	}

	public boolean isAscending() {
		return ascending;
	}

	public void setAscending(final boolean ascending) {
		this.ascending = ascending;
	}

}
