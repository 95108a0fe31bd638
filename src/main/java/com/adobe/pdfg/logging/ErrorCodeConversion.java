package com.adobe.pdfg.logging;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for converting error codes into meaningful messages using resource bundle. 
 * The static method getErrorString accepts the error code and the locale (string or object). 
 *
 */
public class ErrorCodeConversion {
	/**
	 * Base  name of the error message file without the .properties extension.
	 *  
	 */
	private final static String BUNDLE_NAME = "com.adobe.pdfg.logging.PDGErrorMsgs";//$NON-NLS-1$

	private static final Logger logger = LoggerFactory.getLogger(ErrorCodeConversion.class);
	/**
	 *  locale specific bundles and default bundles are cached.
	 * 
	 */
	private static final Map bundles = new ConcurrentHashMap();
	/**
	 * Read once at class load, so a later Locale.setDefault does not change the fallback used
	 * here.
	 */
	private static final Locale defaultLocale = Locale.getDefault();
	private static final String defaultLocaleString = defaultLocale.toString();

	

	/**
	 * Returns the error message corresponding to the error code passed. If the
	 * resource bundle for the given locale cannot be loaded, the method tries
	 * to obtain the error message from the default locale.
	 * 
	 * 	 *
	 * @param errorCode
	 *            the error code generated during while running the activity
	 * @param localeString
	 *            the locale string
	 * 
	 * @return the error message corresponding to the error code passed
	 */
	public static String getErrorString(int errorCode, String localeString) {
		if (localeString == null) {
			localeString = defaultLocaleString;
		}
		// A string with no tokens, such as "" or "__", becomes Locale.US rather than the default
		// locale.
		Locale loc = toLocale(localeString);
		return getErrorString(errorCode, loc);
	}
	/**
	 * A more elegant method to return the error message corresponding to the error code passed.
	 * This is identical to the previous method with the same name but uses locale object instead
	 * of the locale string. Instead of a locale string like en_US, we will use a locale object.
	 * The method tries to load up a resource bundle and extract the error message given the
	 * error code. If the extraction fails, it returns null
	 * */
	public static String getErrorString(int errorCode, Locale loc) {
		// Stays null when no bundle loads or the code has no key; getString's
		// MissingResourceException is caught below.
		String s = null;

		try {
			ResourceBundle rb = retrieveBundle(loc);
			if (rb != null) {
				String errorCodeStr= String.valueOf(errorCode);
				/*
				 * If the error code is in the bundle the bundle returns the error
				 * code message
				 */
				s = rb.getString(errorCodeStr);
			}
		} catch (Exception ex) {
			/*
			 * Something happened during the retrieval of resource bundle
			 */
			logger.trace("Exception in ErrorCodeConversion.getErrorString()"+ex.getMessage(), ex);//$NON-NLS-1$
		}
       return s;

	}
	
	
	
	/**
	 * Only successful loads are cached. A locale with no bundle falls back to the default bundle
	 * without being cached, so each later call for that locale tries loading again.
	 */
	private static ResourceBundle retrieveBundle(Locale loc) {
		if (loc == null) {
			loc = defaultLocale;
		}
		ResourceBundle rb = (ResourceBundle) bundles.get(loc);
		if (rb == null) {
			synchronized (ErrorCodeConversion.class) {
				// do this again within synchronized block
				rb = (ResourceBundle) bundles.get(loc);
				if (rb == null) {
					// Go for another try..Does the resource bundle exist
					// If the rb is null, the bundle could not be retrieved
					try {
						rb = ResourceBundle.getBundle(BUNDLE_NAME, loc);
					} catch (MissingResourceException mre) {
						// Retry with the default locale
						logger.trace(mre.getMessage(), mre);//$NON-NLS-1$
						if (loc.equals(defaultLocale)){
							// for the default locale there are no fallback messages....
							logger.warn("The en_US error messages could not be retrieved"); //$NON-NLS-1$
							return null;
						} else {
							logger.debug("Could not retrieve error messages for locale " + loc); //$NON-NLS-1$
							// Runs while holding the class lock; Java monitors are reentrant, so
							// the nested synchronized block does not block.
							return retrieveBundle(defaultLocale);
						}
					} 
					bundles.put(loc,rb);
				}

				return rb;
			}
		}		
		return rb;

	}
	

	/**
	 * Keeps at most three "_" tokens, as language, country and variant. StringTokenizer merges
	 * adjacent separators, so "en__POSIX" gives language en and country POSIX, and "de_CH_x_y"
	 * drops "y".
	 */
	private static Locale toLocale( String str)
	{
		String[] loc = new String[3];
		int x=0;
		StringTokenizer t = new StringTokenizer(str,"_");			 	 //$NON-NLS-1$
		
		while(t.hasMoreTokens() && x < loc.length)    //check if this is less than 4
		{
			loc[x++]=t.nextToken();
			
		}
		Locale locret = Locale.US;
		if (loc[0]!=null) {
			if (loc[1]!=null) {
				if (loc[2]!=null) {
					locret= new Locale(loc[0],loc[1],loc[2] );
				} else {
					locret= new Locale(loc[0],loc[1] );
				}
			} else {
				locret= new Locale(loc[0] );
			}
		} 
		return locret;
	}

	
}
