/*
 * Drives the rendering pipeline through a Launcher that hosts the render facade, the render
 * service, the servlets and the temporary-file manager. All of them share one temporary folder,
 * set through a system property before the launcher starts. Tests render an XDP built from one
 * template string plus data XML, then read the PDF text back with PDFBox to check which form and
 * which values came out. Render handlers registered on the shared service run before and after
 * rendering, and the @After hook clears them so other tests render without handlers. Further tests
 * cover the file-serving servlet, the audit report servlet, DDX assembly, export of form script
 * data, cleanup of old temporary forms and the response code types.
 */
package com.adobe.icc.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.aemfd.docmanager.Document;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.util.DBConstants;
import com.adobe.icc.ddg.api.DocumentRenderHandler;
import com.adobe.icc.render.obj.PDFFile;
import com.adobe.icc.render.obj.PDFResponseType;
import com.adobe.standin.Launcher;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.io.IOUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class RenderPipelineTest {

	/**
	 * The %s slot takes an optional datasets element. The subform name Welcome is the text the
	 * tests look for, or replace in order to render a different form.
	 */
	private static final String XDP = "<xdp:xdp xmlns:xdp=\"http://ns.adobe.com/xdp/\"><template xmlns=\"http://www.xfa.org/schema/xfa-template/3.3/\">"
			+ "<subform name=\"Welcome\"><field name=\"customer\"/></subform></template>%s</xdp:xdp>";
	private static final byte[] XML = "<data><customer>Ann Lee</customer><city>Oslo</city></data>".getBytes();

	private static Launcher launcher;
	private static File tmpfolder;

	@BeforeClass
	public static void start() throws Exception {
		tmpfolder = Files.createTempDirectory("render").toFile();
		// Set before the launcher starts, so the components it creates use this folder. It is
		// cleared in stop so later test classes do not inherit it.
		System.setProperty(DBConstants.CFG_KEY_TEMP_FOLDER, tmpfolder.getPath());
		launcher = new Launcher(0);
	}

	@AfterClass
	public static void stop() throws Exception {
		launcher.stop();
		System.clearProperty(DBConstants.CFG_KEY_TEMP_FOLDER);
	}

	@After
	public void noHandlers() {
		// Handlers are cleared after every test because the render service is shared across tests.
		launcher.renderService.setRenderHandlers(null);
	}

	private static byte[] xdp(String datasets) {
		return String.format(XDP, datasets).getBytes();
	}

	/**
	 * Loads the PDF, extracts its text, and closes the document even when extraction fails.
	 */
	private static String text(byte[] pdf) throws Exception {
		PDDocument document = PDDocument.load(pdf);
		try {
			return new PDFTextStripper().getText(document);
		} finally {
			document.close();
		}
	}

	/**
	 * Opens a connection to the launcher's HTTP port. Nothing is sent until a response property is
	 * read.
	 */
	private static HttpURLConnection get(String path) throws Exception {
		return (HttpURLConnection) new URL("http://localhost:" + launcher.getPort() + path).openConnection();
	}

	@Test
	public void renderServletStreamsTheFileOrSaysItIsMissing() throws Exception {
		File pdf = new File(tmpfolder, "letter.pdf");
		// A rendered PDF is written into the temporary folder so the servlet has a file inside
		// that folder to stream.
		byte[] bytes = launcher.renderFacade.renderNonInteractivePDF(XML, xdp("")).getFile().getDocument();
		Files.write(pdf.toPath(), bytes);
		HttpURLConnection found = get(DBConstants.RENDER_SERVLET_URL + "?fileName=" + URLEncoder.encode(pdf.getPath(), "UTF-8"));
		// The content type carries a charset even for PDF bytes, and the body is the file
		// unchanged.
		assertEquals("application/pdf;charset=UTF-8", found.getContentType());
		assertArrayEquals(bytes, IOUtils.toByteArray(found.getInputStream()));

		// A missing file gives a 404 with a plain-text message. The message is read from the error
		// stream because getInputStream throws on an error status.
		HttpURLConnection missing = get(DBConstants.RENDER_SERVLET_URL + "?fileName=" + URLEncoder.encode(new File(tmpfolder, "none.pdf").getPath(), "UTF-8"));
		assertEquals(404, missing.getResponseCode());
		assertTrue(missing.getContentType().startsWith("text/plain"));
		assertEquals("There was a problem rendering the PDF. The PDF Result was null.", IOUtils.toString(missing.getErrorStream(), "UTF-8"));
	}

	@Test
	public void renderServletServesNoFileOutsideTheTemporaryFolder() throws Exception {
		// The JDK's release file is asserted to exist, which gives an existing path outside the
		// temporary folder.
		File release = new File(System.getProperty("java.home"), "release");	// a file outside the temporary folder
		assertTrue(release.exists());
		// An existing file outside the temporary folder gets the same 404 and message as a missing
		// one.
		HttpURLConnection outside = get(DBConstants.RENDER_SERVLET_URL + "?fileName=" + URLEncoder.encode(release.getPath(), "UTF-8"));
		assertEquals(404, outside.getResponseCode());
		assertEquals("There was a problem rendering the PDF. The PDF Result was null.", IOUtils.toString(outside.getErrorStream(), "UTF-8"));
	}

	@Test
	public void auditReportServletRendersTheAuditForm() throws Exception {
		// The report is rendered for the logged-in admin, whose name appears in the form text.
		HttpURLConnection audit = get(DBConstants.AUDIT_SERVLET_REPORT_URL);
		assertEquals(200, audit.getResponseCode());
		String text = text(IOUtils.toByteArray(audit.getInputStream()));
		assertTrue(text, text.startsWith("AuditRequestForm"));
		assertTrue(text, text.contains("requestedBy: admin"));
	}

	@Test
	public void interactiveRenderGoesThroughTheFormsServiceAndRemovesItsTemporaryFile() throws Exception {
		PDFResponseType response = launcher.renderFacade.renderInteractivePDF(XML, xdp(""));
		// The response has code 00 with the success text, and the file is named render.pdf.
		assertEquals("00", response.getErrorcode());
		assertEquals(RenderServiceCodes.getMessage(RenderServiceCodes.CODE_SUCCESS), response.getErrortext());
		assertEquals("render.pdf", response.getFilename());
		String text = text(response.getFile().getDocument());
		assertTrue(text, text.contains("Welcome") && text.contains("customer: Ann Lee") && text.contains("city: Oslo"));
		// The forms subfolder exists but holds no file after the render, so the interactive path
		// deletes its temporary form when done.
		assertEquals(0, new File(tmpfolder, "forms").list().length);
	}

	@Test
	public void concurrentInteractiveRendersEachRenderTheirOwnForm() throws Exception {
		// Both renders of a round must reach preProcessDocument before either goes on, so in every
		// round the two renders overlap.
		final CyclicBarrier together = new CyclicBarrier(2);
		launcher.renderService.setRenderHandlers(Collections.singletonList(new DocumentRenderHandler() {
			public Map<String, byte[]> preProcessDocument(byte[] xdp, byte[] xml) {
				try {
					together.await();
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				// Returning null leaves the xdp and the data unchanged, as the handler-order test
				// shows.
				return null;
			}

			public byte[] postProcessDocument(byte[] pdf) {
				return null;
			}

			public int getHandlerType() {
				return INTERACTIVE_DOCUMENT_HANDLER;
			}
		}));
		// Two threads let both renders run at once. With only one thread, the first render would
		// wait at the barrier forever.
		ExecutorService pool = Executors.newFixedThreadPool(2);
		try {
			for (int round = 0; round < 50; round++) {
				List<Future<byte[]>> renders = new ArrayList<Future<byte[]>>();
				for (final String form : Arrays.asList("Welcome", "Farewell")) {
					renders.add(pool.submit(new Callable<byte[]>() {
						public byte[] call() throws Exception {
							// Each call swaps in its own subform name, so a render that picked up
							// the other thread's form would show the wrong name.
							return launcher.renderService.renderPdfForm(XML, String.format(XDP, "").replace("Welcome", form).getBytes());
						}
					}));
				}
				// Futures are read in submit order: index 0 is Welcome and index 1 is Farewell.
				assertTrue(text(renders.get(0).get()).contains("Welcome"));
				assertTrue(text(renders.get(1).get()).contains("Farewell"));
			}
		} finally {
			// shutdownNow interrupts a thread still waiting at the barrier when an assertion
			// fails, which frees it through the handler's exception.
			pool.shutdownNow();
		}
	}

	@Test
	public void nonInteractiveRenderGoesThroughTheOutputServiceAndAFailureIsRethrown() throws Exception {
		// Non-interactive output contains the form name and the city value.
		String text = text(launcher.renderFacade.renderNonInteractivePDF(XML, xdp("")).getFile().getDocument());
		assertTrue(text, text.contains("Welcome") && text.contains("city: Oslo"));
		try {
			// Bytes that are not XML make the render fail, and the exception reaches the caller.
			launcher.renderFacade.renderNonInteractivePDF(XML, "not xml".getBytes());
			fail();
		} catch (Exception expected) {
			// the facade logs the server-error response and rethrows
		}
	}

	/** A handler that records its calls and appends its tag to the data, or returns null. */
	private static DocumentRenderHandler handler(final int type, final String tag, final List<String> calls, final boolean returnsNull) {
		// Every call is appended to calls so the test can check the order. Pre-processing returns
		// the data with the tag added and a null XDP_KEY entry. With returnsNull set, both steps
		// return null instead.
		return new DocumentRenderHandler() {
			public Map<String, byte[]> preProcessDocument(byte[] xdp, byte[] xml) {
				calls.add("pre " + tag);
				if (returnsNull) {
					return null;
				}
				Map<String, byte[]> result = new HashMap<String, byte[]>();
				// The tag is placed inside the city element so it becomes part of the rendered
				// value; for example, Oslo becomes Oslo one.
				result.put(XML_KEY, new String(xml).replace("</city>", " " + tag + "</city>").getBytes());
				// The form still renders with a null XDP_KEY entry, so the xdp bytes from the
				// previous step are kept.
				result.put(XDP_KEY, null);
				return result;
			}

			public byte[] postProcessDocument(byte[] pdf) {
				calls.add("post " + tag);
				return returnsNull ? null : pdf;
			}

			public int getHandlerType() {
				return type;
			}
		};
	}

	@Test
	public void handlersRunInOrderByTypeAndNullResultsKeepThePreviousBytes() throws Exception {
		List<String> calls = new ArrayList<String>();
		// Types are mixed in the list: three interactive handlers, one of which returns null, and
		// one non-interactive handler among them.
		launcher.renderService.setRenderHandlers(Arrays.asList(
				handler(DocumentRenderHandler.INTERACTIVE_DOCUMENT_HANDLER, "one", calls, false),
				handler(DocumentRenderHandler.NONINTERACTIVE_DOCUMENT_HANDLER, "print", calls, false),
				handler(DocumentRenderHandler.INTERACTIVE_DOCUMENT_HANDLER, "none", calls, true),
				handler(DocumentRenderHandler.INTERACTIVE_DOCUMENT_HANDLER, "two", calls, false)));

		String text = text(launcher.renderService.renderPdfForm(XML, xdp("")));
		// Only the interactive handlers ran for renderPdfForm. The handler tagged none returned
		// null and changed nothing, and two added its tag to data that one had already changed,
		// giving city: Oslo one two.
		assertTrue(text, text.contains("Welcome") && text.contains("city: Oslo one two"));
		// All pre steps run in list order before any post step, the post steps also run in list
		// order, and the non-interactive handler is skipped.
		assertEquals(Arrays.asList("pre one", "pre none", "pre two", "post one", "post none", "post two"), calls);

		calls.clear();
		// renderPrintPdf runs only the non-interactive handler.
		text = text(launcher.renderService.renderPrintPdf(XML, xdp("")));
		assertTrue(text, text.contains("city: Oslo print"));
		assertEquals(Arrays.asList("pre print", "post print"), calls);
	}

	@Test
	public void ddxMergesTheNamedDocumentsAndMoreThanOneResultIsRefused() throws Exception {
		Map<String, Object> inputs = new HashMap<String, Object>();
		// Inputs are keyed by the names the DDX source attributes use. The second PDF uses
		// different data so the page order can be checked.
		inputs.put("first", new Document(launcher.renderService.renderPrintPdf(XML, xdp(""))));
		inputs.put("second", new Document(launcher.renderService.renderPrintPdf("<d><city>Rome</city></d>".getBytes(), xdp(""))));
		// The %s slot takes an optional second PDF result element.
		String ddx = "<DDX xmlns=\"http://ns.adobe.com/DDX/1.0/\"><PDF result=\"out.pdf\"><PDF source=\"first\"/><PDF source=\"second\"/></PDF>%s</DDX>";

		Document merged = (Document) launcher.renderService.invokeDDX(new Document(String.format(ddx, "").getBytes()), inputs);
		PDDocument document = PDDocument.load(merged.getInputStream());
		try {
			// The merged result has one page per input, in source order, so the Oslo page comes
			// first.
			assertEquals(2, document.getNumberOfPages());
			String text = new PDFTextStripper().getText(document);
			assertTrue(text, text.indexOf("city: Oslo") < text.indexOf("city: Rome"));
		} finally {
			document.close();
		}

		try {
			// A second result element produces two documents, which invokeDDX refuses with an
			// ICCException.
			launcher.renderService.invokeDDX(new Document(String.format(ddx, "<PDF result=\"copy.pdf\"><PDF source=\"first\"/></PDF>").getBytes()), inputs);
			fail();
		} catch (ICCException expected) {
			assertEquals("Excepted single document but got multiple documents.", expected.getMessage());
		}
		try {
			// With an empty input map, the same DDX fails, and the failure comes out as an
			// ICCException.
			launcher.renderService.invokeDDX(new Document(String.format(ddx, "").getBytes()), Collections.<String, Object> emptyMap());
			fail();
		} catch (ICCException expected) {
			assertEquals("Error while invoking assembler services.", expected.getMessage());
		}
	}

	@Test
	public void formScriptsExportTheDataOfTheXdp() throws Exception {
		// The data under the datasets element comes back as bytes ending with the form1 element,
		// while an xdp without datasets gives null.
		byte[] data = launcher.renderService.executeFormScripts(xdp("<xfa:datasets xmlns:xfa=\"http://www.xfa.org/schema/xfa-data/1.0/\"><xfa:data>"
				+ "<form1><total>42</total></form1></xfa:data></xfa:datasets>"));
		assertTrue(new String(data, "UTF-8").endsWith("<form1><total>42</total></form1>"));
		assertNull(launcher.renderService.executeFormScripts(xdp("")));
	}

	@Test
	public void tempFileManagerRemovesOnlyLeftoverFormsOlderThanItsPeriod() throws Exception {
		// The manager reports the folder that start set through the system property.
		assertEquals(tmpfolder.getPath(), launcher.tempFileManager.getTmpfolder());
		File forms = new File(tmpfolder, "forms");
		File old = new File(forms, "1");
		File recent = new File(forms, "2");
		forms.mkdirs();
		Files.write(old.toPath(), XML);
		Files.write(recent.toPath(), XML);
		// The old file is backdated by 2 * 3600 * 1000 = 7,200,000 ms, two hours, while the recent
		// file keeps the current time.
		old.setLastModified(System.currentTimeMillis() - 2 * 3600 * 1000L);
		// One run removes the backdated file and keeps the recent one. The test deletes the recent
		// file itself so that the forms folder is empty for the interactive-render check.
		launcher.tempFileManager.run();
		assertFalse(old.exists());
		assertTrue(recent.delete());
	}

	@Test
	public void responseCodesAndTexts() {
		// An unknown numeric code maps to code 99 and a fixed unknown-error text.
		assertEquals("99", RenderServiceCodes.getCode(7));
		assertEquals("Unknown error code!!", RenderServiceCodes.getMessage(7));
		PDFResponseType failed = new PDFResponseType();
		failed.setErrorcode(RenderServiceCodes.CODE_SERVER_ERROR);
		failed.setErrortextFromCode(RenderServiceCodes.CODE_SERVER_ERROR);
		// A CCRResponse built from another response takes over its error code and text. The last
		// argument, set to true, is what isReload returns.
		com.adobe.icc.render.obj.CCRResponse copy = new com.adobe.icc.render.obj.CCRResponse(failed, null, "<x/>", null, null, true);
		assertEquals("03", copy.getErrorcode());
		assertEquals("An Adobe Server error occurred", copy.getErrortext());
		assertTrue(copy.isReload());
	}

	@Test
	public void pdfFileWithoutDocumentHasNoLength() {
		PDFFile file = new PDFFile("render.pdf", "%PDF".getBytes());
		// With the document set to null, the length is 0 rather than null or an exception.
		file.setDocument(null);
		assertEquals(Integer.valueOf(0), file.getFilelength());
	}
}
