/*
 * Checks how repository failures become ICCException message codes. Each helper makes the
 * conversion throw and returns the code of the thrown exception, so every assertion reads as an
 * input code and cause mapped to either the no-access code or the unexpected-error code. Some
 * codes are decided by the cause's message or type, not by the code alone. An ICCException found
 * in the cause chain is rethrown as it is.
 */
package com.adobe.icc.dbforms.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.adobe.livecycle.content.activate.exception.VersionRestoreException;
import com.adobe.livecycle.content.repository.exception.RepositoryException;

import javax.jcr.PathNotFoundException;

import org.junit.Test;

public class ExceptionUtilsTest {

	private static final String NO_ACCESS = ExceptionCodes.INVALID_ID_OR_NO_ACCESS;
	private static final String UNEXPECTED = ExceptionCodes.UNEXPECTED_ERROR;

	/**
	 * The conversion always ends by throwing, and assertThrows fails the test if it returns
	 * normally or throws another type.
	 */
	private static String mapped(RepositoryException e) {
		return assertThrows(ICCException.class, () -> ExceptionUtils.repositoryExceptionToICCException(e)).getMessageCode();
	}

	private static String mappedVersion(String code, String message, Throwable cause) {
		VersionRestoreException e = new VersionRestoreException(code, message, cause);
		return assertThrows(ICCException.class, () -> ExceptionUtils.exceptionToICCException(e)).getMessageCode();
	}

	@Test
	public void repositoryExceptionCodes() {
		// The same LCC-REP-FCT-050 maps to no access only when the cause message speaks of an
		// invalid identifier; any other cause gives the unexpected code.
		assertEquals(NO_ACCESS, mapped(new RepositoryException("LCC-REP-FCT-050", "m", new Exception("invalid identifier: x"))));
		assertEquals(UNEXPECTED, mapped(new RepositoryException("LCC-REP-FCT-050", "m", new Exception("other"))));
		assertEquals(NO_ACCESS, mapped(new RepositoryException("LCC-REP-FCT-004", "m")));
		assertEquals(UNEXPECTED, mapped(new RepositoryException("LCC-REP-JCR-001", "m")));
		// an ICCException up to five causes deep is thrown as it is
		ICCException own = new ICCException("own");
		// Here own is the third cause, behind two wrapping exceptions, so it is within the depth
		// that is searched and the same instance comes back.
		ICCException thrown = assertThrows(ICCException.class, () -> ExceptionUtils.repositoryExceptionToICCException(
				new RepositoryException("LCC-REP-FCT-004", "m", new Exception(new Exception(own)))));
		assertSame(own, thrown);
	}

	@Test
	public void versionRestoreExceptions() {
		assertEquals(NO_ACCESS, mappedVersion("LCC-PUB-VER-001", "m", new javax.jcr.RepositoryException("Absolute path expected. x")));
		assertEquals(NO_ACCESS, mappedVersion("LCC-PUB-VER-001", "m", new PathNotFoundException("/x")));
		// With a null cause, the decision rests on the exception's own message text alone.
		assertEquals(NO_ACCESS, mappedVersion("LCC-PUB-VER-015", "user has not enough privileges", null));
		assertEquals(UNEXPECTED, mappedVersion("LCC-PUB-VER-015", "other", new javax.jcr.RepositoryException("other")));
		// A plain Exception that is not a VersionRestoreException always falls to the unexpected
		// code.
		assertEquals(UNEXPECTED, assertThrows(ICCException.class, () -> ExceptionUtils.exceptionToICCException(new Exception("x")))
				.getMessageCode());
	}
}
