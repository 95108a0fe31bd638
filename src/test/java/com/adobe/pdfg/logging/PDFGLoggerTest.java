/*
 * Checks the logger's output by pointing System.err at a buffer, logging, restoring the stream,
 * and then searching the captured text. Both tests rely on the log lines being written to standard
 * error.
 */
package com.adobe.pdfg.logging;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PDFGLoggerTest {

	@Test
	public void logsCodeWithArgumentsAndFallbacks() {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush pushes each logged line into the buffer before the buffer is read.
		System.setErr(new PrintStream(out, true));
		try {
			PDFGLogger logger = PDFGLogger.getPDFGLogger(PDFGLoggerTest.class);
			logger.info(PDFGLogCodes.IMAGE2PDF_MSGS.CONVERTING_PAGE, new Object[] { 2, 5 });
			// unknown code or free text is logged under 001-000
			logger.warning("free text");
			// missing argument: the placeholder stays as written
			logger.info(PDFGLogCodes.IMAGE2PDF_MSGS.CONVERTING_PAGE, new Object[] { 2 });
		} finally {
			// Restored in finally so a failing log call does not leave standard error redirected
			// for later tests.
			System.setErr(err);
		}
		String log = out.toString();
		// Arguments 2 and 5 fill the page pattern. When only 2 is given, the second placeholder
		// stays as written.
		assertTrue(log, log.contains("ALC-PDG-004-002-Converting page 2 of 5."));
		assertTrue(log, log.contains("ALC-PDG-001-000-free text"));
		assertTrue(log, log.contains("ALC-PDG-004-002-Converting page 2 of {1}."));
	}

	@Test
	public void logsUnderItsOwnClassAfterAnotherLoggerIsMade() {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			PDFGLogger logger = PDFGLogger.getPDFGLogger(PDFGLoggerTest.class);
			// Making a logger for another class must not change the name the first logger logs
			// under.
			PDFGLogger.getPDFGLogger(String.class);
			logger.warning("free text");
		} finally {
			System.setErr(err);
		}
		String log = out.toString();
		// The captured line shows the class name, a dash and the coded message.
		assertTrue(log, log.contains(PDFGLoggerTest.class.getName() + " - ALC-PDG-001-000-free text"));
	}
}
