/*
 * Switches which user's resolver the program reads through ResourceResolverHolder. logIn asks the
 * launcher's ResourceResolverFactory for a resolver with the given credentials and installs it in
 * the holder. logOut reinstalls the launcher's admin resolver. Callers pair the two in try/finally
 * and close the returned resolver themselves after logOut.
 */
package com.adobe.standin;

import com.adobe.granite.resourceresolverhelper.ResourceResolverHelper;
import com.adobe.livecycle.content.sling.ResourceResolverHolder;

import java.util.HashMap;
import java.util.Map;

import org.apache.sling.api.resource.ResourceResolver;
import org.apache.sling.api.resource.ResourceResolverFactory;

/** Lets a test act as a user of the launcher's repository, and back as the admin. */
public final class TestUsers {

	private TestUsers() {
	}

	/** Logs the user in and makes the user's resolver the one the program reads. */
	public static ResourceResolver logIn(Launcher launcher, String user, String password) throws Exception {
		Map<String, Object> login = new HashMap<String, Object>();
		login.put(ResourceResolverFactory.USER, user);
		// The password goes into the login map as a char array, the type the factory takes for
		// PASSWORD.
		login.put(ResourceResolverFactory.PASSWORD, password.toCharArray());
		// The factory is looked up through the launcher's bundle context. A failed login throws
		// from getResourceResolver, before the holder is changed, so the current resolver stays in
		// place.
		ResourceResolver resolver = launcher.bundleContext.getService(launcher.bundleContext.getServiceReference(ResourceResolverFactory.class))
				.getResourceResolver(login);
		ResourceResolverHolder.setResourceResolverHelper(new ResourceResolverHelper(resolver));
		return resolver;
	}

	/** Puts the launcher's admin resolver back. */
	public static void logOut(Launcher launcher) {
		// The user's resolver is not closed here; the caller holds it and must close it.
		ResourceResolverHolder.setResourceResolverHelper(new ResourceResolverHelper(launcher.resourceResolver));
	}
}
