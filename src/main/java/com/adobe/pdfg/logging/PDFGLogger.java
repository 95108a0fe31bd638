package com.adobe.pdfg.logging;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper on org.slf4j.Logger that resolves message codes from PDG.properties
 * and maps java.util.logging levels to SLF4J levels.
 * 
 * 
 */
public class PDFGLogger {
  final private static String GenericLogMessage = "Generic Log Message"; //$NON-NLS-1$

 /**
  * One per instance, so each instance logs under the class passed to its own getPDFGLogger call.
  */
 private final Logger _logger;
 private static boolean useSystemOut = false;
 private static Properties logMsgs;	
 /**
  * Declared before the static block, so it exists when that block's catch logs through it.
  */
 private static  PDFGLogger pdfgLogger = PDFGLogger.getPDFGLogger(PDFGLogger.class);

 static{
	 logMsgs = new Properties();
	 try{
	 	 // Resolved relative to this package. If absent, the stream is null, load throws, and
	 	 // logMsgs stays empty, so every code is logged as its own text.
	 	 try (InputStream is = PDFGLogger.class.getResourceAsStream("PDG.properties")) { //$NON-NLS-1$
	 	 	 logMsgs.load(is);
	 	 }
	 }catch(Exception e){
	 	pdfgLogger.debug(e.getMessage(),(Object[]) null,e);
	 }
 }
 private PDFGLogger(Class loggingClass) {
     _logger =LoggerFactory.getLogger(loggingClass);
 }

 public static PDFGLogger getPDFGLogger(Class loggingClass) {
     return new PDFGLogger(loggingClass);
 }
	public void severe(String msgCode,Object[] params){
		log(Level.SEVERE, msgCode, params, null);
	}
	public void severe(String msgCode,String parameter){
		log(Level.SEVERE, msgCode, new Object[]{parameter}, null);
	}
	
	// warning
	public void warning(String msgCode,Object[] objects){
		log(Level.WARNING, msgCode, objects, null);
	}
	public void warning(String msgCode,String parameter){
		log(Level.WARNING, msgCode, new Object[]{parameter}, null);
	}
       public void warning(String msgCode){
		log(Level.WARNING, msgCode, null, null);
	}
	
	
	// info
	public void info(String msgCode,Object[] objects){
		log(Level.INFO, msgCode, objects, null);
	}
	public void info(String msgCode,String parameter){
		log(Level.INFO, msgCode, new Object[]{parameter}, null);
	}
       public void info(String msgCode){
		log(Level.INFO, msgCode, null, null);
	}
	
	
	// fine
	public void debug(String msgCode, Object[] params){
		log(Level.FINE, msgCode, params,null);
	}
	public void debug(String msgCode,Object[] params, Throwable exception){
		log(Level.FINE, msgCode, params,exception);
	}
	public void debug(String msgCode, Throwable exception, String parameter){
		log(Level.FINE,msgCode,new Object[]{parameter}, exception);
	}
	public void debug(String msgCode,String parameter){
		log(Level.FINE, msgCode, new Object[]{parameter},null);
	}
	
	public void debug(String msgCode){
		log(Level.FINE, msgCode, null, null);
	}
	public void trace(String msgCode, Object[] params, Throwable exception){
		log(Level.FINEST, msgCode, params, exception);
	}
	
	
	public void trace(String msgCode, Object[] params){
		log(Level.FINEST, msgCode, params,null);
	}
	
public void trace(String msgCode){
		log(Level.FINEST, msgCode, null, null);
	}
	/**
	 * Resolves the message code, formats it with the parameters and logs it
	 * prefixed with "ALC-PDG-" and the code.
	 * @param level
	 * @param msgCode
	 * @param params
	 * @param cb
	 */
	public void log(java.util.logging.Level level,String msgCode, Object[] params, Throwable cb){
		
		String s = GenericLogMessage;
		if(msgCode!=null){
			s = logMsgs.getProperty(msgCode);
		}
		// An unknown code becomes its own message text.
		if(s==null) s = msgCode;
		if(params!=null && params.length>0){
			try{
				// Single quotes in the template escape braces; a formatting failure falls back to
				// the bare code.
				s = MessageFormat.format(s, params);
			}catch(Exception e){
				_logger.trace(e.getMessage(), e);
				s = msgCode;
			}
		}
		// A missing key "002-001" with no parameters yields "ALC-PDG-001-000-002-001".
		if(s.equals(msgCode)){
			msgCode=PDFGLogCodes.GENERIC_MSGS.LOG_STRING_LITERAL;
		}
		s = "ALC-PDG-" + msgCode +"-" + s; //$NON-NLS-1$ //$NON-NLS-2$
		// Levels are compared by identity: SEVERE goes to error, WARNING to warn, INFO and CONFIG
		// to info, FINE and FINER to debug, FINEST and ALL to trace; any other level reaches no
		// SLF4J call.
		if(level == Level.SEVERE){
			if( cb != null) 
				_logger.error(s,cb);
		    else
			    _logger.error(s);
		}
		else if(level == Level.WARNING){
			if( cb != null) 
				_logger.warn(s,cb);
		    else
			    _logger.warn(s);		
				
		}else if(level == Level.INFO || level == Level.CONFIG){
			if( cb != null) 
				_logger.info(s,cb);
		    else
			    _logger.info(s);
		}else if(level== Level.FINE || level== Level.FINER){
			if( cb != null) 
				_logger.debug(s,cb);
		    else
			    _logger.debug(s);
		}else if(level== Level.FINEST || level == Level.ALL){
			if( cb != null) 
				_logger.trace(s,cb);
		    else
			    _logger.trace(s);
			
		}
		if (useSystemOut) {

			System.out.println(s);
		}
		
	}
	  /**
   * Get the value of the associated key.
   * @param key the key to be placed into this property list.
   * @return the value corresponding to key.
   */
  public String getProperty(String key){
	  // Returns the raw template, unformatted, or null for an unknown key.
	  return logMsgs.getProperty(key);
	  
  }
	
}
