/*
 * Holds the inputs that identify a signing credential in one string-keyed map: either an alias and
 * a resource resolver, or an HSM profile, plus a flag telling whether it is an HSM credential. The
 * typed getters read fixed keys from that map and cast the value. getProperty and setProperty
 * reach the same map with any key, so storing a wrongly typed value under a fixed key makes the
 * matching getter throw ClassCastException.
 */
package com.adobe.fd.signatures.pdf.inputs;

import com.adobe.fd.signatures.truststore.businessobject.HSMProfileBO;

import java.util.HashMap;

import org.apache.sling.api.resource.ResourceResolver;

public class CredentialContext {

	/**
	 * These keys are shared by the constructors and the getters, so a setProperty call with the
	 * same string replaces what a typed getter returns.
	 */
	private final String PROP_ALIAS = "credential.alias";
	private final String PROP_RESOURCERESOLVER = "resource.resolver";
	private final String PROP_IS_HSM_CREDENTIAL = "is.hsm.credential";
	private final String PROP_HSM_PROFILE = "hsm.profile";

	private HashMap<String, Object> map = new HashMap<String, Object>();

	public CredentialContext(String credentialAlias, ResourceResolver resourceResolver, boolean isHSMCredential) {
		map.put(PROP_ALIAS, credentialAlias);
		map.put(PROP_RESOURCERESOLVER, resourceResolver);
		map.put(PROP_IS_HSM_CREDENTIAL, isHSMCredential);
	}

	/*
	 * Context for an HSM credential described by the given HSM profile.
	 */
	public CredentialContext(HSMProfileBO hsmProfileBO) {
		// This constructor stores no alias or resolver, so getAlias and getResourceResolver return
		// null for a profile-based context.
		map.put(PROP_HSM_PROFILE, hsmProfileBO);
		map.put(PROP_IS_HSM_CREDENTIAL, true);
	}

	public CredentialContext(String credentialAlias, ResourceResolver resourceResolver) {
		map.put(PROP_ALIAS, credentialAlias);
		map.put(PROP_RESOURCERESOLVER, resourceResolver);
		map.put(PROP_IS_HSM_CREDENTIAL, false);
	}

	public Object getProperty(String property) {
		return map.get(property);
	}

	public void setProperty(String property, Object value) {
		map.put(property, value);
	}

	public ResourceResolver getResourceResolver() {
		return (ResourceResolver) map.get(PROP_RESOURCERESOLVER);
	}

	public String getAlias() {
		return (String) map.get(PROP_ALIAS);
	}

	/**
	 * Every constructor stores this flag, so it is non-null unless it is overwritten through
	 * setProperty.
	 */
	public Boolean isHSMCredential() {
		return (Boolean) map.get(PROP_IS_HSM_CREDENTIAL);
	}

	public HSMProfileBO getHSMProfileBO() {
		return (HSMProfileBO) map.get(PROP_HSM_PROFILE);
	}

}
