package com.adobe.icc.services.api;

import com.adobe.icc.dbforms.obj.LocalizedDataFormatInfo;

import java.util.List;

/**
 * Settings are exposed as getter and setter pairs. The temp folder, remote save, tab config, debug
 * directory and both data format getters have no setter here, so callers cannot change them
 * through this interface. The two rendition constants are implicitly public static final.
 */
public interface ACMConfigurationService {

	/**
	 * The default rendition type HTMLContentRendition
	 */
	final static String DEFAULT_RENDITION_TYPE = "htmlRendition";
	/**
	 * The PDF rendition type
	 */

	final static String PDF_RENDITION_TYPE = "pdfRendition";

	/**
	 * This is a boxed Double, so an implementation may return null. Check for null before
	 * unboxing.
	 */
	public Double getIndent();

	public void setIndent(Double indent);

	/**
	 * Pairs with setArabicMinWidth below, whose parameter is named arabicMiWidth. The type is a
	 * boxed Double, so the value may be null.
	 */
	public Double getArabicMinWidth();

	public void setArabicMinWidth(Double arabicMiWidth);

	/**
	 * Pairs with setRomanMiWidth. The type is a boxed Double, so the value may be null.
	 */
	public Double getRomanMiWidth();

	public void setRomanMiWidth(Double romanMiWidth);

	/**
	 * DEFAULT_RENDITION_TYPE ("htmlRendition") and PDF_RENDITION_TYPE ("pdfRendition") are the
	 * rendition values declared in this interface.
	 */
	public String getRenditionType();

	public void setRenditionType(String type);

	/**
	 * Flag to enable highlight of text in CCR using PDF
	 */
	public boolean isEnableCCRPDFHighlight();

	public void setEnableCCRPDFHighlight(boolean highlightFlag);

	/**
	 * Flag to enable resolving of content in CCR
	 */
	public boolean isEnableCCRResolveContent();

	public void setEnableCCRResolveContent(boolean resolveContentFlag);

	public boolean isEnableWatermarkDuringPreview();

	public void setEnableWatermarkDuringPreview(boolean isWatermark);

	/**
	 * Highlight type used for targets, e.g. HTML or RTF
	 */
	public String getTargetHighlightType();

	public void setTargetHighlightType(String type);

	/**
	 * It is the color that is used for target highlight type. It is hex color
	 * value
	 */
	public String getTargetColor();

	public void setTargetColor(String color);

	/**
	 * Highlight type used for content, e.g. HTML or RTF
	 */
	public String getContentHighlightType();

	public void setContentHighlightType(String type);

	/**
	 * It is the color that is used for content highlight type. It is hex color
	 * value
	 */
	public String getContentColor();

	public void setContentColor(String color);

	/**
	 * Highlight type used for fields, e.g. HTML or RTF
	 */
	public String getFieldHighlightType();

	public void setFieldHighlightType(String type);

	/**
	 * It is the color that is used for field highlight type. It is hex color
	 * value
	 */
	public String getFieldColor();

	public void setFieldColor(String color);

	/**
	 * This is a boxed Integer and may be null. The interface does not state a unit.
	 */
	public Integer getApplicationTimeOut();

	public void setApplicationTimeOut(Integer timeOut);

	/**
	 * returns the parameter name under which pdf document is submitted on
	 * server while deploying adaptive document
	 */
	public String getPdfDocParamName();

	/**
	 * sets the parameter name under which pdf document is submitted on server
	 * while deploying adaptive document
	 * 
	 * @param pdfDocParamName
	 */
	public void setPdfDocParamName(String pdfDocParamName);

	/**
	 * 
	 * @return the parameter xml document name to be submitted with pdf on server
	 */
	public String getXmlDocParamName();

	/**
	 * sets the parameter name under which xml document is submitted on server
	 * while deploying adaptive document
	 * 
	 * @param xmlDocParamName
	 */
	public void setXmlDocParamName(String xmlDocParamName);

	/**
	 * returns the parameter name under which xdp document is submitted on server
	 * while deploying adaptive document
	 */
	public String getXdpDocParamName();

	/**
	 * sets the parameter name under which xdp document is submitted on server
	 * while deploying adaptive document
	 * 
	 * @param xdpDocParamName
	 */
	public void setXdpDocParamName(String xdpDocParamName);

	/**
	 * returns the parameter name under which ad merged json is submitted on
	 * server while deploying adaptive document
	 */
	public String getAdMergedJsonDocParamName();

	/**
	 * sets the parameter name under which ad merged json is submitted on server
	 * while deploying adaptive document
	 * 
	 * @param mergedJsonName
	 */
	public void setAdMergedJsonDocParamName(String mergedJsonName);

	/**
	 * Parameter name of the servlet url used when rendering a url.
	 */
	public String getUrlParamName();

	public void setUrlParamName(String urlParamName);

	// Configuration for pdf type that would be submitted to server end point.
	public String getSubmitPdfType();

	public void setSubmitPdfType(String submitPdfType);

	public boolean isOptimizeDDI();

	public void setOptimizeDDI(boolean optimizeDDI);

	public boolean isAutoCorrectAssets();

	public void setAutoCorrectAssets(boolean autoCorrectAssets);

	/**
	 * There is no setter for this value, so it is read-only through this interface.
	 */
	public LocalizedDataFormatInfo getDataEditFormatInfo();

	/**
	 * Localized formats used for displaying data.
	 */
	public List<LocalizedDataFormatInfo> getLocalizedDataDisplayFormats();

	/**
	 * This flag is separate from the two format getters above. The interface does not tie their
	 * results to it.
	 */
	public boolean isUseDataFormatConfiguration();

	public void setUseDataFormatConfiguration(boolean useDataFormatConfiguration);

	public boolean isManageLetterInstances();

	public void setManageLetterInstances(boolean letterInstanced);

	/* Audit Trail */
	public boolean isEnableAudit();

	public void setEnableAudit(boolean isEnable);

	/**
	 * Each audited operation has its own getter and setter pair. The interface does not link these
	 * flags to isEnableAudit.
	 */
	public boolean isEnableReadAudit();

	public void setEnableReadAudit(boolean isReadAuditEnabled);

	public boolean isEnableCreateAudit();

	public void setEnableCreateAudit(boolean isCreateAuditEnabled);

	public boolean isEnableUpdateAudit();

	public void setEnableUpdateAudit(boolean isUpdateAuditEnabled);

	public boolean isEnableRevertAudit();

	public void setEnableRevertAudit(boolean isRevertAuditEnabled);

	public boolean isEnablePublishAudit();

	public void setEnablePublishAudit(boolean isPublishAuditEnabled);

	public boolean isEnableDeleteAudit();

	public void setEnableDeleteAudit(boolean isDeleteAuditEnabled);

	/* Letter Instance Trail */
	public boolean isEnableSaveAsDraftAudit();

	public void setEnableSaveAsDraftAudit(boolean isSaveAsDraftAuditEnabled);

	public boolean isEnableSubmitAudit();

	public void setEnableSubmitAudit(boolean isSubmitAuditEnabled);

	public boolean isEnableEmailAudit();

	public void setEnableEmailAudit(boolean isEmailAuditEnabled);

	public boolean isEnablePrintAudit();

	public void setEnablePrintAudit(boolean isPrintAuditEnabled);

	public boolean isEnableCustomDeliveryAudit();

	public void setEnableCustomDeliveryAudit(boolean isCustomDeliveryAuditEnabled);

	public String getAttachmentDocsParamName();

	public void setAttachmentDocsParamName(String attachmentDocsParamName);

	public String getCMUserRoot();

	public void setCMUserRoot(String cmRoot);

	/**
	 * The cache size is a primitive int, so it is never null. The interface defines no range for
	 * it.
	 */
	public int getLetterCacheSize();

	public void setLetterCacheSize(int cacheSize);

	/**
	 * Its setter, setLetterCacheEnabled, is declared further down, after the data element order
	 * pair.
	 */
	public boolean isLetterCacheEnabled();

	public boolean isDataElementsOrderAsLetter();

	public void setDataElementsOrderAsLetter(boolean useLetterOrder);

	public void setLetterCacheEnabled(boolean isCacheEnabled);

	/* Reload Properties */
	public boolean isSupportReload();

	public void setSupportReload(boolean reload);

	public String getUpdateLayoutNewFieldBinding();

	public void setUpdateLayoutNewFieldBinding(String value);

	/**
	 * Read-only, and likewise for the three getters below.
	 */
	public String getTmpFolder();

	public boolean isRemoteSave();

	public boolean isTabConfig();

	public String getDebugDirectory();
}
