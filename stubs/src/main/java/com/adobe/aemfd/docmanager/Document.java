/*
 * Stand-in for the platform's document manager type: a document held in memory as bytes.
 * Only the members that this code base calls.
 */
package com.adobe.aemfd.docmanager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class Document {

	private final byte[] content;

	public Document(byte[] content) {
		this.content = content;
	}

	public InputStream getInputStream() {
		return new ByteArrayInputStream(content);
	}
}
