package com.adobe.fd.signatures.pdf.inputs;

import com.adobe.aemfd.docmanager.Document;
import com.adobe.fd.signatures.client.types.SigningFormat;

public class PDFSignatureAppearenceOptions {
	/**
	 * The only constructor overwrites these defaults with its arguments. Only signingFormat keeps
	 * its initial value, PKCS7Detached, until setSigningFormat changes it.
	 */
	PDFSignatureAppearanceType appearanceType = PDFSignatureAppearanceType.NAME;
	SigningFormat signingFormat = SigningFormat.PKCS7Detached;

	private Document logoPDF = null;
	private double logoOpacity = 0.5;
	private Document graphicPDF = null;

	// Appearance types:
	// 1. NAME - the configured text and description fields below are shown in the signature field.
	// 2. GRAPHIC - a specified graphic is shown in the signature field.
	// 3. NOGRAPHIC - no graphic is placed in the document.

	/*
	 * Information displayed in the digital signature appearance
	 */

	boolean showName = true;
	boolean showLocation = true;
	boolean showDN = true;
	boolean showReason = true;
	boolean showDate = true;
	boolean showLabels = true;

	// Optional watermark logo
	boolean showDefaultLogo = true;
	// Text direction
	TextDirection textDirection = TextDirection.AUTO;

	/**
	 * The private constructor allows only AUTO, LEFT and RIGHT, so equals and == agree. equals and
	 * hashCode both rely on the int code alone.
	 */
	public static class TextDirection {
		private int textDirection;

		private TextDirection(int textDir) {
			this.textDirection = textDir;
		}

		public static final TextDirection AUTO = new TextDirection(0);
		public static final TextDirection LEFT = new TextDirection(1);
		public static final TextDirection RIGHT = new TextDirection(2);

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof TextDirection)
				return (this.textDirection == ((TextDirection) obj).textDirection);
			else
				return false;
		}

		@Override
		public int hashCode() {
			return textDirection;
		}
	}

	/**
	 * Same pattern: only the three constants below exist, compared and hashed by their int code.
	 */
	public static class PDFSignatureAppearanceType {
		private int appType;

		private PDFSignatureAppearanceType(int appType) {
			this.appType = appType;
		}

		public static final PDFSignatureAppearanceType NOGRAPHIC = new PDFSignatureAppearanceType(0);
		public static final PDFSignatureAppearanceType GRAPHIC = new PDFSignatureAppearanceType(1);
		public static final PDFSignatureAppearanceType NAME = new PDFSignatureAppearanceType(2);

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof PDFSignatureAppearanceType)
				return (this.appType == ((PDFSignatureAppearanceType) obj).appType);
			else
				return false;
		}

		@Override
		public int hashCode() {
			return appType;
		}
	}

	/*
	 * @param appearanceType Type of appearance options
	 * 
	 * @param logoPDF Logo document
	 * 
	 * @param logoOpacity opacity of the logo
	 * 
	 * @param graphicPDF Graphic document for appearance
	 * 
	 * @param showName whether true display Name field
	 * 
	 * @param showLocation whether true display Location field
	 * 
	 * @param showDN whether true display DN field
	 * 
	 * @param showReason whether true display Reason field
	 * 
	 * @param showDate whether true display Date field
	 * 
	 * @param showLabels whether true labels needed to be displayed
	 * 
	 * @param showDefaultLogo whether true default logo should be displayed
	 * 
	 * @param textDirection TextDirection::LEFT, TextDirection::RIGHT or TextDirection::AUTO
	 */

	public PDFSignatureAppearenceOptions(PDFSignatureAppearanceType appearanceType, Document logoPDF,
			double logoOpacity, Document graphicPDF, boolean showName, boolean showLocation, boolean showDN,
			boolean showReason, boolean showDate, boolean showLabels, boolean showDefaultLogo,
			TextDirection textDirection) {

		// No argument is checked. Null types or documents are stored as given, and logoOpacity has
		// no range check.
		this.appearanceType = appearanceType;
		this.logoPDF = logoPDF;
		this.logoOpacity = logoOpacity;
		this.graphicPDF = graphicPDF;
		this.showName = showName;
		this.showLocation = showLocation;
		this.showDN = showDN;
		this.showReason = showReason;
		this.showDate = showDate;
		this.showLabels = showLabels;
		this.showDefaultLogo = showDefaultLogo;
		this.textDirection = textDirection;

	}

	/**
	 * @return the appearanceType
	 */
	public PDFSignatureAppearanceType getAppearanceType() {
		return appearanceType;
	}

	/**
	 * @return the graphicPDF
	 */
	public Document getGraphicPDF() {
		return graphicPDF;
	}

	/**
	 * @return the logoOpacity
	 */
	public double getLogoOpacity() {
		return logoOpacity;
	}

	/**
	 * @return the logoPDF
	 */
	public Document getLogoPDF() {
		return logoPDF;
	}

	/**
	 * @return the showDate
	 */
	public boolean isShowDate() {
		return showDate;
	}

	/**
	 * @return the showDefaultLogo
	 */
	public boolean isShowDefaultLogo() {
		return showDefaultLogo;
	}

	/**
	 * @return the showDN
	 */
	public boolean isShowDN() {
		return showDN;
	}

	/**
	 * @return the showLabels
	 */
	public boolean isShowLabels() {
		return showLabels;
	}

	/**
	 * @return the showLocation
	 */
	public boolean isShowLocation() {
		return showLocation;
	}

	/**
	 * @return the showName
	 */
	public boolean isShowName() {
		return showName;
	}

	/**
	 * @return the showReason
	 */
	public boolean isShowReason() {
		return showReason;
	}

	/**
	 * @return the textDirection
	 */
	public TextDirection getTextDirection() {
		return textDirection;
	}

	/**
	 * @param showReason
	 *            the showReason to set
	 */
	public void setShowReason(boolean showReason) {
		// This is the only option setter besides setSigningFormat. The other values change only
		// through the constructor, or through direct access to the package-private fields from
		// this package.
		this.showReason = showReason;
	}

	public SigningFormat getSigningFormat() {
		return signingFormat;
	}

	public void setSigningFormat(SigningFormat format) {
		signingFormat = format;
	}

}
