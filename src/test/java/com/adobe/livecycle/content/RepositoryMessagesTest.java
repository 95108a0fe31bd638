/*
 * Checks how repository messages are formatted from a code and arguments. getString puts the code
 * in braces before the text, and getMessage gives the text alone. It also checks the fallbacks for
 * an unknown code and for missing arguments.
 */
package com.adobe.livecycle.content;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RepositoryMessagesTest {

	@Test
	public void messageOfCodeWithArguments() {
		assertEquals("{LCC-CFG-APP-005}-The application id cm does not exist.",
				RepositoryMessages.getString(RepositoryMessages.ERR_APP_ID_NOT_REG, new Object[] { "cm" }));
	}

	@Test
	public void fallbacks() {
		// unknown code, with and without arguments
		assertEquals("{LCC-XXX-001}-!LCC-XXX-001!", RepositoryMessages.getString("LCC-XXX-001"));
		// An unknown code comes back as the code between exclamation marks, and its arguments are
		// ignored.
		assertEquals("!LCC-XXX-001!", RepositoryMessages.getMessage("LCC-XXX-001", new Object[] { "cm" }));
		// missing argument: the placeholder stays as written
		assertEquals("The application id {0} does not exist.", RepositoryMessages.getMessage("LCC-CFG-APP-005", new Object[0]));
		assertEquals("The application id {0} does not exist.", RepositoryMessages.getMessage("LCC-CFG-APP-005"));
	}
}
