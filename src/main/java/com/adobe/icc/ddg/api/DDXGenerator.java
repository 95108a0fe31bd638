/*
 * Declares one operation that turns a Portfolio into DDX bytes.
 */
package com.adobe.icc.ddg.api;

import com.adobe.icc.dbforms.obj.Portfolio;

public interface DDXGenerator {

	public byte[] generateDDX(Portfolio portfolioOutput);

}
