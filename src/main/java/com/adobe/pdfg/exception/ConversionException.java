/*
 * A conversion failure that carries a fault code. It extends PDFGBaseException rather than the
 * configuration hierarchy, keeps the code in errorCode for getErrorCode, and wraps any Throwable
 * in an ExceptionStackTrace for the parent. A conversion log can be attached after construction.
 */
package com.adobe.pdfg.exception;

import java.io.Serializable;

public class ConversionException extends PDFGBaseException implements Serializable {

  private static final long serialVersionUID = 6464316886653262387L;

  private final int         errorCode;

  /**
   * No constructor sets this field, so getConversionLog returns null until setConversionLog is
   * called.
   */
  private String conversionLog;

  public ConversionException(int faultCode) {
    super(new PDFGError(faultCode));
    this.errorCode = faultCode;
  }

  public ConversionException(int faultCode, String param) {
    super(new PDFGError(faultCode, param));
    this.errorCode = faultCode;
  }

  public ConversionException(int faultCode, String param[]) {
    super(new PDFGError(faultCode, param));
    this.errorCode = faultCode;
  }

  public ConversionException(int faultCode, String cause, Throwable throwable) {
    super(new PDFGError(faultCode, cause), new ExceptionStackTrace(throwable));
    this.errorCode = faultCode;
  }

  public ConversionException(int faultCode, Throwable throwable) {
    // The throwable goes to PDFGError as its parameter and also, wrapped, to the parent as the
    // stack trace.
    super(new PDFGError(faultCode, throwable), new ExceptionStackTrace(throwable));
    this.errorCode = faultCode;
  }

  @Override
  public int getErrorCode() {
    return errorCode;
  }

  public String getConversionLog() {
    return conversionLog;
  }

  public void setConversionLog(String conversionLog) {
    this.conversionLog = conversionLog;
  }

}
