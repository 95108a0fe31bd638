/*
 * Exercises static repository helpers against one repository that a Launcher starts once for the
 * whole class. Setup creates a folder holding a text file and a plain unstructured node, saves
 * them, and every test then reads or changes that content through the shared admin session. The
 * tests cover reading file content and existence by path, delete-on-read followed by a rollback or
 * save of the current session, and write-permission checks for the user whose resolver is current.
 * Failures come out as ICCException message codes. Because the session and the files node are
 * static, a test that leaves unsaved changes or another user logged in affects the tests after it.
 */
package com.adobe.icc.dbforms.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.adobe.dct.exception.DCTException;
import com.adobe.dct.util.FileManager;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.standin.Launcher;
import com.adobe.standin.TestUsers;

import java.io.ByteArrayInputStream;

import javax.jcr.Node;
import javax.jcr.Session;

import org.apache.jackrabbit.api.JackrabbitSession;
import org.apache.jackrabbit.api.security.user.User;
import org.apache.jackrabbit.commons.JcrUtils;
import org.apache.jackrabbit.commons.jackrabbit.authorization.AccessControlUtils;
import org.apache.sling.api.resource.ResourceResolver;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** TempFileManager's statics, FileManager and JCRSessionUtils against the launcher's repository. */
public class RepositoryAccessTest {

	private static final byte[] TEXT = "Dear customer".getBytes();

	private static Launcher launcher;
	private static Session session;
	private static Node files;

	@BeforeClass
	public static void start() throws Exception {
		launcher = new Launcher(0);
		// This is the admin session behind the launcher's resolver. The helpers under test read
		// the same repository, so content saved here is visible to them.
		session = launcher.resourceResolver.adaptTo(Session.class);
		files = JcrUtils.getOrCreateByPath("/content/apps/cm/files", "nt:folder", session);
		JcrUtils.putFile(files, "a.txt", "text/plain", new ByteArrayInputStream(TEXT));
		// A node that is not a file, used to make the file readers fail.
		session.getRootNode().addNode("plain", "nt:unstructured");
		// Saved before any test runs so that reads through the helpers find the content.
		session.save();
	}

	@AfterClass
	public static void stop() throws Exception {
		launcher.stop();
	}

	@Test
	public void readsThroughTempFileManager() {
		assertArrayEquals(TEXT, TempFileManager.retrieveContentFromJCRRepository("/content/apps/cm/files/a.txt"));
		// A folder, a missing path and a blank path all give null rather than an exception.
		assertNull(TempFileManager.retrieveContentFromJCRRepository("/content/apps/cm/files"));	// a folder
		assertNull(TempFileManager.retrieveContentFromJCRRepository("/content/apps/cm/files/none.txt"));
		assertNull(TempFileManager.retrieveContentFromJCRRepository(" "));
		assertTrue(TempFileManager.nodeExists("/content/apps/cm/files/a.txt"));
		assertFalse(TempFileManager.nodeExists("/content/apps/cm/files/none.txt"));
		// With a null first argument, the relative path comes back prefixed with /libs when that
		// node exists, and as null when it does not.
		assertEquals("/libs/fd/cm/config/AppsConfig.xml", TempFileManager.getResolvedResourcePath(null, "fd/cm/config/AppsConfig.xml"));
		assertNull(TempFileManager.getResolvedResourcePath(null, "fd/cm/config/none"));

		// a node that is no file, and a path that is no absolute path
		ICCException e = assertThrows(ICCException.class, () -> TempFileManager.retrieveContentFromJCRRepository("/plain"));
		// Reading a non-file node fails with this message code and keeps a DCTException as the
		// cause. A relative path passed to nodeExists fails with the same code.
		assertEquals("ALC-ACM-002-013", e.getMessageCode());
		assertTrue(e.getCause() instanceof DCTException);
		assertEquals("ALC-ACM-002-013", assertThrows(ICCException.class, () -> TempFileManager.nodeExists("files/a.txt")).getMessageCode());
	}

	@Test
	public void deleteThenRollbackOrSave() throws Exception {
		JcrUtils.putFile(files, "b.txt", "text/plain", new ByteArrayInputStream(TEXT));
		session.save();
		String path = "/content/apps/cm/files/b.txt";
		// Passing true removes the node after reading it. The removal stays pending in the
		// session, so the shared session no longer sees the path.
		assertArrayEquals(TEXT, FileManager.retrieveContentFromJCRRepository(path, true));
		assertFalse(session.nodeExists(path));
		// Rolling back the current session discards the pending removal, so the file is there
		// again.
		JCRSessionUtils.rollbackCurrentSession();
		assertTrue(session.nodeExists(path));

		FileManager.retrieveContentFromJCRRepository(path, true);
		// Saving persists the second removal, so nothing is left pending. After refresh(false) the
		// node is still gone, which shows it was removed in the repository and not only in the
		// session.
		JCRSessionUtils.saveSession();
		assertFalse(session.hasPendingChanges());
		session.refresh(false);
		assertFalse(session.nodeExists(path));
	}

	@Test
	public void writePermissionOfLoggedInUser() throws Exception {
		// The admin passes the check even under /libs.
		JCRSessionUtils.checkWritePermission("/libs");	// the admin may write anywhere
		// A new user gets jcr:write only on the files folder. The entry is saved before logging in
		// so that the user's resolver sees it.
		User user = ((JackrabbitSession) session).getUserManager().createUser("bob", "secret");
		AccessControlUtils.addAccessControlEntry(session, files.getPath(), user.getPrincipal(), new String[] { "jcr:write" }, true);
		session.save();
		// From here on, the helpers read the logged-in user's resolver instead of the admin's.
		ResourceResolver bob = TestUsers.logIn(launcher, "bob", "secret");
		try {
			JCRSessionUtils.checkWritePermission(files.getPath() + "/a.txt");
			// Outside the granted folder the check fails with one code, and a path that does not
			// exist fails with another.
			assertEquals("ALC-ACM-001-001", assertThrows(ICCException.class, () -> JCRSessionUtils.checkWritePermission("/libs")).getMessageCode());
			assertEquals("ALC-ACM-002-013", assertThrows(ICCException.class, () -> JCRSessionUtils.checkWritePermission("/none")).getMessageCode());
		} finally {
			TestUsers.logOut(launcher);
			bob.close();
		}
	}
}
