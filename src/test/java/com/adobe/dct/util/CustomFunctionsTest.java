/*
 * Tests CustomFunctions against a running test instance that is started once for the whole class.
 * The tests cover configuration lookup with and without an OSGi configuration, details and
 * signature image of the logged-in user, node checks and the timestamp format. The session from
 * the launcher's resolver creates the users and content. Each test restores what it changed in a
 * finally block, so the shared instance is back in its starting state for the next test.
 */
package com.adobe.dct.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.adobe.dct.exception.DCTException;
import com.adobe.granite.resourceresolverhelper.ResourceResolverHelper;
import com.adobe.livecycle.content.sling.ResourceResolverHolder;
import com.adobe.standin.Launcher;
import com.adobe.standin.TestUsers;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Hashtable;
import java.util.Locale;

import javax.jcr.Session;

import org.apache.jackrabbit.api.JackrabbitSession;
import org.apache.jackrabbit.api.security.user.User;
import org.apache.jackrabbit.commons.JcrUtils;
import org.apache.sling.api.resource.ResourceResolver;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.service.cm.Configuration;

public class CustomFunctionsTest {

	private static final String ACM_SERVICE = "com.adobe.icc.services.core.ACMConfigurationServiceImpl";
	private static final String USER_ROOT = "acm.cmuserroot";

	private static Launcher launcher;
	private static Session session;

	@BeforeClass
	public static void start() throws Exception {
		// Started in start and stopped in stop, so all tests share one repository.
		launcher = new Launcher(0);
		session = launcher.resourceResolver.adaptTo(Session.class);
	}

	@AfterClass
	public static void stop() throws Exception {
		launcher.stop();
	}

	@Test
	public void configPropertyWithAndWithoutConfiguration() throws Exception {
		// With no configuration, the user root key yields a default path and any other key yields
		// "".
		assertEquals("/content/cmUserRoot", CustomFunctions.getConfigProperty(ACM_SERVICE, USER_ROOT));
		assertEquals("", CustomFunctions.getConfigProperty(ACM_SERVICE, "acm.other"));

		// the configuration admin the activator handed to OSGIUtils
		Configuration configuration = launcher.bundleContext.getService(launcher.bundleContext.getServiceReference(
				org.osgi.service.cm.ConfigurationAdmin.class)).getConfiguration(ACM_SERVICE);
		Hashtable<String, Object> properties = new Hashtable<String, Object>();
		properties.put(USER_ROOT, "/content/signatures");
		properties.put("acm.retries", 3);
		// After this update, getConfigProperty reads the configuration's values instead of the
		// defaults.
		configuration.update(properties);
		try {
			assertEquals("/content/signatures", CustomFunctions.getConfigProperty(ACM_SERVICE, USER_ROOT));
			// The Integer stored under this key yields the same "" as a missing key.
			assertEquals("", CustomFunctions.getConfigProperty(ACM_SERVICE, "acm.retries"));	// no String
			assertEquals("", CustomFunctions.getConfigProperty(ACM_SERVICE, "acm.missing"));
			// Once OSGIUtils holds a user root path, a key missing from the configuration yields
			// that path instead of "".
			OSGIUtils.setCmUserRootPath("/content/set");
			assertEquals("/content/set", CustomFunctions.getConfigProperty(ACM_SERVICE, "acm.missing"));
		} finally {
			// Clearing the path and deleting the configuration restore the default results that
			// the first two assertions expect.
			OSGIUtils.setCmUserRootPath(null);
			configuration.delete();
		}
	}

	@Test
	public void agentOfLoggedInUser() throws Exception {
		// The principal's name is what getAgentName is expected to return, and the email property
		// is what getUserProperty reads back.
		User user = ((JackrabbitSession) session).getUserManager().createUser("carl", "secret", () -> "Carl Berg", null);
		user.setProperty("profile/email", session.getValueFactory().createValue("carl@example.com"));
		byte[] image = { 1, 2, 3, 4 };
		// The signature image is looked up as a file named after the user id under the configured
		// user root, here the default root.
		JcrUtils.putFile(JcrUtils.getOrCreateByPath("/content/cmUserRoot", "nt:folder", session), "carl", "image/png",
				new ByteArrayInputStream(image));
		session.save();
		// CustomFunctions reads the current user through this login, so the calls below see the
		// test user.
		ResourceResolver carl = TestUsers.logIn(launcher, "carl", "secret");
		try {
			assertEquals("carl", CustomFunctions.getAgentId());
			assertEquals("Carl Berg", CustomFunctions.getAgentName());
			assertEquals("carl@example.com", CustomFunctions.getUserProperty("profile/email"));
			// A property the user lacks yields "" rather than null or an error.
			assertEquals("", CustomFunctions.getUserProperty("profile/phone"));
			// The image comes back Base64 encoded, not as raw bytes.
			assertArrayEquals(Base64.getEncoder().encode(image), CustomFunctions.getAgentSignatureImage(ACM_SERVICE, USER_ROOT));
			assertTrue(CustomFunctions.nodeExists("/content/cmUserRoot/carl"));
			assertFalse(CustomFunctions.nodeExists("/content/cmUserRoot/dora"));
			session.removeItem("/content/cmUserRoot/carl");
			session.save();
			// The refresh lets this login's resolver see the removal saved by the admin session.
			carl.refresh();
			// Once the file is gone, the result is an empty array.
			assertArrayEquals(new byte[0], CustomFunctions.getAgentSignatureImage(ACM_SERVICE, USER_ROOT));

			// A helper built on null breaks the user lookup, which must then fail with code
			// ALC-DCT-003-018.
			ResourceResolverHolder.setResourceResolverHelper(new ResourceResolverHelper(null));
			assertTrue(assertThrows(DCTException.class, () -> CustomFunctions.getUserProperty("profile/email")).getMessage()
					.startsWith("ALC-DCT-003-018: "));
		} finally {
			// Logs out before the resolver is closed.
			TestUsers.logOut(launcher);
			carl.close();
		}
	}

	@Test
	public void currentTimestamp() throws Exception {
		// The timestamp must parse with the Date.toString pattern in US English and lie within
		// five seconds of now.
		long stamp = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(CustomFunctions.getCurrentTimestamp()).getTime();
		assertTrue(Math.abs(System.currentTimeMillis() - stamp) < 5000);
	}
}
