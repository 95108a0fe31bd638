/*
 * Declares rendering of xml and xdp bytes into an interactive or a non-interactive
 * PDFResponseType.
 */
package com.adobe.icc.render;

import com.adobe.icc.render.obj.PDFResponseType;

public interface IRenderFacade {

	PDFResponseType renderInteractivePDF(byte[] xmlData, byte[] xdpData) throws Exception;

	PDFResponseType renderNonInteractivePDF(byte[] xmlData, byte[] xdpData) throws Exception;

}
