/*
 * Renders the audit request form as a PDF. This OSGi service reads a fixed XML data file and an
 * XDP template from the bundle's classpath and hands both, with the caller's XCI URI, to the bound
 * CoreService. Any failure is logged and becomes a null result rather than an exception. The
 * encoding helpers mirror those in Render, except that null input becomes an empty string.
 */
package com.adobe.icc.render;

import com.adobe.icc.ddg.api.CoreService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import javax.servlet.ServletException;

import org.apache.commons.io.IOUtils;
import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.Reference;
import org.apache.felix.scr.annotations.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.access.annotation.Secured;

@Component(metatype = true, immediate = true, label = "lc.icc.webapps.renderAuditForm")
@Service(RenderAuditForm.class)
public class RenderAuditForm{

	private static final Logger logger = LoggerFactory.getLogger(RenderAuditForm.class);
	
	@Reference
	private CoreService coreService;
	
	/**
	 * Callers must be fully authenticated or hold the run-as-system-user authority. Both resources
	 * are reread on every call, and a missing resource or a CoreService failure both end in a null
	 * return.
	 */
	@Secured({"IS_AUTHENTICATED_FULLY", "LC:RUN_AS_SYSTEM_USER"})
        public byte[] render(String xciUri) throws ServletException, IOException{
		try {
	        byte[] xmlBytes = IOUtils.toByteArray(getClass().getResource("/audit/auditData.xml"));
	        byte[] xdpBytes = IOUtils.toByteArray(getClass().getResource("/audit/AuditRequestForm.xdp"));
	        return coreService.render(xciUri, xmlBytes, xdpBytes);
		}
		 catch (Exception e) {
			logger.error("There was a problem rendering the PDF. ", e);
			return null;
		}
	}

	protected static String getEncoding(byte[] data, String defaultEncoding) {
		String dataUtf8 = null;
		//Check if encoding is in XML header
		try {
			// Null data becomes an empty string, in which getEncoding(String) finds no
			// declaration, so the result is null.
			if(data != null)
				dataUtf8 = new String(data, defaultEncoding);
            else
                dataUtf8 = "";
		}
		catch(UnsupportedEncodingException e) {
			logger.debug(" Unsupported encoding, using default UTF-8", e);
			dataUtf8 = new String(data, Charset.forName("UTF-8"));
		}

		return getEncoding(dataUtf8);
	}
	
	protected static String getEncoding(String sData) {
		String searchString = "<?xml version=\"1.0\" encoding=\"";
		int searchResult = sData.indexOf(searchString);
		int searchLength = searchString.length()+searchResult;
		if(searchResult > -1) {
			searchResult = sData.indexOf("\"", searchLength);
			return sData.substring(searchLength, searchResult);
		}
		
		return null;
	}
	
	protected void bindCoreService(final CoreService service) {
		this.coreService = service;
	}
	protected void unbindCoreService(final CoreService service) {
		// Clears the reference only when the departing service is the one held, so unbinding an
		// older instance after a replacement was bound keeps the newer one.
		if(this.coreService == service){
			this.coreService = null;
		}
	}
}
