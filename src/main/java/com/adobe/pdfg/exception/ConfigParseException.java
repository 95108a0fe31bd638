/*
 * A ConfigLoadException subtype that adds nothing of its own. Each constructor passes through
 * ConfigLoadException to ConfigException.
 */
package com.adobe.pdfg.exception;

public class ConfigParseException extends ConfigLoadException {
  static final long serialVersionUID = 1006;
  
  public ConfigParseException() {
    super(ErrorCode.ConfigParseExceptionMessage);
  }
  
  public ConfigParseException(String message) {
    super(message);
  }
  
  public ConfigParseException(Exception cause) {
    super(cause);
  }
  
  public ConfigParseException(String message, Exception cause) {
    super(message, cause);
  }
  
  public ConfigParseException(int faultCode) {
    super(faultCode);
  }
  
  public ConfigParseException(int faultCode, Exception cause) {
    super(faultCode, cause);
  }
  
  public ConfigParseException(int faultCode, Object parameterOrCause) {
    super(faultCode, parameterOrCause);
  }
  
  public ConfigParseException(int faultCode, Object parameter1, Object parameter2) {
    super(faultCode, parameter1, parameter2);
  }
  
  /**
   * Travels through ConfigLoadException to ConfigException(int, Object[]), so the array reaches
   * PDFGError as the parameter array rather than as one object.
   */
  public ConfigParseException(int faultCode, Object[] parametersAndCause) {
    super(faultCode, parametersAndCause);
  }
}
