package com.adobe.icc.ddg.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.render.obj.ContextData;
import com.adobe.xfa.Document;

/**
 * Service to to perform merge with ICC Content Objects
 */
public interface IRenderUtils {

	/**
	 * Utility to extend cq layout file for given Letter object, while resolving
	 * resource references needed for merging with ICC content objects.
	 * 
	 * @param letter
	 * @param cqLayoutPath
	 * @return
	 * @throws ICCException
	 */
	public byte[] extendLayout(Letter letter, String cqLayoutPath) throws ICCException;

	/**
	 * Utility to extend cq layout file for given Letter object, while resolving
	 * resource references needed for merging with ICC content objects.
	 * 
	 * This can be only used internally or where an additional validations are
	 * packaged.
	 * 
	 * @param letter
	 * @param cqLayoutPath
	 * @param contextData
	 * @param includeConstraints
	 * @return
	 * @throws ICCException
	 */
	public byte[] extendLayout(Letter letter, String cqLayoutPath, ContextData contextData, boolean includeConstraints)
			throws ICCException;

	/**
	 * Utility to extend cq layout file for given Letter object, while resolving
	 * resource references needed for merging with ICC content objects.
	 * 
	 * This can be only used internally or where an additional validations are
	 * packaged. <br/>
	 * <br/>
	 * Returns Extended XFA Document object
	 * 
	 * @param letter
	 * @param cqLayoutPath
	 * @param contextData
	 * @param includeConstraints
	 * @return
	 * @throws ICCException
	 */
	public Document extendLayout2(Letter letter, String cqLayoutPath, ContextData contextData, boolean includeConstraints)
			throws ICCException;

	/**
	 * Copies letter object along with data modules, constraints, context model
	 * etc.
	 * 
	 * @param letter
	 * @return
	 * @throws ICCException
	 */
	public Letter copyLetter(Letter letter) throws ICCException;
}
