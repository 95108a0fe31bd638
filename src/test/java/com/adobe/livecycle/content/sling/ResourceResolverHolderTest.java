/*
 * Checks that the holder hands out the JCR session of the resolver it currently holds: the
 * launcher's admin resolver by default, and an error when the held helper has no resolver.
 */
package com.adobe.livecycle.content.sling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.adobe.granite.resourceresolverhelper.ResourceResolverHelper;
import com.adobe.livecycle.content.repository.exception.RepositoryException;
import com.adobe.standin.Launcher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ResourceResolverHolderTest {

	private static Launcher launcher;

	@BeforeClass
	public static void start() throws Exception {
		launcher = new Launcher(0);
	}

	@AfterClass
	public static void stop() throws Exception {
		launcher.stop();
	}

	@Test
	public void sessionOfHeldResolver() throws Exception {
		// The launcher installs its admin resolver in the holder, so the session belongs to admin
		// and sees the configuration node under /libs.
		assertEquals("admin", ResourceResolverHolder.getSession().getUserID());
		assertTrue(ResourceResolverHolder.getSession().nodeExists("/libs/fd/cm/config/AppsConfig.xml"));
		// A helper wrapping a null resolver makes getSession fail with this error code instead of
		// returning null.
		ResourceResolverHolder.setResourceResolverHelper(new ResourceResolverHelper(null));
		try {
			RepositoryException e = assertThrows(RepositoryException.class, () -> ResourceResolverHolder.getSession());
			assertEquals("LCC-REP-JCR-001", e.getErrorCode());
		} finally {
			// The admin resolver is put back in finally because the holder is static, and other
			// tests in the same run read it.
			ResourceResolverHolder.setResourceResolverHelper(new ResourceResolverHelper(launcher.resourceResolver));
		}
	}
}
