package com.adobe.icc.ddg.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.Portfolio;
import com.adobe.icc.render.obj.PDFResponseType;

/**
 * Renders a whole portfolio merged with the given XML data into one PDF response.
 */
public interface PortfolioRenderService {

	/**
	 * Rendering for Portfolio objects
	 * 
	 * @param portfolio
	 * @param xmlData
	 * @return
	 * @throws ICCException
	 */
	public PDFResponseType renderPortfolio(Portfolio portfolio, String xmlData) throws ICCException;
}
