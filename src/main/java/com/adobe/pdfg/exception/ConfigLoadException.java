/*
 * Extends ConfigException and forwards each argument set to the matching parent constructor.
 */
package com.adobe.pdfg.exception;

public class ConfigLoadException extends ConfigException {
  static final long serialVersionUID = 1004;
  
  public ConfigLoadException() {
    super(ErrorCode.ConfigLoadExceptionMessage);
  }
  
  public ConfigLoadException(int faultCode) {
    super(faultCode);
  }
  
  /**
   * Reaches ConfigException(Throwable), which uses the cause's message as literal text, so a null
   * cause throws NullPointerException.
   */
  public ConfigLoadException(Exception cause) {
    super(cause);
  }
  
  public ConfigLoadException(String message) {
    super(message);
  }
  
  public ConfigLoadException(String message, Exception cause) {
    super(message, cause);
  }
  
  public ConfigLoadException(int faultCode, Object parameterOrCause) {
    super(faultCode, parameterOrCause);
  }
  
  public ConfigLoadException(int faultCode, Object parameter1, Object parameter2) {
    super(faultCode, parameter1, parameter2);
  }
  
  public ConfigLoadException(int faultCode, Object[] parametersAndCause) {
    super(faultCode, parametersAndCause);
  }
  
  /**
   * Binds to ConfigException(int, Throwable) rather than (int, Object), because Throwable is the
   * more specific match. The cause is therefore chained, not passed into PDFGError.
   */
  public ConfigLoadException(int faultCode, Exception cause) {
    super(faultCode, cause);
  }
}
