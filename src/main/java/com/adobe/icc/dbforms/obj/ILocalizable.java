package com.adobe.icc.dbforms.obj;

/**
 * Generic interface for localizable elements.
 *
 */
public interface ILocalizable {
    /**
     * Get the prefix for every element type
     */
    String getLocalizationPrefix();
}
