/*
 * Carries the switches applied to the renderer for a letter: a serializable set of flags, plus a
 * locale, a publish date and a reload option. Defaults live in the field initializers. The two
 * short constructors override only the first five flags (and locale), leaving every other option
 * at its default.
 */
package com.adobe.icc.dbforms.obj;

import java.io.Serializable;
import java.util.Date;

/**
 * LetterRenderOptionsSpec: specifies which options to set on the renderer when rendering the letters
 */
public class LetterRenderOptionsSpec implements Serializable {
 	/**
 	 * Only renderInteractive and includeAttachments start true. Every other primitive boolean
 	 * starts false, and locale starts null.
 	 */
 	private boolean mergeDataOnServer = false;
	private boolean useTestData = false;
	private boolean renderInteractive = true;
	private boolean saveToFile = false;
	private boolean includeFragmentsUnconditionally = false;
	private String locale = null;
	private boolean includeAttachments = true;
	/**
	 * Has no initializer, so publishDate is null until set.
	 */
	private Date publishDate ;
	/**
	 * A Boolean wrapper rather than a primitive, so it has three states: null (never set), true
	 * and false. Callers must handle null before unboxing the getter's result.
	 */
	private Boolean supportReload;
	private boolean createLetterInstance;
	private boolean useXFABullets = false;
	private boolean useHTMLBullets = false;

	/**
	 * Leaves every option at its field default, for callers that configure through the setters.
	 */
	public LetterRenderOptionsSpec() {
	}

	/**
	 * Sets only the five leading flags. includeAttachments stays true, locale stays null and the
	 * remaining fields keep their defaults.
	 */
	public LetterRenderOptionsSpec(boolean mergeDataOnServer, boolean useTestData, boolean renderInteractive,
			boolean saveToFile, boolean includeFragmentsUnconditionally) {
		this.mergeDataOnServer = mergeDataOnServer;
		this.useTestData = useTestData;
		this.renderInteractive = renderInteractive;
		this.saveToFile = saveToFile;
		this.includeFragmentsUnconditionally = includeFragmentsUnconditionally;
	}

	public LetterRenderOptionsSpec(boolean mergeDataOnServer, boolean useTestData, boolean renderInteractive,
			boolean saveToFile, boolean includeFragmentsUnconditionally, String locale) {
		// Delegates first so both constructors set the five flags the same way, then adds the
		// locale; passing null keeps the default of null.
		this(mergeDataOnServer, useTestData, renderInteractive, saveToFile,
				includeFragmentsUnconditionally);
		this.locale = locale;
	}

	public boolean isMergeDataOnServer() {
		return mergeDataOnServer;
	}

	public void setMergeDataOnServer(boolean mergeDataOnServer) {
		this.mergeDataOnServer = mergeDataOnServer;
	}

	public boolean isUseTestData() {
		return useTestData;
	}

	public void setUseTestData(boolean useTestData) {
		this.useTestData = useTestData;
	}

	public boolean isRenderInteractive() {
		return renderInteractive;
	}

	public void setRenderInteractive(boolean renderInteractive) {
		this.renderInteractive = renderInteractive;
	}

	public boolean isSaveToFile() {
		return saveToFile;
	}

	public void setSaveToFile(boolean saveToFile) {
		this.saveToFile = saveToFile;
	}

	public boolean isIncludeFragmentsUnconditionally() {
		return includeFragmentsUnconditionally;
	}

	public void setIncludeFragmentsUnconditionally(
			boolean includeFragmentsUnconditionally) {
		this.includeFragmentsUnconditionally = includeFragmentsUnconditionally;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public boolean isIncludeAttachments() {
		return includeAttachments;
	}

	public void setIncludeAttachments(boolean includeAttachments) {
		this.includeAttachments = includeAttachments;
	}

	public Date getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}
	
	public Boolean getSupportReload() {
		return supportReload;
	}
	
	public void setSupportReload(Boolean supportReload){
		this.supportReload = supportReload;
	}
	
	public boolean isCreateLetterInstance() {
        return createLetterInstance;
    }
	
	public void setCreateLetterInstance(boolean createLetterInstance) {
        this.createLetterInstance = createLetterInstance;
    }
	
	public boolean isUseXFABullets(){
		return useXFABullets;
	}
	
	public void setUseXFABullets(boolean useXFABullets){
			this.useXFABullets=useXFABullets;
	}

	public boolean isUseHTMLBullets() {
		return useHTMLBullets;
	}

	public void setUseHTMLBullets(boolean useHTMLBullets) {
        this.useHTMLBullets = useHTMLBullets;
	}	

}
