/*
 * OSGi component that holds the temporary folder. It is registered as a Runnable with a scheduler
 * period, so it runs repeatedly and deletes aged files in the folder's "forms" subfolder. activate
 * reads the folder and the period from the configuration before the first run. run uses both
 * values: a file counts as left over once its last change is older than one period. The static
 * methods pass repository reads to FileManager and turn any failure into an ICCException.
 */
package com.adobe.icc.dbforms.util;

import com.adobe.dct.util.FileManager;
import com.adobe.icc.dbforms.exceptions.ExceptionCodes;
import com.adobe.icc.dbforms.exceptions.ExceptionMessages;
import com.adobe.icc.dbforms.exceptions.ICCException;

import java.io.File;
import java.util.Map;

import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.Properties;
import org.apache.felix.scr.annotations.Property;
import org.apache.felix.scr.annotations.Service;
import org.apache.sling.api.resource.ResourceResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Owns the temporary folder of the render services and, run periodically, removes the temporary
 * form files under its forms folder that a render left behind. Also reads content from the
 * repository for the ICC utilities.
 */
@Component(metatype = true, immediate = true, label = "lc.icc.tempFileManager")
@Service(Runnable.class)
@Properties({
		// An empty folder value leaves the built-in default folder in place (see activate).
		@Property(name = DBConstants.CFG_KEY_TEMP_FOLDER, value = ""),
		@Property(name = TempFileManager.SCHEDULER_PERIOD, longValue = 3600) })
public class TempFileManager implements Runnable {

	private static final Logger logger = LoggerFactory.getLogger(TempFileManager.class);

	/** The period, in seconds, at which the scheduler runs this component. */
	public static final String SCHEDULER_PERIOD = "scheduler.period";

	private String tmpfolder = DBConstants.DEFAULT_TMP_FOLDER;

	// One hour in milliseconds, matching the 3600-second property default.
	private long periodMillis = 3600 * 1000L;

	protected void activate(Map<String, Object> properties) {
		Object folder = properties.get(DBConstants.CFG_KEY_TEMP_FOLDER);
		// A blank or whitespace-only value is ignored and the default stays. A set value is
		// trimmed.
		if (folder != null && !"".equals(folder.toString().trim())) {
			tmpfolder = folder.toString().trim();
		}
		Object period = properties.get(SCHEDULER_PERIOD);
		if (period != null) {
			// Converts seconds to milliseconds: 3600 becomes 3,600,000. A value that is not a
			// whole number makes parseLong throw, and activation fails.
			periodMillis = Long.parseLong(period.toString()) * 1000L;
		}
	}

	public String getTmpfolder() {
		return tmpfolder;
	}

	/**
	 * Removes the files under the forms folder that are older than one scheduler period: a render
	 * removes its own file when it ends, so these are left over.
	 */
	public void run() {
		// listFiles returns null when the forms folder is missing or unreadable, and then run does
		// nothing. Subfolders are not entered.
		File[] files = new File(tmpfolder, "forms").listFiles();
		if (files == null) {
			return;
		}
		// With the default period, a file changed more than an hour ago falls before this cutoff.
		long oldest = System.currentTimeMillis() - periodMillis;
		for (File file : files) {
			// delete is tried only on plain files past the cutoff. A failed delete is logged and
			// the loop goes on.
			if (file.isFile() && file.lastModified() < oldest && !file.delete()) {
				logger.warn("Could not remove temporary file " + file);
			}
		}
	}

	public static String getResolvedResourcePath(ResourceResolver resourceResolver, String relativePath) {
		return FileManager.getResolvedResourcePath(resourceResolver, relativePath);
	}

	public static byte[] retrieveContentFromJCRRepository(String absPath) {
		try {
			return FileManager.retrieveContentFromJCRRepository(absPath);
		} catch (Exception e) {
			// Any failure, checked or unchecked, is wrapped with the same code and message and
			// keeps its cause.
			throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, ExceptionMessages.LOG_ERROR, e);
		}
	}

	public static boolean nodeExists(String absPath) {
		try {
			return FileManager.nodeExists(absPath);
		} catch (Exception e) {
			throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, ExceptionMessages.LOG_ERROR, e);
		}
	}
}
