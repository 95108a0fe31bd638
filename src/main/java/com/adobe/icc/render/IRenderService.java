package com.adobe.icc.render;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.ddg.api.DocumentRenderHandler;

import java.util.List;
import java.util.Map;

/**
 * In AEMRenderServiceImpl, the render methods run the registered DocumentRenderHandlers of the
 * matching type before and after rendering. invokeDDX there returns the single output document, or
 * null when there is none.
 */
public interface IRenderService {

	/**
	 * Returns the byte stream for the interactive pdf forms. It renders the form using AEM service
	 * 
	 * @param xmlData
	 * @param xdpData
	 * @return
	 * @throws Exception
	 */
	byte[] renderPdfForm(byte[] xmlData, byte[] xdpData) throws Exception;

	/**
	 * Returns the byte stream for the non-interactive print pdf. It renders the form using AEM service
	 * 
	 * @param xmlData
	 * @param xdpData
	 * @return
	 * @throws Exception
	 */
	byte[] renderPrintPdf(byte[] xmlData, byte[] xdpData) throws Exception;

	/**
	 * Sets the handlers invoked before and after rendering.
	 * 
	 * @param renderHandlers
	 */
	void setRenderHandlers(List<DocumentRenderHandler> renderHandlers);

	/**
	 * Invokes the assembler with the given DDX document and inputs.
	 * 
	 * @throws ICCException
	 */
	public Object invokeDDX(Object form, Map<String, Object> arguments) throws ICCException;

	/**
	 * Execute the custom form scripts
	 * 
	 * @param xdpDoc
	 * @return
	 */
	public byte[] executeFormScripts(byte[] xdpDoc) throws Exception;
}
