/*
 * Serves a PDF that was written earlier to the server's temporary folder. A Sling servlet bound to
 * the fd/cm/Render resource type reads the fileName request parameter and streams that file's
 * bytes back. When the path lies outside the folder or the file is missing, it answers 404 with a
 * plain-text message. The charset in the Content-Type header comes from an XML declaration found
 * anywhere in the returned bytes, and otherwise from the configurable default. POST requests do
 * nothing.
 */
package com.adobe.icc.render;

import com.adobe.icc.dbforms.util.DBConstants;
import com.adobe.icc.dbforms.util.DBUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.felix.scr.annotations.sling.SlingServlet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class renders the output and sends the PDF file as a servlet
 */
@SlingServlet(resourceTypes = { "fd/cm/Render" })
public class Render extends HttpServlet{
	
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(Render.class);
	
	/**
	 * The default character encoding (UTF-8) of the generated PDF.
	 */
	private String defaultCharacterEncoding = "UTF-8";
	
	/**
	 * Reads the response from the given file and writes out to the web resource result
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String fileName = DBUtils.getParameter("fileName", request, null);
		ServletOutputStream out = response.getOutputStream();

		try {
			
			byte[] bytes = null;
			
			//read the file contents and flop it onto the stream; only files inside the temporary folder are served
			File cachedFile = new File(fileName);
			
			// Both paths are made canonical before the prefix test, which resolves .. segments and
			// symbolic links. The separator is appended so a sibling such as /data/tmp2/x.pdf
			// fails when the folder resolves to /data/tmp. A path like /data/tmp/../secret.pdf
			// canonicalizes to /data/secret.pdf and is refused.
			if(cachedFile.getCanonicalPath().startsWith(new File(DBConstants.DEFAULT_TMP_FOLDER).getCanonicalPath() + File.separator) && cachedFile.exists()){
				FileInputStream fis =new FileInputStream(cachedFile);
				try {
					//read the PDF contents into memory
					bytes = IOUtils.toByteArray(fis);
				}
				finally {
					fis.close();
				}
			}
			
			logger.debug("Done reading from file : " + fileName);
			String contentType = "application/pdf";
			// bytes stays null when the path was refused or the file does not exist, so the client
			// gets this message as text/plain with status 404 instead of a PDF.
			if (bytes == null) {
				bytes = "There was a problem rendering the PDF. The PDF Result was null.".getBytes();
				contentType = "text/plain";
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
			//  Parse the encoding from the xml responseData
			String characterEncoding = getEncoding(bytes, defaultCharacterEncoding);
			// A PDF normally carries no XML declaration, so getEncoding returns null and the
			// default charset is used.
			if (characterEncoding == null || "".equals(characterEncoding)) {
				characterEncoding = defaultCharacterEncoding;
			}

			response.setContentType(contentType + ";charset=" + characterEncoding);
			try {
				out.write(bytes);
			}
			catch (Exception e) {
				logger.debug(" Unsupported encoding, using default UTF-8", e);
			}

		}
		catch (Exception e) {
			logger.error("There was a problem rendering the PDF. ", e);
			return;
		}
		finally {
			// Runs on every path, including the early return after a logged failure, so the stream
			// is always flushed and closed.
			out.flush();
			out.close();
		}
	}
	
	/**
	 * This operation is not used
	 * */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	}
	
	/**
	 * Parsing the xml responseData for encoding
	 * @param data
	 * @param defaultEncoding
	 */
	protected static String getEncoding(byte[] data, String defaultEncoding) {
		String dataUtf8 = null;
		// The bytes are decoded only so the declaration text can be searched; an encoding name the
		// JVM does not know falls back to UTF-8.
		try {
			if (data != null) {
				dataUtf8 = new String(data, defaultEncoding);
			}
            else {
                dataUtf8 = new String(data, Charset.forName("UTF-8"));
			}
		}
		catch (UnsupportedEncodingException e) {
			logger.debug(" Unsupported encoding Format", e);
			dataUtf8 = new String(data, Charset.forName("UTF-8"));
		}

		return getEncoding(dataUtf8);
	}
    /**
     * Parsing the xml responseData for encoding
     * @param sData
     */
	protected static String getEncoding(String sData) {
		// Matches only this exact spelling, with version 1.0 and double quotes. For <?xml
		// version="1.0" encoding="ISO-8859-1"?> the match is at 0, so searchLength is 0 + 30 = 30.
		// The closing quote is at 40, and substring(30, 40) gives ISO-8859-1. Without a match the
		// result is null.
		String searchString = "<?xml version=\"1.0\" encoding=\"";
		int searchResult = sData.indexOf(searchString);
		int searchLength = searchString.length() + searchResult;
		if (searchResult > -1) {
			searchResult = sData.indexOf("\"", searchLength);
			return sData.substring(searchLength, searchResult);
		}
		return null;
	}
	
	public void setDefaultCharacterEncoding(String defaultCharacterEncoding) {
		this.defaultCharacterEncoding = defaultCharacterEncoding;
	}
}
