/*
 * Checks how ICCException turns a code and arguments into "code: text", and what it does with an
 * unknown code, too few arguments and free text.
 */
package com.adobe.icc.dbforms.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ICCExceptionTest {

	@Test
	public void messageOfCodeWithArguments() {
		ICCException e = new ICCException(ExceptionCodes.RENDER_ERROR_INVALID_DATA_XML, new String[] { "Letter" },
				ExceptionMessages.LOG_ERROR);
		assertEquals("ALC-ACM-003-005: The data XML of the Letter is not valid.", e.getMessage());
		assertEquals("ALC-ACM-003-005", e.getMessageCode());
	}

	@Test
	public void fallbacks() {
		// unknown code: the text part stays empty
		assertEquals("ALC-ACM-999-999: ", new ICCException("ALC-ACM-999-999", ExceptionMessages.LOG_DEBUG).getMessage());
		// missing argument: the placeholder stays as written
		assertEquals("ALC-ACM-002-003: No Letter exists with the name {1}.",
				new ICCException(ExceptionCodes.NO_OBJECT_EXISTS_BY_NAME, new String[] { "Letter" }, 2, false).getMessage());
		// free text: no lookup and no code
		ICCException free = new ICCException("Invalid object type : x");
		assertEquals("Invalid object type : x", free.getMessage());
		assertNull(free.getMessageCode());
	}
}
