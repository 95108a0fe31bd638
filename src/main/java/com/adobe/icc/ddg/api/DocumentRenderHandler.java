/*
 * Hooks that may replace the xdp and xml bytes before rendering and the PDF bytes after;
 * getHandlerType decides which render path runs them.
 */
package com.adobe.icc.ddg.api;

import java.util.Map;

public interface DocumentRenderHandler {

	public static final String XML_KEY = "xmlBytes";
	public static final String XDP_KEY = "xdpBytes";

	public Map<String, byte[]> preProcessDocument(byte[] xdp, byte[] xml);

	public byte[] postProcessDocument(byte[] pdf);

	public static final int INTERACTIVE_DOCUMENT_HANDLER = 0;
	public static final int NONINTERACTIVE_DOCUMENT_HANDLER = 1;

	public int getHandlerType();

}
