/*
 * A ConfigException subtype whose constructors only forward to the parent.
 */
package com.adobe.pdfg.exception;

public class ConfigLockException extends ConfigException {
  /**
   * serialVersionUID values differ per class in this hierarchy. Changing one stops older
   * serialized instances of that class from deserializing.
   */
  static final long serialVersionUID = 1005;
  
  public ConfigLockException() {
    super(ErrorCode.ConfigLockExceptionMessage);
  }
  
  public ConfigLockException(String message) {
    super(message);
  }
  
  /**
   * Goes to ConfigException(String, Throwable), which wraps the message under
   * ErrorCode.PDG_MESSAGE_LITERAL and chains the cause.
   */
  public ConfigLockException(String message, Exception cause) {
    super(message, cause);
  }
  
  public ConfigLockException(Exception cause) {
    super(cause);
  }
  
  public ConfigLockException(int faultCode) {
    super(faultCode);
  }
  
  public ConfigLockException(int faultCode, Exception cause) {
    super(faultCode, cause);
  }
  
  public ConfigLockException(int faultCode, Object parameterOrCause) {
    super(faultCode, parameterOrCause);
  }
  
  public ConfigLockException(int faultCode, Object parameter1, Object parameter2) {
    super(faultCode, parameter1, parameter2);
  }
  
  public ConfigLockException(int faultCode, Object[] parametersAndCause) {
    super(faultCode, parametersAndCause);
  }
}
