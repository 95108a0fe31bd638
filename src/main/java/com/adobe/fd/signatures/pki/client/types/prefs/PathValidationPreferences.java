/*
 * Read-only view of certificate path validation settings: policy rules, path search, AIA
 * following, LDAP, CA and chaining checks.
 */
package com.adobe.fd.signatures.pki.client.types.prefs;

public interface PathValidationPreferences {

	boolean isAnyPolicyInhibit();

	boolean isExplicitPolicy();

	boolean isPolicyMappingInhibit();

	boolean isCheckAllPaths();

	boolean isFollowAIAURIs();

	boolean isDoValidation();

	String getLDAPServer();

	boolean getCheckCABasicConstraints();

	boolean getRequireValidSigForChaining();

}
