/*
 * Parent of four exceptions shown here: ConfigFileModifiedException, ConfigReadOnlyException,
 * ConfigSettingsExistException and DuplicateExtensionsException. It forwards each constructor to
 * ConfigException, and the subclasses reuse its overload set.
 */
package com.adobe.pdfg.exception;

public class ConfigStoreException extends ConfigException {
  static final long serialVersionUID = 1010;
  
  public ConfigStoreException() {
    super(ErrorCode.ConfigStoreExceptionMessage);
  }
  
  public ConfigStoreException(String message) {
    super(message);
  }
  
  public ConfigStoreException(Exception cause) {
    super(cause);
  }
  
  public ConfigStoreException(String message, Exception cause) {
    super(message, cause);
  }
  
  public ConfigStoreException(int faultCode) {
    super(faultCode);
  }
  
  /**
   * Selects ConfigException(int, Throwable), so the fault code alone builds the PDFGError and the
   * cause is only chained.
   */
  public ConfigStoreException(int faultCode, Exception cause) {
    super(faultCode, cause);
  }
  
  public ConfigStoreException(int faultCode, Object parameterOrCause) {
    super(faultCode, parameterOrCause);
  }
  
  public ConfigStoreException(int faultCode, Object parameter1, Object parameter2) {
    super(faultCode, parameter1, parameter2);
  }
  
  public ConfigStoreException(int faultCode, Object[] parametersAndCause) {
    super(faultCode, parametersAndCause);
  }
}
