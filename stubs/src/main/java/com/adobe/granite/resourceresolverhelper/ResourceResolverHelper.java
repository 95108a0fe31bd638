/*
 * Stand-in for the platform's resource resolver helper: hands out the resolver the host gives it.
 */
package com.adobe.granite.resourceresolverhelper;

import org.apache.sling.api.resource.ResourceResolver;

public class ResourceResolverHelper {

	private final ResourceResolver resourceResolver;

	public ResourceResolverHelper(ResourceResolver resourceResolver) {
		this.resourceResolver = resourceResolver;
	}

	public ResourceResolver getResourceResolver() {
		// Every caller and thread gets this same resolver, unlike the platform's helper, which
		// gives the one bound to the current thread.
		return resourceResolver;
	}
}
