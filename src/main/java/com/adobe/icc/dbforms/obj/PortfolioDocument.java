package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.adobe.livecycle.content.model.annotation.Node;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents a design Portfolio Document of a portfolio set.
 * The PortfolioDocuments are found on the root folder, and possibly other folders and subfolders
 * inside a Portfolio.
 * 
 */
@Node(folder = "documents/portfoliodocuments", splitOn = "_default", superType = "com.adobe.icc.dbforms.obj.Asset")
public class PortfolioDocument extends Asset implements Serializable {

	private static final long serialVersionUID = 7910110937706345259L;
	public static final String PD_CLASS = PortfolioDocument.class.getName();
	/**
	 * The linked letter is listed only down to its id.
	 */
	public static final String ASSOCIATION_CUTPOINT = "/" + PD_CLASS + "/*|/" + PD_CLASS + "/ucat/id|/" + PD_CLASS
			+ "/lcat/id|/" + PD_CLASS + "/letter/id";
	public static final String HIERARCHY_CUTPOINT = "/" + PD_CLASS + "//*";
	public static final String FIRST_LEVEL_CUTPOINT = "/" + PD_CLASS + "/*";

	/**
	 * The constructor stores docContent, docReference and letter whatever the source is. Nothing
	 * here ties a source to the fields that are filled.
	 */
	public enum DocumentSource {
		FILE, LETTER
	};

	private DocumentSource docSource;

	/**
	 * Stored and returned as the same array, so a caller who changes the bytes changes this
	 * document.
	 */
	private byte[] docContent;

	private String docReference;

	private String mimeType;

	@Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.Letter")
	private Letter letter;

	/**
	 * Default Constructor.
	 */
	public PortfolioDocument() {
		super();
	}

	/**
	 * 
	 * @param id
	 * @param name
	 *            // Name
	 * @param desc
	 *            // Description
	 * @param comment
	 * @param state
	 * @param docSource
	 *            // Whether the document comes from a file or a letter
	 * @param docContent
	 *            // Content
	 * @param docReference
	 * @param ucat
	 * @param lcat
	 * @param version
	 * @param activeStartDate
	 * @param activeEndDate
	 * @param lastChangeBy
	 * @param mimeType
	 */
	public PortfolioDocument(final String id, final String name, final String desc, final String comment, final int state, final DocumentSource docSource, final byte[] docContent,
			final String docReference, final Category ucat, final Category lcat, final int version, final Date activeStartDate, final Date activeEndDate, // NOSONAR
			final String lastChangeBy, final String mimeType) { // NOSONAR
		// letter is not a constructor argument and stays null until setLetter is called.
		super();
		this.id = id;
		this.name = name;
		this.desc = desc;
		this.comment = comment;
		this.state = state;
		this.docSource = docSource;
		this.docContent = docContent;
		this.docReference = docReference;
		this.ucat = ucat;
		this.lcat = lcat;
		this.version = version;
		this.activeStartDate = activeStartDate;
		this.activeEndDate = activeEndDate;
		this.lastChangeBy = lastChangeBy;
		this.mimeType = mimeType;
	}

	public DocumentSource getDocSource() {
		return docSource;
	}

	public void setDocSource(final DocumentSource docSource) {
		this.docSource = docSource;
	}

	public byte[] getDocContent() {
		return docContent;
	}

	public void setDocContent(final byte[] content) {
		docContent = content;
	}

	public String getDocReference() {
		return docReference;
	}

	public void setDocReference(final String reference) {
		docReference = reference;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(final String mimeType) {
		this.mimeType = mimeType;
	}

	public Letter getLetter() {
		return letter;
	}

	/**
	 * @param letter
	 *            the letter to set
	 */
	public void setLetter(Letter letter) {
		this.letter = letter;
	}

}
