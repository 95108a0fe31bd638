/*
 * Base of the configuration exceptions: every constructor builds a PDFGError for the parent
 * AESException, either from a fault code with optional parameters or from
 * ErrorCode.PDG_MESSAGE_LITERAL with free text. The forms that take a cause also chain the
 * Throwable.
 */
package com.adobe.pdfg.exception;

public class ConfigException extends AESException {
  static final long serialVersionUID = 1002;
  
  public ConfigException() {
    super(new PDFGError(ErrorCode.ConfigExceptionMessage));
  }
  
  public ConfigException(int faultCode) {
    super(new PDFGError(faultCode));
  }
  
  public ConfigException(int faultCode, Throwable cause) {
    super(new PDFGError(faultCode), cause);
  }
  
  public ConfigException(String message) {
    super(new PDFGError(ErrorCode.PDG_MESSAGE_LITERAL, message));
  }
  
  public ConfigException(String message, Throwable cause) {
    super(new PDFGError(ErrorCode.PDG_MESSAGE_LITERAL, message), cause);
  }
  
  /**
   * Reads cause.getMessage() before chaining, so a null cause throws NullPointerException here,
   * and a cause with no message gives null literal text.
   */
  public ConfigException(Throwable cause) {
    super(new PDFGError(ErrorCode.PDG_MESSAGE_LITERAL, cause.getMessage()), cause);
  }
  
  public ConfigException(int faultCode, Object[] parametersAndCause) {
    super(new PDFGError(faultCode, parametersAndCause));
  }
  
  public ConfigException(int faultCode, Object parameterAndCause) {
    super(new PDFGError(faultCode, parameterAndCause));
  }
  
  public ConfigException(int faultCode, Object parameter1, Object parameter2) {
    super(new PDFGError(faultCode, parameter1, parameter2));
  }
}
