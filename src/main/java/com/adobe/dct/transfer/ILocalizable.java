package com.adobe.dct.transfer;

/**
 * An interface which is implemented by localizable entities.
 */
public interface ILocalizable {

	/**
	 * Returns the prefix used for this localizable entity.
	 * 
	 * @return Returns the prefix used for this localization entity.
	 */
	public String getLocalizationPrefix();
}
