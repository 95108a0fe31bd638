/*
 * A ConfigStoreException subtype with no state of its own. Its constructors forward unchanged, so
 * catch blocks for ConfigStoreException or ConfigException also catch it.
 */
package com.adobe.pdfg.exception;

public class ConfigSettingsExistException extends ConfigStoreException {
  static final long serialVersionUID = 1009;
  
  /**
   * Passes the class's own ErrorCode constant to the parent's one-argument constructor, just as
   * ConfigStoreException() does with its own constant.
   */
  public ConfigSettingsExistException() {
    super(ErrorCode.ConfigSettingsExistExceptionMessage);
  }
  
  public ConfigSettingsExistException(String message) {
    super(message);
  }
  
  public ConfigSettingsExistException(String message, Exception cause) {
    super(message, cause);
  }
  
  public ConfigSettingsExistException(Exception cause) {
    super(cause);
  }
  
  public ConfigSettingsExistException(int faultCode) {
    super(faultCode);
  }
  
  public ConfigSettingsExistException(int faultCode, Exception cause) {
    super(faultCode, cause);
  }
  
  public ConfigSettingsExistException(int faultCode, Object parameterOrCause) {
    super(faultCode, parameterOrCause);
  }
  
  public ConfigSettingsExistException(int faultCode, Object parameter1, Object parameter2) {
    super(faultCode, parameter1, parameter2);
  }
  
  public ConfigSettingsExistException(int faultCode, Object[] parametersAndCause) {
    super(faultCode, parametersAndCause);
  }
}
