/*
 * Renders PDFs through the forms and output services and runs assembler DDX jobs, wrapping each
 * render in handler hooks. renderPdfForm keeps the interactive handlers, lets them rewrite the xml
 * and xdp, writes the xdp to a temporary file in a forms folder under the temp folder, and has the
 * forms service render it from there. renderPrintPdf keeps the non-interactive handlers and gives
 * the xdp to the output service in memory. Both pass the PDF through the same handlers'
 * post-processing. Services are set and cleared by OSGi bind and unbind methods, and handlers come
 * from setRenderHandlers.
 */
package com.adobe.icc.render;

import com.adobe.aemfd.docmanager.Document;
import com.adobe.fd.assembler.client.AssemblerOptionSpec;
import com.adobe.fd.assembler.client.AssemblerResult;
import com.adobe.fd.assembler.client.OperationException;
import com.adobe.fd.assembler.service.AssemblerService;
import com.adobe.fd.forms.api.DataFormat;
import com.adobe.fd.forms.api.FormsService;
import com.adobe.fd.forms.api.FormsServiceException;
import com.adobe.fd.forms.api.PDFFormRenderOptions;
import com.adobe.fd.output.api.OutputService;
import com.adobe.fd.output.api.PDFOutputOptions;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.util.TempFileManager;
import com.adobe.icc.ddg.api.DocumentRenderHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.Properties;
import org.apache.felix.scr.annotations.Property;
import org.apache.felix.scr.annotations.Reference;
import org.apache.felix.scr.annotations.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PDF rendering operations service.
 */
@Properties({
		@Property(name = "connectors.jsoninvoker", boolValue = true),
		@Property(name = "connectors.jsoninvoker.alias", value = "lc.icc.renderlib.renderServiceLivecycle"),
		@Property(name = "connectors.httpinvoker", boolValue = true),
		@Property(name = "connectors.httpinvoker.alias", value = "lc.icc.renderlib.renderServiceLivecycle") })
@Component(immediate = true, label = "_lc.icc.renderlib.renderServiceLivecycle", metatype = true)
@Service(IRenderService.class)
public class AEMRenderServiceImpl implements IRenderService {

	/** Logger object for this service. */
	private static final Logger logger = LoggerFactory.getLogger(AEMRenderServiceImpl.class);

	/** The forms services. */
	@Reference
	private FormsService formsService;

	/** The output services. */
	@Reference
	private OutputService outputService;

	// Bound through the Runnable interface with a component.name filter, so bindTempFileManager
	// casts it to TempFileManager. Only renderPdfForm uses it, and it throws NullPointerException
	// while the field is unbound.
	@Reference(referenceInterface = Runnable.class, bind = "bindTempFileManager", unbind = "unbindTempFileManager", target = "(component.name=com.adobe.icc.dbforms.util.TempFileManager)")
	private TempFileManager tempFileManager;

	@Reference
	private AssemblerService assemblerService;

	// Null until setRenderHandlers runs. Both render methods check for null or empty first and
	// then run no handlers.
	private List<DocumentRenderHandler> renderHandlers;

	protected void bindTempFileManager(final Runnable tempFilemanager) {
		this.tempFileManager = (TempFileManager) tempFilemanager;
	}

	// Clears the field without comparing the argument, unlike the other unbind methods.
	protected void unbindTempFileManager(final Runnable tempFilemanager) {
		this.tempFileManager = null;
	}

	public byte[] renderPdfForm(byte[] xmlData, byte[] xdpData) throws Exception {
		FileOutputStream fos = null;
		File renderedPDFFile = null;
		try {

			// Filtering keeps the supplied order, so handlers run in the order given to
			// setRenderHandlers. The same filtered list is used for both pre- and post-processing.
			List<DocumentRenderHandler> interactiveDocHandlers = new ArrayList<DocumentRenderHandler>();

			if (renderHandlers != null && renderHandlers.size() > 0) {
				for (DocumentRenderHandler handler : renderHandlers) {
					if (handler.getHandlerType() == DocumentRenderHandler.INTERACTIVE_DOCUMENT_HANDLER) {
						interactiveDocHandlers.add(handler);
					}
				}
			}

			// With no matching handlers the map holds the inputs unchanged, so xmlData and xdpData
			// stay the caller's bytes.
			Map<String, byte[]> processedData = invokeHandlerPreProcess(interactiveDocHandlers, xmlData, xdpData);
			xmlData = processedData.get(DocumentRenderHandler.XML_KEY);
			xdpData = processedData.get(DocumentRenderHandler.XDP_KEY);

			Document docData = new Document(xmlData);

			String formsLocation = tempFileManager.getTmpfolder() + "/forms";

			File formsFolder = new File(formsLocation);

			// mkdirs also creates missing parents. Its result is unchecked, so a folder that
			// cannot be made surfaces as an IOException from createTempFile below.
			if (!formsFolder.exists()) {
				formsFolder.mkdirs();
			}

			// A new file of a unique name, for example <tmp>/forms/form1234.tmp; the forms service
			// later looks up the same form1234.tmp relative to the content root.
			renderedPDFFile = File.createTempFile("form", null, formsFolder);
			String sPdfFileUri = renderedPDFFile.getName();

			fos = new FileOutputStream(renderedPDFFile);

			// The xdp must be written and the stream closed before the forms service reads the
			// file. The second close in finally does nothing on an already closed
			// FileOutputStream.
			fos.write(xdpData);
			fos.close();

			PDFFormRenderOptions options = new PDFFormRenderOptions();
			options.setContentRoot(formsLocation);

			Document docPDF = formsService.renderPDFForm(sPdfFileUri, docData, options);
			byte[] result = IOUtils.toByteArray(docPDF.getInputStream());

			result = invokeHandlerPostProcess(interactiveDocHandlers, result);

			return result;

		} finally {
			// Runs on success and on any exception, so the temp file is removed even when
			// rendering or a handler fails. The result of delete is ignored.
			if (fos != null) {
				fos.close();
			}
			if (renderedPDFFile != null && renderedPDFFile.exists()) {
				renderedPDFFile.delete();
			}
		}

	}

	// Sends the xdp to the output service in memory, so no temporary file is involved. Only
	// non-interactive handlers run here.
	public byte[] renderPrintPdf(byte[] xmlData, byte[] xdpData) throws Exception {

		// Same filtering as renderPdfForm, but this keeps only NONINTERACTIVE_DOCUMENT_HANDLER. A
		// handler whose type is neither constant runs in neither path.
		List<DocumentRenderHandler> printDocHandlers = new ArrayList<DocumentRenderHandler>();

		if (renderHandlers != null && renderHandlers.size() > 0) {
			for (DocumentRenderHandler handler : renderHandlers) {
				if (handler.getHandlerType() == DocumentRenderHandler.NONINTERACTIVE_DOCUMENT_HANDLER) {
					printDocHandlers.add(handler);
				}
			}
		}

		Map<String, byte[]> processedData = invokeHandlerPreProcess(printDocHandlers, xmlData, xdpData);
		xmlData = processedData.get(DocumentRenderHandler.XML_KEY);
		xdpData = processedData.get(DocumentRenderHandler.XDP_KEY);

		Document docData = new Document(xmlData);
		Document xdpDoc = new Document(xdpData);
		PDFOutputOptions options = new PDFOutputOptions();

		Document docPDF = outputService.generatePDFOutput(xdpDoc, docData, options);
		byte[] result = IOUtils.toByteArray(docPDF.getInputStream());

		result = invokeHandlerPostProcess(printDocHandlers, result);

		return result;
	}

	/**
	 * Lets each handler replace the xdp and xml data; returns the final data
	 * under the XML_KEY and XDP_KEY keys.
	 */
	private Map<String, byte[]> invokeHandlerPreProcess(List<DocumentRenderHandler> docHandlers, byte[] xmlData, byte[] xdpData) {
		Map<String, byte[]> result = null;
		for (DocumentRenderHandler handler : docHandlers) {
			// The handler receives xdp first and xml second, matching the interface, while this
			// method takes xml first. Swapping them here would hand each handler the wrong
			// document.
			result = handler.preProcessDocument(xdpData, xmlData);
			// A null map, an absent key or a null value keeps the current bytes, so a handler can
			// change just one document. Example: handler A returns only xdpBytes X; handler B then
			// receives X with the original xml.
			if (result != null) {
				if (result.containsKey(DocumentRenderHandler.XDP_KEY)) {
					xdpData = result.get(DocumentRenderHandler.XDP_KEY) != null ? result.get(DocumentRenderHandler.XDP_KEY)
							: xdpData;
				}

				if (result.containsKey(DocumentRenderHandler.XML_KEY)) {
					xmlData = result.get(DocumentRenderHandler.XML_KEY) != null ? result.get(DocumentRenderHandler.XML_KEY)
							: xmlData;
				}
			}
		}

		// A new map is built instead of returning the last handler's map, so both keys are present
		// even with no handlers or partial results.
		Map<String, byte[]> processedData = new HashMap<String, byte[]>();
		processedData.put(DocumentRenderHandler.XML_KEY, xmlData);
		processedData.put(DocumentRenderHandler.XDP_KEY, xdpData);
		return processedData;
	}

	// Handlers are chained in list order, and a null return keeps the previous bytes.
	private byte[] invokeHandlerPostProcess(List<DocumentRenderHandler> docHandlers, byte[] pdfData) {
		// Each handler gets the previous one's output. Example: A returns P1 and B returns null,
		// so P1 is the result.
		for (DocumentRenderHandler handler : docHandlers) {
			byte[] processedPDF = handler.postProcessDocument(pdfData);
			pdfData = processedPDF != null ? processedPDF : pdfData;
		}

		return pdfData;

	}

	// Stores the caller's list reference, so later changes to that list affect later renders.
	public void setRenderHandlers(List<DocumentRenderHandler> renderHandlers) {
		this.renderHandlers = renderHandlers;
	}

	public Object invokeDDX(Object inputDoc, Map<String, Object> inputMap) throws ICCException {
		// inputDoc must be an aemfd Document; otherwise the cast throws ClassCastException.
		Document ddx = (Document) inputDoc;

		Document outDoc = null;
		AssemblerResult result = null;

		AssemblerOptionSpec opts = new AssemblerOptionSpec();
		// validateOnly false makes the assembler run the DDX rather than only check it.
		opts.setValidateOnly(false);
		opts.setLogLevel("INFO");

		try {
			result = assemblerService.invoke(ddx, inputMap, opts);
		} catch (OperationException e1) {
			// OperationException is wrapped so callers see ICCException. Runtime exceptions pass
			// through unchanged.
			throw new ICCException("Error while invoking assembler services.", e1);
		}

		Map<String, Document> allDocs = result.getDocuments();
		// More than one output document is rejected. With exactly one, the loop leaves it in
		// outDoc; with none, null is returned.
		if (allDocs.size() > 1) {
			throw new ICCException("Excepted single document but got multiple documents.");
		}
		Iterator entries = allDocs.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry e = (Map.Entry) entries.next();
			outDoc = (Document) e.getValue();
		}

		return outDoc;
	}

	// Calls exportData with DataFormat.Auto on the given bytes and returns the exported data.
	// Returns null when the service returns no document.
	public byte[] executeFormScripts(byte[] xdpData) throws FormsServiceException, IOException {

		byte[] result = null;
		Document xdpDoc = new Document(xdpData);
		Document docPDF = formsService.exportData(xdpDoc, DataFormat.Auto);

		if (docPDF != null) {
			result = IOUtils.toByteArray(docPDF.getInputStream());
		}
		return result;
	}

	/**
	 * Bind forms service.
	 * 
	 * @param formsService
	 *            the forms service reference
	 */
	protected void bindFormsService(FormsService formsService) {
		this.formsService = formsService;
	}

	/**
	 * Unbind forms service.
	 * 
	 * @param service
	 *            the forms service reference
	 */
	protected void unbindFormsService(FormsService service) {
		// The identity check means an unbind for a service that a newer bind already replaced
		// leaves the newer one in place.
		if (this.formsService == service) {
			this.formsService = null;
		}
	}

	/**
	 * Bind output service.
	 * 
	 * @param reference
	 *            the output service reference
	 */
	protected void bindOutputService(OutputService reference) {
		this.outputService = reference;
	}

	/**
	 * Unbind output service.
	 * 
	 * @param service
	 *            the output service reference
	 */
	protected void unbindOutputService(OutputService service) {
		if (this.outputService == service) {
			this.outputService = null;
		}
	}

	/**
	 * Bind aseembler service.
	 * 
	 * @param assemblerService
	 *            the assembler service reference
	 */
	protected void bindAssemblerService(final AssemblerService assemblerService) {
		this.assemblerService = assemblerService;
	}

	/**
	 * Unbind assembler service.
	 * 
	 * @param service
	 *            the assembler service reference
	 */
	protected void unbindAssemblerService(AssemblerService service) {
		if (this.assemblerService == service) {
			this.assemblerService = null;
		}
	}

}
