package com.adobe.pdfg.exception;

/**
 * Fixed serialVersionUID keeps serialized instances compatible. The constant's type decides
 * whether the default constructor reaches the fault-code or the message overload.
 */
public class ConfigLoadException extends ConfigException {
  static final long serialVersionUID = 1004;
  
  public ConfigLoadException() {
    super(ErrorCode.ConfigLoadExceptionMessage);
  }
  
  public ConfigLoadException(int faultCode) {
    super(faultCode);
  }
  
  /**
   * Reaches ConfigException(Throwable), which reads the cause's message, so a null cause fails
   * here.
   */
  public ConfigLoadException(Exception paramException) {
    super(paramException);
  }
  
  public ConfigLoadException(String paramString) {
    super(paramString);
  }
  
  public ConfigLoadException(String paramString, Exception paramException) {
    super(paramString, paramException);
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
  
  public ConfigLoadException(int faultCode, Exception paramException) {
    super(faultCode, paramException);
  }
}
