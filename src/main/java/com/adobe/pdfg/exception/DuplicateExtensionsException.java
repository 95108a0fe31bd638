/*
 * A ConfigStoreException subtype built only from a fault code, optionally with a cause or
 * parameters. It has no constructor that takes only a message or only a cause.
 */
package com.adobe.pdfg.exception;

public class DuplicateExtensionsException extends ConfigStoreException {
  static final long serialVersionUID = 1019;
  
  /**
   * Passes ErrorCode.DuplicateExtsExceptionMessage to ConfigStoreException's single-argument
   * constructor.
   */
  public DuplicateExtensionsException() {
    super(ErrorCode.DuplicateExtsExceptionMessage);
  }
  
  public DuplicateExtensionsException(int faultCode) {
    super(faultCode);
  }
  
  public DuplicateExtensionsException(int faultCode, Exception cause) {
    super(faultCode, cause);
  }
  
  public DuplicateExtensionsException(int faultCode, Object parameterOrCause) {
    super(faultCode, parameterOrCause);
  }
  
  public DuplicateExtensionsException(int faultCode, Object parameter1, Object parameter2) {
    super(faultCode, parameter1, parameter2);
  }
}
