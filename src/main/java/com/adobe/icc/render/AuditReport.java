package com.adobe.icc.render;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.felix.scr.annotations.Reference;
import org.apache.felix.scr.annotations.sling.SlingServlet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Renders the audit report to PDF.
 * 
 * @see RenderAuditForm
 */
@SlingServlet(resourceTypes = { "/fd/cm/AuditReport" })
public class AuditReport extends HttpServlet {
	/** serialVersionUID long. */
	private static final long serialVersionUID = -6168170407080707090L;
	/** Logger object for this servlet. */
	private static final Logger logger = LoggerFactory.getLogger(AuditReport.class);

	private String defaultCharacterEncoding = "UTF-8";
	@Reference
	private RenderAuditForm renderAuditForm;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		ServletOutputStream out = response.getOutputStream();
		try {
			String uri = request.getScheme() + "://localhost:" + request.getLocalPort() + "/tmp/audit.xci";
			byte[] bytes = renderAuditForm.render(uri);
			// A null render result is replaced by a text message, so the client still gets a body.
			if (bytes == null) {
				bytes = "There was a problem rendering the PDF. The PDF Result was null.".getBytes();
			}

			String characterEncoding = getEncoding(bytes, defaultCharacterEncoding);
			if (characterEncoding == null || "".equals(characterEncoding)) {
				characterEncoding = defaultCharacterEncoding;
			}
			response.setContentType("application/pdf;charset=" + characterEncoding);
			try {
				// Write failures are logged at debug level as a closed connection and never reach
				// the outer catch.
				out.write(bytes);
			} catch (Exception e) {
				logger.debug("Http Connection is closed.", e);
			}
		} catch (Exception e) {
			// After a render failure, the response carries no body.
			logger.error("There was a problem rendering the PDF. ", e);
		} finally {

			// Runs on every path, including after a render exception.
			out.flush();
			out.close();
		}

	}

	/**
	 * Decodes the data with the given encoding (falling back to UTF-8) and
	 * returns the encoding declared in its XML prolog, or null if none.
	 */
	protected static String getEncoding(byte[] data, String defaultEncoding) {
		String dataUtf8 = null;
		try {
			if (data != null) {
				dataUtf8 = new String(data, defaultEncoding);
			} else {
				dataUtf8 = new String(data, Charset.forName("UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			dataUtf8 = new String(data, Charset.forName("UTF-8"));
			logger.debug(" Unsupported encoding, using default UTF-8", e);
		}
		return getEncoding(dataUtf8);
	}

	/**
	 * Returns the encoding declared in the XML prolog, or null if none.
	 */
	protected static String getEncoding(String sData) {
		// Matches only this exact prolog prefix: version 1.0, double quotes, and single spaces.
		String searchString = "<?xml version=\"1.0\" encoding=\"";
		int searchResult = sData.indexOf(searchString);
		// The search string is 30 characters long. With the prolog at index 0, encoding="UTF-8"
		// gives searchLength 30, and the substring up to the next quote is UTF-8.
		int searchLength = searchString.length() + searchResult;
		if (searchResult > -1) {
			searchResult = sData.indexOf("\"", searchLength);
			return sData.substring(searchLength, searchResult);
		}
		// Also returned when the prolog declares no encoding or uses another version or quoting.
		return null;
	}

	// POST requests get an empty response.
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	}

	/**
	 * Sets the default character encoding for the response.
	 * 
	 * @param defaultCharacterEncoding
	 *            the defaultCharacterEncoding to set Default "UTF-8"
	 */
	public void setDefaultCharacterEncoding(String defaultCharacterEncoding) {
		this.defaultCharacterEncoding = defaultCharacterEncoding;
	}

	/**
	 * Bind render audit form.
	 * 
	 * @param renderAuditForm
	 *            the render audit form
	 */
	protected void bindRenderAuditForm(final RenderAuditForm renderAuditForm) {
		this.renderAuditForm = renderAuditForm;
	}

	/**
	 * Unbind render audit form.
	 * 
	 * @param form
	 *            the render audit form
	 */
	protected void unbindRenderAuditForm(RenderAuditForm form) {
		if (this.renderAuditForm == form) {
			this.renderAuditForm = null;
		}
	}
}
