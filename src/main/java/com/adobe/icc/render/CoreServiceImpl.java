/*
 * OSGi service for CoreService. Its only working operation, render, hands XML data and an XDP
 * template to the bound IRenderService and returns the PDF bytes. Every other operation throws
 * UnsupportedOperationException. The render service is set and cleared through the bind and unbind
 * methods.
 */
package com.adobe.icc.render;

import com.adobe.icc.ddg.api.CoreService;
import com.adobe.icc.render.obj.PDFResponseType;

import java.util.List;
import java.util.Map;

import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.Reference;
import org.apache.felix.scr.annotations.Service;

/**
 * Core service: renders interactive PDF forms through the render service. Its other operations
 * have no implementation in this code base.
 */
@Component(metatype = true, immediate = true, label = "lc.icc.ddg.coreService")
@Service(CoreService.class)
public class CoreServiceImpl implements CoreService {

	/**
	 * Assigned by bindRenderService and cleared by unbindRenderService.
	 */
	@Reference
	private IRenderService renderService;

	/**
	 * Renders the interactive PDF form; the locale argument (an XCI location from the audit
	 * report) is not used by the render service.
	 */
	public byte[] render(String locale, byte[] xmlData, byte[] xdpData) throws Exception {
		// locale is dropped here. Exceptions from the render service reach the caller unchanged.
		return renderService.renderPdfForm(xmlData, xdpData);
	}

	public List<Object> getAttachmentDocs(String doc) {
		// Callers must expect UnsupportedOperationException from this method and from every method
		// below except the bind pair.
		throw new UnsupportedOperationException();
	}

	public List<Object> getAttachmentDocs(byte[] doc) {
		throw new UnsupportedOperationException();
	}

	public void addAttachments(PDFResponseType pdfResponse, byte[] doc) {
		throw new UnsupportedOperationException();
	}

	public byte[] addAttachments(byte[] pdfContent, List<Object> attachments) {
		throw new UnsupportedOperationException();
	}

	public Map getBasicInstanceData(String instanceId, String repoId) {
		throw new UnsupportedOperationException();
	}

	public Object getDocument(byte[] xmlData, String xdpData) {
		throw new UnsupportedOperationException();
	}

	public Map getCurrentUserAsMap() {
		throw new UnsupportedOperationException();
	}

	protected void bindRenderService(IRenderService renderService) {
		this.renderService = renderService;
	}

	protected void unbindRenderService(IRenderService service) {
		// Clears the field only if the leaving service is the one held, so an unbind for another
		// instance does not drop the current one.
		if (this.renderService == service) {
			this.renderService = null;
		}
	}
}
