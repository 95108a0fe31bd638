/*
 * Holds a PDF's bytes, name and length. filelength always equals the byte count after the bytes
 * are set through a constructor or setDocument.
 */
package com.adobe.icc.render.obj;

import java.io.Serializable;

/**
 * Holds a PDF file and can return the PDF file, its filename, or its length.
 */

public class PDFFile implements Serializable{

	private static final long serialVersionUID = -3876656303273845681L;

	// Dateiname
	private String filename = "unknown.pdf";
	
	// Dateilaenge
	private Integer filelength = 0;
	
	// Datei
	private byte[] document = "".getBytes();

	/**
	 *  get the length of the object
	 */
	public Integer getFilelength() {
		return filelength;
	}
	
	public void setFilelength (Integer filelength)
	{
		this.filelength = filelength;
	}
	
	/**
	 * get the name of the filename
	 */
	public String getFilename() {
		return filename;
	}
	
	public void setFilename (String dateiname)
	{
		this.filename = dateiname;
	}
	
	/**
	 * get the PDF document
	 */
	public byte[] getDocument() {
		// The length, not the array, decides the result. An empty array, as in the default state,
		// gives null, and so does any document after setFilelength(0).
		if (filelength > 0)
			return document;
		else
			return null;
	}

	public void setDocument (byte[] document)
	{
		if (document != null)
		{
			this.document = document;
			filelength = document.length;
		}
		else
		{
			// Unlike the constructors, a null input leaves document null rather than an empty
			// array. getDocument gives null either way, since filelength is 0.
			this.document = null;
			filelength = 0;
		}
	}
	
	public PDFFile (String filename, byte[] document)
	{
		if (document != null)
		{
			this.filename = filename;
			this.document = document;
			filelength = document.length;
		}
		else
		{
			// A null document also replaces the given filename with a fixed error name, so callers
			// can tell a failed creation by its name.
			this.filename = "Errorcreating.pdf";
			this.filelength  = 0;
			this.document = "".getBytes();
		}
	}
	
	public PDFFile ()
	{
		this.filename = "empty.pdf";
		this.filelength  = 0;
		this.document = "".getBytes();
	}
}
