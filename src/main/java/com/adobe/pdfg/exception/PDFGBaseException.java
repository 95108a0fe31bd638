/*
 * Checked base exception that carries a PDFGError and prints it in toString as an ALC code line.
 * The detail message is copied from the error once, at construction. Attaching a fallback
 * converter exception afterwards changes only the text read later from the error, not this
 * message. Cause data arrives either as a Throwable or as captured stack-trace text, which
 * toString appends.
 */
package com.adobe.pdfg.exception;

import java.io.Serializable;

public class PDFGBaseException extends Exception implements Serializable 
{
    private static final long serialVersionUID = 6464316886653262389L;
    private PDFGError m_error = null;
    
    private static final String nl = System.getProperty("line.separator");    
    private String m_causeStackTrace = null;
    
    private PDFGBaseException fallbackConverterException = null;
    private static final int ERRORCODE_PADDING_LENGTH = 3;
    
    
    /**
     * stackTrace must be non-null. Its text is kept for toString, and no Throwable cause is set.
     */
    public PDFGBaseException(PDFGError error, ExceptionStackTrace stackTrace) {
        super(error != null ? error.getMessage() : null);
        m_error = error;
        m_causeStackTrace = stackTrace.getStackTrace();
    }
    
    public PDFGBaseException(PDFGError error, Throwable cause) 
    {
        super((error != null ? error.getMessage() : null), cause);
        m_error = error;
    }
    
    public PDFGBaseException(PDFGError error) 
    {
        super((error != null ? error.getMessage() : null));
        m_error = error;
    }
    
    /**
     * Requires a non-null error. The fallback is stored on the error, so messages the error builds
     * afterwards include both converters' text.
     */
    public void setFallbackConversionException(PDFGBaseException fallbackConverterExcep)
    {
        fallbackConverterException = fallbackConverterExcep;
        m_error.setFallbackConverterException(fallbackConverterExcep);
    }
    
    public String toString() 
    {
        if(m_error != null) 
        {
            StringBuilder buf = new StringBuilder("ALC-");
            buf.append(m_error.getComponentUID());
            buf.append("-");
            
            // Left-pads the major code to three digits: 5 becomes 005 and 42 becomes 042, while
            // 80028 stays as it is. The result starts like ALC-PDG-005-000: followed by the class
            // name.
            String errorCodeStr = paddingString(Integer.toString(m_error.getErrorCode()), ERRORCODE_PADDING_LENGTH, '0', true);
            buf.append(errorCodeStr);
            
            // The minor part is fixed at zero, so it always prints as 000.
            int minorCode = 0;
            
            buf.append("-");
            errorCodeStr = paddingString(Integer.toString(minorCode), ERRORCODE_PADDING_LENGTH, '0', true);
            buf.append(errorCodeStr);
            
            buf.append(": ").append(this.getClass().getName());
            String msg = getLocalizedMessage();
            if(msg != null)
            {
                buf.append(": ").append(msg);
            }
            if (m_causeStackTrace != null)
            {
                buf.append(nl) ;
                buf.append("Caused by: "); 
                buf.append(m_causeStackTrace);
            }
            
            return buf.toString(); 
        } else {
            return super.toString();
        }
    }
    
    
    /**
     * Pads s with c up to length n; strings already n long or longer come back unchanged. Left:
     * s=5, n=3 inserts at i=0 and 1, giving 005. Right: it appends whenever i exceeds the length,
     * so s=5, n=3 appends at i=2 and 3, giving 500.
     */
    private static String paddingString( String s, int n, char c, boolean paddingLeft ) 
    {  
           StringBuilder str = new StringBuilder(s);  
           int strLength = str.length();  
           if (n > 0 && n > strLength) 
           {  
             for(int i = 0; i <= n; i++) 
             {    
                 if (paddingLeft) 
                 {    
                     if(i < n - strLength) 
                     {
                         str.insert(0, c);  
                     }
                  } else 
                  { 
                      if(i > strLength) 
                      {
                            str.append(c);  
                      }
                  }  
             }  
           }  
           return str.toString();  
     } 
    
    public int getErrorCode()
    {
        return m_error.getErrorCode();
    }
}
