/*
 * A ConfigException subtype with no state. Each constructor forwards to the parent, so the class
 * differs only in type and serialVersionUID.
 */
package com.adobe.pdfg.exception;

public class ConfigSettingNotFoundException extends ConfigException {
  static final long serialVersionUID = 1008;
  
  public ConfigSettingNotFoundException() {
    super(ErrorCode.ConfigSettingNotFoundExceptionMessage);
  }
  
  public ConfigSettingNotFoundException(String message) {
    super(message);
  }
  
  public ConfigSettingNotFoundException(String message, Exception cause) {
    super(message, cause);
  }
  
  public ConfigSettingNotFoundException(Exception cause) {
    super(cause);
  }
  
  public ConfigSettingNotFoundException(int faultCode) {
    super(faultCode);
  }
  
  public ConfigSettingNotFoundException(int faultCode, Exception cause) {
    super(faultCode, cause);
  }
  
  public ConfigSettingNotFoundException(int faultCode, Object parameterOrCause) {
    super(faultCode, parameterOrCause);
  }
  
  /**
   * With no Object[] constructor in this class, an array argument compiles against (int, Object
   * parameterOrCause) and reaches PDFGError as a single value.
   */
  public ConfigSettingNotFoundException(int faultCode, Object parameter1, Object parameter2) {
    super(faultCode, parameter1, parameter2);
  }
}
