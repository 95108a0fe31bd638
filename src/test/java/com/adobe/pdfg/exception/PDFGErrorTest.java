/*
 * Checks how exception messages are built from an error code, a pattern and arguments, in the form
 * code, dash, text. It covers the fallbacks for free text, unknown codes, missing arguments and a
 * cause, and the message layout once a fallback converter error is attached.
 */
package com.adobe.pdfg.exception;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PDFGErrorTest {

	@Test
	public void messageOfCodeWithArguments() {
		// Arguments fill the placeholders in order: Resolution and abc go into the two slots of
		// the pattern.
		assertEquals("ALC-PDG-019-030-The job options file has a key value pair that is not valid: Resolution = abc",
				new JobOptionsValidateException("Resolution", "abc").getMessage());
		assertEquals("ALC-PDG-019-008-The configuration could not be locked.", new ConfigLockException().getMessage());
	}

	@Test
	public void fallbacks() {
		// free text goes out as code 80000
		assertEquals("ALC-PDG-080-000-free text", new NotThisProductException("free text").getMessage());
		// unknown code: its first argument is the pattern, or else the text of code 1000
		assertEquals("ALC-PDG-099-999-disk full", new PDFGError(99999, "disk full").getMessage());
		// The code is shown as code / 1000 and code % 1000, each padded to three digits, so 99999
		// gives 099-999 and 80000 gives 080-000.
		assertEquals("ALC-PDG-099-999-The conversion failed, and another conversion attempt for the same request will not work.",
				new ConfigException(99999).getMessage());
		// missing argument: the placeholder stays as written
		assertEquals("ALC-PDG-019-030-The job options file has a key value pair that is not valid: Resolution = {1}",
				new ConfigException(ErrorCode.InvalidJobOption, (Object) "Resolution").getMessage());
		// cause message on its own line, and the fallback converter's error under the two headers
		PDFGError error = new PDFGError(ErrorCode.AES_BMC_FAILURE, new IllegalStateException("no display"));
		// The cause's message follows on a new line.
		assertEquals("ALC-PDG-001-011-The native converter failed.\nno display", error.getMessage());
		// Once a fallback converter error is set, the message starts with two blank lines and
		// lists the primary and fallback errors, each under its own header.
		error.setFallbackConverterException(new ConversionException(ErrorCode.OPEN_OFFICE_JOB_ERROR));
		assertEquals("\n\nThe primary converter failed with this error:\nALC-PDG-001-011-The native converter failed.\nno display"
				+ "\n\nThe fallback converter failed with this error:\nALC-PDG-011-027-An error occurred in the OpenOffice job.",
				error.getMessage());
	}
}
