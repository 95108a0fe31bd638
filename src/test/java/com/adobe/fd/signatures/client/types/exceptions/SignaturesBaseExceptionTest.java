/*
 * Checks how the signature exceptions build their messages. A message id is looked up and its {n}
 * placeholders are filled from the arguments. The calling test method's name is then appended as
 * the operation. Unknown ids and free text fall back to a generic text, and a cause adds a "Caused
 * By" line.
 */
package com.adobe.fd.signatures.client.types.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class SignaturesBaseExceptionTest {

	@Test
	public void messageOfCodeWithArguments() {
		// The operation suffix carries this test method's name, so renaming the method breaks the
		// expected text.
		assertEquals("AEM-DSS-302-009 The signature field Sig1 does not exist. (in the operation : messageOfCodeWithArguments)",
				new SigningException(ExceptionMsgIds.SIG_FIELD_MISSING_EXN, new Object[] { "Sig1" }).getMessage());
		// The runtime variant must produce the same text as SigningException for the same id and
		// arguments.
		assertEquals("AEM-DSS-302-009 The signature field Sig1 does not exist. (in the operation : messageOfCodeWithArguments)",
				new SignaturesBaseRuntimeException(ExceptionMsgIds.SIG_FIELD_MISSING_EXN, new Object[] { "Sig1" }).getMessage());
	}

	@Test
	public void fallbacks() {
		String where = " (in the operation : fallbacks)";
		// unknown code and free text: the default text followed by the id or text
		assertEquals("AEM-DSS-300-000 Generic SignaturesBaseException  AEM-DSS-999-999" + where,
				new PermissionsException("AEM-DSS-999-999").getMessage());
		assertEquals("AEM-DSS-300-000 Generic SignaturesBaseException  free text" + where,
				new FIPSComplianceException("free text").getMessage());
		// missing argument: the placeholder stays as written
		assertEquals("AEM-DSS-309-001 The digest algorithm {0} is not FIPS compliant." + where,
				new FIPSComplianceException(ExceptionMsgIds.FIPS_DIGEST_ALGO_COMPLIANCE_EXN).getMessage());
		// a chained exception adds its message
		String chained = new SigningException(ExceptionMsgIds.CAN_NOT_READ_INPUT_DOCUMENT, new IOException("disk full"))
				.getMessage();
		// Only the prefix is compared, because what follows the cause's message and its opening
		// parenthesis is not fixed here.
		assertTrue(chained, chained.startsWith("AEM-DSS-300-012 The input document cannot be read." + where
				+ "\n Caused By: disk full("));
	}
}
