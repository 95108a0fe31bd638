/*
 * A ConfigStoreException subtype whose constructors forward unchanged. Callers can catch it
 * separately from other ConfigStoreException cases.
 */
package com.adobe.pdfg.exception;

public class ConfigReadOnlyException extends ConfigStoreException {
  static final long serialVersionUID = 1007;
  
  public ConfigReadOnlyException() {
    super(ErrorCode.ConfigReadOnlyExceptionMessage);
  }
  
  public ConfigReadOnlyException(String message) {
    super(message);
  }
  
  public ConfigReadOnlyException(String message, Exception cause) {
    super(message, cause);
  }
  
  /**
   * Chains through ConfigStoreException to ConfigException(Throwable), which copies
   * cause.getMessage() into the error text. A null cause throws NullPointerException.
   */
  public ConfigReadOnlyException(Exception cause) {
    super(cause);
  }
  
  public ConfigReadOnlyException(int faultCode) {
    super(faultCode);
  }
  
  public ConfigReadOnlyException(int faultCode, Exception cause) {
    super(faultCode, cause);
  }
  
  public ConfigReadOnlyException(int faultCode, Object parameterOrCause) {
    super(faultCode, parameterOrCause);
  }
  
  public ConfigReadOnlyException(int faultCode, Object parameter1, Object parameter2) {
    super(faultCode, parameter1, parameter2);
  }
  
  public ConfigReadOnlyException(int faultCode, Object[] parametersAndCause) {
    super(faultCode, parametersAndCause);
  }
}
