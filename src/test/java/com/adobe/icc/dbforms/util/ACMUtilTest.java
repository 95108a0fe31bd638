/*
 * Runs ACMUtil against a repository that Launcher starts once for the class. The launcher's
 * resource resolver is adapted to a JCR session that all tests share. The app context set through
 * AppContextManager decides the app name, group and config folder, and an AppsConfig.xml under
 * /apps takes precedence over the /libs configuration. Other tests cover roles from repository
 * group membership, run mode, asset type and name from ids, XML escaping, the walk that collects
 * child assets, and last-modified times read from nodes. Tests that change the context or the
 * repository restore them in finally blocks, so later tests see the defaults.
 */
package com.adobe.icc.dbforms.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.Asset;
import com.adobe.icc.dbforms.obj.AssetType;
import com.adobe.icc.dbforms.obj.ExternalAssetType;
import com.adobe.icc.dbforms.obj.Form;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.dbforms.obj.ModuleAssignment;
import com.adobe.icc.dbforms.obj.TargetAreaAssignment;
import com.adobe.icc.dbforms.obj.TextModule;
import com.adobe.livecycle.content.appcontext.AppContext;
import com.adobe.livecycle.content.appcontext.AppContextManager;
import com.adobe.standin.Launcher;
import com.adobe.standin.TestUsers;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.jcr.Node;
import javax.jcr.Session;

import org.apache.jackrabbit.api.JackrabbitSession;
import org.apache.jackrabbit.api.security.user.User;
import org.apache.jackrabbit.api.security.user.UserManager;
import org.apache.jackrabbit.commons.JcrUtils;
import org.apache.sling.api.resource.ResourceResolver;
import org.apache.sling.testing.mock.sling.services.MockSlingSettingService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ACMUtilTest {

	private static Launcher launcher;
	private static Session session;

	@BeforeClass
	public static void start() throws Exception {
		// The repository lives for the whole class, and stop closes it after the last test.
		launcher = new Launcher(0);
		session = launcher.resourceResolver.adaptTo(Session.class);
	}

	@AfterClass
	public static void stop() throws Exception {
		launcher.stop();
	}

	/**
	 * A null root clears the current app context, which makes later app lookups throw.
	 */
	private static void appRoot(String root) {
		AppContextManager.setCurrentAppContext(root == null ? null : new AppContext(root));
	}

	private static String code(ICCException e) {
		return e.getMessageCode();
	}

	@Test
	public void appNameGroupAndConfigFolders() throws Exception {
		// With the default context, the app and its group are both cm, and the config folder is
		// defaultApp under /libs.
		assertEquals("cm", ACMUtil.getAppName());
		assertEquals("cm", ACMUtil.getAppGroupName());
		assertEquals("/libs/fd/cm/config/defaultApp", ACMUtil.getSolutionSpecficConfigFolderForBB());
		// a configuration under /apps overlays the one of /libs; an app may have its own folder
		Node apps = JcrUtils.getOrCreateByPath("/apps/fd/cm/config", "nt:folder", session);
		JcrUtils.putFile(apps, "AppsConfig.xml", "application/xml", new ByteArrayInputStream(
				"<appsConfig><applications><application id='hr' groupName='hr people'/></applications></appsConfig>".getBytes()));
		JcrUtils.getOrCreateByPath("/libs/fd/cm/config/hr", "nt:folder", session);
		session.save();
		try {
			appRoot("/content/apps/hr");
			// The app name is the path segment after /content/apps/ in the context root.
			assertEquals("hr", ACMUtil.getAppName());
			assertEquals("hr people", ACMUtil.getAppGroupName());
			assertEquals("/libs/fd/cm/config/hr", ACMUtil.getSolutionSpecficConfigFolderForBB());
			appRoot("/content/apps/sales");
			// sales is not in the file, so it has no group, and with no folder of its own it falls
			// back to defaultApp.
			assertNull(ACMUtil.getAppGroupName());
			assertEquals("/libs/fd/cm/config/defaultApp", ACMUtil.getSolutionSpecficConfigFolderForBB());
			appRoot("/other/sales");
			// A root outside /content/apps gives an empty app name and no config folder.
			assertEquals("", ACMUtil.getAppName());
			assertNull(ACMUtil.getSolutionSpecficConfigFolderForBB());

			appRoot("/content/apps/sales");
			apps.getNode("AppsConfig.xml").remove();	// a folder where the file should be: no content
			apps.addNode("AppsConfig.xml", "nt:folder");
			session.save();
			assertNull(ACMUtil.getAppGroupName());	// no configuration: no group
			// With no context at all, the name and folder lookups throw 004-003, while the role
			// check throws 004-002.
			appRoot(null);
			assertEquals("ALC-ACM-004-003", code(assertThrows(ICCException.class, () -> ACMUtil.getAppName())));
			assertEquals("ALC-ACM-004-003", code(assertThrows(ICCException.class, () -> ACMUtil.getSolutionSpecficConfigFolderForBB())));
			assertEquals("ALC-ACM-004-002", code(assertThrows(ICCException.class, () -> ACMUtil.loggedInUserHasRole("editors"))));
		} finally {
			// Restores the default context and removes the /apps tree, so other tests read the
			// /libs configuration again.
			appRoot(ACMUtil.DEFAULT_APPS_CONTEXT);
			session.removeItem("/apps/fd");
			session.save();
		}
	}

	@Test
	public void roleOfLoggedInUserFromRepositoryGroups() throws Exception {
		assertTrue(ACMUtil.loggedInUserHasRole("anything"));	// the launcher's resolver is the admin's
		UserManager userManager = ((JackrabbitSession) session).getUserManager();
		User user = userManager.createUser("ann", "secret");
		// A role counts when the user is in the group named by the app group, a space and the
		// role, so "cm editors" grants editors while the bare "approvers" group grants nothing.
		userManager.createGroup("cm editors").addMember(user);
		userManager.createGroup("approvers").addMember(user);
		session.save();
		// From here ACMUtil sees ann as the logged-in user; the finally block logs her out so the
		// other tests run as the admin again.
		ResourceResolver ann = TestUsers.logIn(launcher, "ann", "secret");
		try {
			assertTrue(ACMUtil.loggedInUserHasRole("editors"));	// group "cm editors": AppsConfig names the group of cm "cm"
			assertFalse(ACMUtil.loggedInUserHasRole("approvers"));	// no group "cm approvers"
			assertFalse(ACMUtil.loggedInUserHasRole("authors"));
		} finally {
			TestUsers.logOut(launcher);
			ann.close();
		}
	}

	@Test
	public void runModeAssetTypesIdsAndEscaping() {
		// Only the author run mode makes this true.
		assertFalse(ACMUtil.isAuthorInstance(new MockSlingSettingService(Collections.singleton("publish"))));
		assertTrue(ACMUtil.isAuthorInstance(new MockSlingSettingService(Collections.singleton("author"))));

		// The asset type follows the path: modules/texts and categories under the app root, and
		// anything under /content/dam is external; the app root alone has no type.
		assertEquals(AssetType.TEXT, ACMUtil.getAssetType("/content/apps/cm/modules/texts/t1"));
		assertEquals(AssetType.CATEGORY, ACMUtil.getAssetType("/content/apps/cm/categories/c1"));
		assertEquals(AssetType.EXTERNAL, ACMUtil.getAssetType("/content/dam/logo.png"));
		assertNull(ACMUtil.getAssetType("/content/apps/cm"));
		assertTrue(ACMUtil.isExternalAsset("/content/dam/form.xdp"));
		// The extension decides the external type and is matched regardless of case.
		assertEquals(ExternalAssetType.XDP, ACMUtil.getExternalAssetTypeName("/content/dam/Form.XDP"));
		assertEquals(ExternalAssetType.IMAGE, ACMUtil.getExternalAssetTypeName("/content/dam/logo.png"));
		assertEquals("t1", ACMUtil.getNameFromId("/content/apps/cm/modules/texts/t1"));

		assertEquals("a &lt;b&gt; &amp; c", ACMUtil.xmlEscapeTextContent("a <b> & c"));
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("list", new ArrayList<Object>(Arrays.asList("x<y", 1)));
		// Escaping reaches into lists held in the map and changes their strings in place, leaving
		// non-strings as they are.
		ACMUtil.xmlEscapeObject(values);
		assertEquals(Arrays.asList("x&lt;y", 1), values.get("list"));
	}

	@Test
	public void childAssetsOfLetter() {
		Form form = new Form();
		form.setId("form1");
		TextModule text = new TextModule();
		text.setId("text1");
		ModuleAssignment assignment = new ModuleAssignment();
		assignment.setDataModule(text);
		TargetAreaAssignment area = new TargetAreaAssignment();
		// The same assignment appears twice, yet the result is keyed by id, so its text module is
		// collected once.
		area.setModuleAssignmentList(new ArrayList<ModuleAssignment>(Arrays.asList(assignment, assignment)));
		Letter letter = new Letter();
		letter.setForm(form);
		Set<TargetAreaAssignment> areas = new HashSet<TargetAreaAssignment>();
		areas.add(area);
		letter.setTargetAreaAssignments(areas);
		Map<String, Asset> found = new HashMap<String, Asset>();
		// Collects every value of the given class reachable from the letter, through its form and
		// the module lists of its target area assignments, under each value's id.
		ACMUtil.findAllChildAssets(letter, Asset.class, found);
		assertEquals(new TreeSet<String>(Arrays.asList("form1", "text1")), found.keySet());
		assertEquals(text, found.get("text1"));
	}

	/**
	 * Gives the walk an object whose only asset sits in an array returned by a getter.
	 */
	public static class Parts {
		public Asset[] getParts() {
			TextModule text = new TextModule();
			text.setId("text2");
			return new Asset[] { text };
		}
	}

	@Test
	public void childAssetsInArrays() {
		Map<String, Asset> found = new HashMap<String, Asset>();
		ACMUtil.findAllChildAssets(new Parts(), Asset.class, found);
		assertEquals(Collections.singleton("text2"), found.keySet());
	}

	@Test
	public void lastModifyTimeOfAssets() throws Exception {
		Calendar updated = Calendar.getInstance();
		updated.setTimeInMillis(1500000000000L);
		// t1 has a lastUpdateDate, t2 has none, and logo.png exists under /content/dam.
		JcrUtils.getOrCreateByPath("/content/apps/cm/modules/texts/t1", "nt:unstructured", session).setProperty("lastUpdateDate", updated);
		JcrUtils.getOrCreateByPath("/content/apps/cm/modules/texts/t2", "nt:unstructured", session);
		JcrUtils.getOrCreateByPath("/content/dam/logo.png", "nt:unstructured", session);
		session.save();
		List<String> ids = Arrays.asList("/content/apps/cm/modules/texts/t1", "/content/dam/logo.png");
		Map<String, Date> times = ACMUtil.getLastModifyTimeForAssets(ids);
		assertEquals(updated.getTime(), times.get(ids.get(0)));
		// An existing external asset maps to null rather than being left out of the result.
		assertTrue(times.containsKey(ids.get(1)) && times.get(ids.get(1)) == null);

		// A module node without lastUpdateDate raises 002-013, while a DAM path with no node
		// raises an error whose message names that path.
		assertEquals("ALC-ACM-002-013", code(assertThrows(ICCException.class,
				() -> ACMUtil.getLastModifyTimeForAssets(Arrays.asList("/content/apps/cm/modules/texts/t2")))));
		assertTrue(assertThrows(ICCException.class, () -> ACMUtil.getLastModifyTimeForAssets(Arrays.asList("/content/dam/none.png")))
				.getMessage().startsWith("External asset at /content/dam/none.png"));
	}
}
