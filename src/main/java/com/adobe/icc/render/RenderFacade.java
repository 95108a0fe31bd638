/*
 * Wraps the bound IRenderService so callers get a PDFResponseType rather than raw bytes. Each
 * render method asks the service for either a print PDF or an interactive form, wraps the bytes as
 * render.pdf, and stamps the response with the success code and its text. On failure the method
 * logs and rethrows the original exception. The placeholder errorPdfFile is built in init, which
 * activate calls, so init must have run before any render fails.
 */
package com.adobe.icc.render;

import com.adobe.icc.render.obj.PDFFile;
import com.adobe.icc.render.obj.PDFResponseType;

import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.Reference;
import org.apache.felix.scr.annotations.Service;
import org.osgi.service.component.ComponentContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class renders interactive and non-interactive PDF files
 * through the render service.
 * 
 */
@Component(metatype = true, immediate = true, label = "_lc.icc.renderlib.renderFacade")
@Service(value = IRenderFacade.class)
public class RenderFacade implements IRenderFacade {

	/**
	 * Instance variable for global logger.
	 */
	private static final Logger logger = LoggerFactory.getLogger(RenderFacade.class.getName());

	/**
	 * Declares reference to the IRenderService. 
	 */
	@Reference
	private IRenderService renderService = null;
	
	/**
	 * Placeholder named invalid.pdf whose content is the bytes of the word invalid; it stays null
	 * until init runs.
	 */
	private PDFFile errorPdfFile = null;
	
	/**
	 * Creates new instance of RenderFacade.
	 */
	public RenderFacade() {
	}

       /**
	 * Initialize the error objects; Create an instance of the error PDF File.
	 */
	protected void activate(ComponentContext context) {
		init();
	}
	
	/**
	 * Initialize the error object
	 */
	public void init() {
		errorPdfFile = new PDFFile("invalid.pdf", "invalid".getBytes());
	}

	/**
	 * Render a non interactive (print) PDF from the given template and data
	 * 
	 */
	public PDFResponseType renderNonInteractivePDF(byte[] xmlData, byte[] xdpTemplate) throws Exception {
		PDFResponseType response = null;
		byte[] baResult = null;
		PDFFile pdfResponse = null;
		try {
			logger.info("RenderFacade: Rendering non-interactive document.");
			// renderService is null between an unbind and the next bind, so a call made then
			// throws and takes the failure path below.
			baResult = renderService.renderPrintPdf(xmlData, xdpTemplate);
	        pdfResponse = new PDFFile("render.pdf", baResult);
			response = constructResponse(RenderServiceCodes.CODE_SUCCESS, pdfResponse);
			logger.info("RenderFacade: Non-interactive document rendered successfully.");
		} catch (Exception e) {
			// Constructing error response
			response = constructResponse(RenderServiceCodes.CODE_SERVER_ERROR, errorPdfFile);
			logger.error("RenderFacade: Non-interactive document rendering Failed.", e);
			throw e;
		}
		return response;
	}

	/**
	 * Render an interactive PDF form from the given template and data
	 * 
	 */
	public PDFResponseType renderInteractivePDF(byte[] xmlData, byte[] xdpTemplate)
			throws Exception {
		PDFResponseType response = null;
		try {
			logger.info("RenderFacade: Rendering interactive document.");
			// Differs from the print path only in the service method called.
			byte[] baPdf = renderService.renderPdfForm(xmlData, xdpTemplate);
            PDFFile pdfResponse = new PDFFile("render.pdf", baPdf);
			response = constructResponse(RenderServiceCodes.CODE_SUCCESS, pdfResponse);
			logger.info("RenderFacade: Interactive document rendered successfully.");
		} catch (Exception e) {
			// Constructing error response
			response = constructResponse(RenderServiceCodes.CODE_SERVER_ERROR, errorPdfFile);
			logger.error("RenderFacade: Interactive document rendering Failed.", e);
			throw e;
		}
		return response;
	}

	/**
	 * Builds a PDFResponseType object by setting the provided error code, message and generated file name
	 * 
	 */
	private PDFResponseType constructResponse(int errorCode, PDFFile file) {
		// The filename and length are copied from the file onto the response, and the error text
		// is set from the same code passed as errorCode.
		PDFResponseType oResponse = new PDFResponseType();
		oResponse.setErrorcode(errorCode);
		oResponse.setErrortextFromCode(errorCode);
		oResponse.setFilename(file.getFilename());
		oResponse.setFilelength(file.getFilelength());
		oResponse.setFile(file);
		return oResponse;
	}

	protected void bindRenderService(IRenderService renderService) {
		this.renderService = renderService;
	}

	protected void unbindRenderService(IRenderService service) {
		// Same identity check as any unbind, so a stale unbind never drops a newer binding.
		if (this.renderService == service) {
			this.renderService = null;
		}
	}

}
