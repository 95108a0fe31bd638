package com.adobe.dct.transfer;

import java.io.Serializable;

/**
 * A value object containing the search fields of a {@link DataDictionaryInfo} object.
 */
@Deprecated
public class DataDictionarySearchFilter implements Serializable {

	/**
	 * Fixed so that serialized filters stay compatible across changes to this class.
	 */
	private static final long serialVersionUID = -2271912152258041241L;

	/**
	 * Each criterion starts as null and the case flag as false, so a new filter carries no values
	 * until a setter is called.
	 */
	private String name = null;
	private String descriptionLike = null;
	private DataDictionaryType dictionaryType = null;
	private DataDictionarySubtype dataDictionarySubtype = null;
	/**
	 * Boxed so that null stays distinct from every state number.
	 */
	private Integer state = null;
	/**
	 * A primitive, so unlike the other criteria it can never be null.
	 */
	private boolean performCaseSensitiveSearch = false;
	
	

	/**
	 * The name of the dictionary
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * The name of the dictionary
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The like expression should be a valid SQL LIKE expression.
	 * 
	 * @return
	 */
	public String getDescriptionLike() {
		return descriptionLike;
	}

	/**
	 * The like expression should be a valid SQL LIKE expression.
	 * 
	 * @param descriptionLike
	 */
	public void setDescriptionLike(String descriptionLike) {
		// Stored as given, with no check that it is a valid LIKE expression.
		this.descriptionLike = descriptionLike;
	}

	/**
	 * Returns the type of the dictionary
	 * 
	 * @return
	 */
	public DataDictionaryType getDictionaryType() {
		return dictionaryType;
	}

	/**
	 * Sets the type of the dictionary
	 * 
	 * @param dictionaryType
	 */
	public void setDictionaryType(DataDictionaryType dictionaryType) {
		this.dictionaryType = dictionaryType;
	}

	/**
	 * Returns the state of the dictionary as an integer
	 * 
	 * @return
	 */
	public Integer getState() {
		return state;
	}

	/**
	 * Sets the state of the dictionary as an integer
	 * 
	 * @param state
	 */
	public void setState(Integer state) {
		this.state = state;
	}


	/**
	 * Gets the data subtype
	 * 
	 * @return
	 */
	public DataDictionarySubtype getDataDictionarySubtype() {
		return dataDictionarySubtype;
	}

	/**
	 * Sets the data subtype
	 * 
	 * @param dataDictionarySubtype
	 */
	public void setDataDictionarySubtype(
			DataDictionarySubtype dataDictionarySubtype) {
		this.dataDictionarySubtype = dataDictionarySubtype;
	}

	/**
	 * Indicates if the search is case sensitive or not
	 * 
	 * @return
	 */
	public boolean isPerformCaseSensitiveSearch() {
		return performCaseSensitiveSearch;
	}

	/**
	 * Sets the case sensitivity of the search
	 * 
	 * @param performCaseSensitiveSearch
	 */
	public void setPerformCaseSensitiveSearch(boolean performCaseSensitiveSearch) {
		this.performCaseSensitiveSearch = performCaseSensitiveSearch;
	}
}
