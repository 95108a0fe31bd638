/*
 * Stand-in for the assembler's result: the result documents by their DDX result names.
 */
package com.adobe.fd.assembler.client;

import com.adobe.aemfd.docmanager.Document;

import java.util.LinkedHashMap;
import java.util.Map;

public class AssemblerResult {

	private final Map<String, Document> documents = new LinkedHashMap<String, Document>();

	public Map<String, Document> getDocuments() {
		return documents;
	}
}
