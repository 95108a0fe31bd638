/*
 * A ConfigStoreException subtype whose constructors forward their arguments unchanged. The
 * no-argument form passes its own ErrorCode constant to the parent's one-argument constructor.
 */
package com.adobe.pdfg.exception;

public class ConfigFileModifiedException extends ConfigStoreException {
  static final long serialVersionUID = 1003;
  
  public ConfigFileModifiedException() {
    super(ErrorCode.ConfigFileModifiedExceptionMessage);
  }
  
  public ConfigFileModifiedException(String message) {
    super(message);
  }
  
  public ConfigFileModifiedException(String message, Exception cause) {
    super(message, cause);
  }
  
  public ConfigFileModifiedException(Exception cause) {
    super(cause);
  }
  
  public ConfigFileModifiedException(int faultCode) {
    super(faultCode);
  }
  
  public ConfigFileModifiedException(int faultCode, Exception cause) {
    super(faultCode, cause);
  }
  
  /**
   * Overloads are chosen by static type. An argument declared as Exception binds to the (int,
   * Exception) form and becomes the chained cause, while the same object declared as Object lands
   * here as a PDFGError parameter.
   */
  public ConfigFileModifiedException(int faultCode, Object parameterOrCause) {
    super(faultCode, parameterOrCause);
  }
  
  public ConfigFileModifiedException(int faultCode, Object parameter1, Object parameter2) {
    super(faultCode, parameter1, parameter2);
  }
  
  public ConfigFileModifiedException(int faultCode, Object[] parametersAndCause) {
    super(faultCode, parametersAndCause);
  }
}
