/*
 * Keeps certificate path validation settings in a preferences map, seeded with defaults for eight
 * boolean keys; the LDAP server has no default entry. Getters unbox the stored values and setters
 * overwrite them. getPrefValueFromString converts string input so each boolean key holds a Boolean
 * and the LDAP server holds plain text. The copy constructor starts from defaults, then takes each
 * boolean from another PathValidationPreferences.
 */
package com.adobe.fd.signatures.pki.client.types.prefs;

public class PathValidationPreferencesImpl extends PreferencesMap implements PathValidationPreferences {

	private static final long serialVersionUID = -6523918136493534248L;

	// whether explicit policy is required
	private static final String explicitPolicyStr = "explicitPolicy";
	private static final Boolean explicitPolicy_Default = new Boolean(false);

	// whether anyPolicy is inhibited
	private static final String anyPolicyInhibitStr = "anyPolicyInhibit";
	private static final Boolean anyPolicyInhibit_Default = new Boolean(false);

	// whether to take into account policy mapping or not
	private static final String policyMappingInhibitStr = "policyMappingInhibit";
	private static final Boolean policyMappingInhibit_Default = new Boolean(false);

	// whether to perform path validation
	private static final String doValidationStr = "forceValidation";
	/**
	 * String input must use the key forceValidation to reach this setting; it is on by default.
	 */
	private static final Boolean doValidation_Default = new Boolean(true);

	// completely check all certificate path candidates
	private static final String checkAllPathsStr = "checkAllPaths";
	private static final Boolean checkAllPaths_Default = new Boolean(false);

	// LDAP server to use
	private static final String ldapServerStr = "ldapServer";
	private static final String followAIAURIsStr = "followAIAURIs";
	private static final Boolean followAIAURIs_Default = false;
	
	//should check CA basic constraints
	private static final String checkCABasicConstraintsStr = "checkCABasicConstraints";
	/**
	 * Along with forceValidation, one of only two settings enabled by default.
	 */
	private static final Boolean checkCABasicConstraints_Default = true;

	//require a valid signature for chaining
	private static final String requireValidSigForChainingStr = "requireValidSigForChaining";
	private static final Boolean requireValidSigForChaining_Default = false;

	public PathValidationPreferencesImpl() {
		this.put(explicitPolicyStr, explicitPolicy_Default);
		this.put(anyPolicyInhibitStr, anyPolicyInhibit_Default);
		this.put(policyMappingInhibitStr, policyMappingInhibit_Default);
		this.put(doValidationStr, doValidation_Default);
		this.put(checkAllPathsStr, checkAllPaths_Default);
		this.put(followAIAURIsStr, followAIAURIs_Default);
		this.put(checkCABasicConstraintsStr, checkCABasicConstraints_Default);
		this.put(requireValidSigForChainingStr, requireValidSigForChaining_Default);
	}

	public PathValidationPreferencesImpl(PathValidationPreferences prefs) {
		// Only the eight boolean settings are copied after the defaults, so the LDAP server entry
		// is not set by this constructor.
		this();
		this.put(explicitPolicyStr, prefs.isExplicitPolicy());
		this.put(anyPolicyInhibitStr, prefs.isAnyPolicyInhibit());
		this.put(policyMappingInhibitStr, prefs.isPolicyMappingInhibit());
		this.put(doValidationStr, prefs.isDoValidation());
		this.put(checkAllPathsStr, prefs.isCheckAllPaths());
		this.put(followAIAURIsStr, prefs.isFollowAIAURIs());
		this.put(checkCABasicConstraintsStr, prefs.getCheckCABasicConstraints());
		this.put(requireValidSigForChainingStr, prefs.getRequireValidSigForChaining());
	}

	@Override
	protected Object getPrefValueFromString(String prefName, String value) {
		{
			// Names compare ignoring case. Boolean.valueOf gives true only for "true" in any
			// letter case, so text such as "yes" or "1" becomes false.
			if (prefName.equalsIgnoreCase(explicitPolicyStr) ||
				prefName.equalsIgnoreCase(anyPolicyInhibitStr) ||
				prefName.equalsIgnoreCase(policyMappingInhibitStr) ||
				prefName.equalsIgnoreCase(doValidationStr) ||
				prefName.equalsIgnoreCase(checkAllPathsStr) ||
				prefName.equalsIgnoreCase(followAIAURIsStr) ||
				prefName.equalsIgnoreCase(checkCABasicConstraintsStr) ||
				prefName.equalsIgnoreCase(requireValidSigForChainingStr)) {
				return Boolean.valueOf(value);
			}
			else if (prefName.equalsIgnoreCase(ldapServerStr)) {
				return value;
			}
			return value;
		}
	}

	@Override
	public PreferencesMap newInstance() {
		// Returns a new default-filled object, not a copy of this one's values.
		return new PathValidationPreferencesImpl();
	}
	
	@Override
	protected PreferencesMap createChild(String myKey) {
		return null;
	}

	@Override
	public boolean isAnyPolicyInhibit() {
		// Each boolean getter reads the constructor's default until a setter or parsed string
		// replaces it.
		return this.get(anyPolicyInhibitStr);
	}

	@Override
	public boolean isExplicitPolicy() {
		return this.get(explicitPolicyStr);
	}

	@Override
	public boolean isPolicyMappingInhibit() {
		return this.get(policyMappingInhibitStr);
	}

	@Override
	public boolean isCheckAllPaths() {
		return this.get(checkAllPathsStr);
	}

	@Override
	public boolean isFollowAIAURIs() {
		return this.get(followAIAURIsStr);
	}

	@Override
	public boolean isDoValidation() {
		return this.get(doValidationStr);
	}

	public void setExplicitPolicy(boolean explicitPolicy) {
		this.put(explicitPolicyStr, new Boolean(explicitPolicy));
	}

	public void setAnyPolicyInhibit(boolean anyPolicyInhibit) {
		this.put(anyPolicyInhibitStr, new Boolean(anyPolicyInhibit));
	}

	public void setPolicyMappingInhibit(boolean policyMappingInhibit) {
		this.put(policyMappingInhibitStr, new Boolean(policyMappingInhibit));
	}

	public void setFollowAIAURIs(boolean followAIAURIs) {
		this.put(followAIAURIsStr, new Boolean(followAIAURIs));
	}

	public void setLDAPServer(String ldapServer) {
		this.put(ldapServerStr, ldapServer);
	}

	@Override
	public String getLDAPServer() {
		// Unless setLDAPServer or string parsing has written it, this reads a key the constructor
		// never filled.
		return this.get(ldapServerStr);
	}

	public void setDoValidation(boolean doValidation) {
		this.put(doValidationStr, new Boolean(doValidation));
	}

	public void setCheckAllPaths(boolean checkAllPaths) {
		this.put(checkAllPathsStr, new Boolean(checkAllPaths));
	}
	public void setCheckCABasicConstraints(boolean checkCABasicConstraints) {
		this.put(checkCABasicConstraintsStr, checkCABasicConstraints);
	}
	
	@Override
	public boolean getCheckCABasicConstraints() {
		return this.get(checkCABasicConstraintsStr);
	}
	
	public void setRequireValidSigForChaining(boolean requireValidSigForChaining) {
		this.put(requireValidSigForChainingStr, requireValidSigForChaining);
	}
	
	@Override
	public boolean getRequireValidSigForChaining() {
		return this.get(requireValidSigForChainingStr);
	}

}
