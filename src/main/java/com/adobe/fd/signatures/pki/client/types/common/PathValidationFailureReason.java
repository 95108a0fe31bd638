/*
 * Names the possible outcomes of a certificate path validation, each with a readable description
 * that toString returns and that getValueFromString maps back to its constant. The description,
 * not the constant name, is the text form of each value. isReasonRecoverable sorts constants into
 * a small recoverable group. getValueFromString turns a stored or received description back into a
 * constant, or into null when none matches.
 */
package com.adobe.fd.signatures.pki.client.types.common;

public enum PathValidationFailureReason {
    INVALID_NAME_CONSTRAINTS("Invalid Name Constraints"), 
    INVALID_BASIC_CONSTRAINTS("Invalid Basic Constraints"), 
    MISSING_BASIC_CONSTRAINTS("Missing Basic Constraints"), 
    INVALID_POLICY_CONSTRAINTS("Invalid Policy Constraints"), 
    INVALID_POLICY_MAPPINGS("Invalid Policy Mappings"), 
    UNSUPPORTED_CRITICAL_EXTENSION("Unsopported Critical Extension"),
    INVALID_KEY_USAGE("Invalid Key Usage"), 
    PATH_LEN_CONSTRAINT_NOT_SATISFIED("Path length constraint not satisfied"), 
    INCORRECT_SIGNATURE("Certificate signature does not match"), 
    CERTIFICATE_EXPIRED("Certificate has expired"), 
    UNKNOWN_REASON("Unknown Reason"), 
    PATH_NOT_TRUSTED("Path not trusted"), 
    /**
     * NO_FAILURE marks a validation that succeeded, yet isReasonRecoverable still returns false
     * for it.
     */
    NO_FAILURE("No Failure"), 
    IDENTRUS_SIGNING_COMPLIANCE_FAILED("Identrust Compliance failed for Signing Certificate"),
	IDENTRUS_OCSP_COMPLIANCE_FAILED("Revocation Checking of Identrust Certificates requires OCSP Request Signing using an Identrus Credential.");
		
    /**
     * Set once per constant by the constructor. It doubles as the text key that getValueFromString
     * compares against, so editing a description changes which input strings parse to that
     * constant.
     */
    private String desc;

    private PathValidationFailureReason(java.lang.String anID) {
        this.desc = anID;
    }

    /**
     * Returns the description rather than the constant name, so name() and toString() differ. For
     * example, PATH_NOT_TRUSTED prints as "Path not trusted".
     */
    @Override
    public String toString() {
        return this.desc;
    }	
    
    /**
     * Checks which reasons might be recovered from if user ignores these reasons.
     */
    public static boolean isReasonRecoverable(PathValidationFailureReason reason) {
        // Compares by identity, so a null reason falls through to false, as does every constant
        // other than these three.
        if ( reason == PathValidationFailureReason.CERTIFICATE_EXPIRED || 
                reason == PathValidationFailureReason.UNSUPPORTED_CRITICAL_EXTENSION ||
                reason == PathValidationFailureReason.UNKNOWN_REASON) {
            return true;
        }
        return false;
    }
    
	/**
	 * Each description is tried in turn with an exact, case-sensitive match. Because all
	 * descriptions differ, the order of the branches does not change the result. "Path not
	 * trusted" returns PATH_NOT_TRUSTED, while "PATH_NOT_TRUSTED" or "path not trusted" returns
	 * null.
	 */
	public static PathValidationFailureReason getValueFromString(final String inPathValidationFailureReason)
	{
		// Stays null when no branch matches, including for null input, because String.equals(null)
		// is false.
		PathValidationFailureReason retPathValidationFailureReason = null;
		
	    if(PathValidationFailureReason.CERTIFICATE_EXPIRED.toString().equals(inPathValidationFailureReason))
	    {
	        retPathValidationFailureReason = PathValidationFailureReason.CERTIFICATE_EXPIRED;
	    }
	    else if(PathValidationFailureReason.INVALID_NAME_CONSTRAINTS.toString().equals(inPathValidationFailureReason))
	    {
	    	retPathValidationFailureReason = PathValidationFailureReason.INVALID_NAME_CONSTRAINTS;
	    }
	    else if(PathValidationFailureReason.INVALID_BASIC_CONSTRAINTS.toString().equals(inPathValidationFailureReason))
	    {
	    	retPathValidationFailureReason = PathValidationFailureReason.INVALID_BASIC_CONSTRAINTS;
	    }
	    else if(PathValidationFailureReason.MISSING_BASIC_CONSTRAINTS.toString().equals(inPathValidationFailureReason))
	    {
	        retPathValidationFailureReason = PathValidationFailureReason.MISSING_BASIC_CONSTRAINTS;
	    }
	    else if(PathValidationFailureReason.INVALID_POLICY_CONSTRAINTS.toString().equals(inPathValidationFailureReason))
	    {
	    	retPathValidationFailureReason = PathValidationFailureReason.INVALID_POLICY_CONSTRAINTS;
	    }
	    else if(PathValidationFailureReason.INVALID_POLICY_MAPPINGS.toString().equals(inPathValidationFailureReason))
	    {
	    	retPathValidationFailureReason = PathValidationFailureReason.INVALID_POLICY_MAPPINGS;
	    }
	    else if(PathValidationFailureReason.UNSUPPORTED_CRITICAL_EXTENSION.toString().equals(inPathValidationFailureReason))
	    {
	    	retPathValidationFailureReason = PathValidationFailureReason.UNSUPPORTED_CRITICAL_EXTENSION;
	    }
	    else if(PathValidationFailureReason.INVALID_KEY_USAGE.toString().equals(inPathValidationFailureReason))
	    {
	    	retPathValidationFailureReason = PathValidationFailureReason.INVALID_KEY_USAGE;
	    }
	    else if(PathValidationFailureReason.PATH_LEN_CONSTRAINT_NOT_SATISFIED.toString().equals(inPathValidationFailureReason))
	    {
	        retPathValidationFailureReason = PathValidationFailureReason.PATH_LEN_CONSTRAINT_NOT_SATISFIED;
	    }
	    else if(PathValidationFailureReason.INCORRECT_SIGNATURE.toString().equals(inPathValidationFailureReason))
	    {
	        retPathValidationFailureReason = PathValidationFailureReason.INCORRECT_SIGNATURE;
	    }
	    else if(PathValidationFailureReason.UNKNOWN_REASON.toString().equals(inPathValidationFailureReason))
	    {
	        retPathValidationFailureReason = PathValidationFailureReason.UNKNOWN_REASON;
	    }
	    else if(PathValidationFailureReason.PATH_NOT_TRUSTED.toString().equals(inPathValidationFailureReason))
	    {	    	
	        retPathValidationFailureReason = PathValidationFailureReason.PATH_NOT_TRUSTED;
	    }
	    else if(PathValidationFailureReason.NO_FAILURE.toString().equals(inPathValidationFailureReason))
	    {
	        retPathValidationFailureReason = PathValidationFailureReason.NO_FAILURE;
	    }
	    else if(PathValidationFailureReason.IDENTRUS_SIGNING_COMPLIANCE_FAILED.toString().equals(inPathValidationFailureReason))
	    {
	        retPathValidationFailureReason = PathValidationFailureReason.IDENTRUS_SIGNING_COMPLIANCE_FAILED;
	    }
	    else if(PathValidationFailureReason.IDENTRUS_OCSP_COMPLIANCE_FAILED.toString().equals(inPathValidationFailureReason)){
	    	retPathValidationFailureReason = PathValidationFailureReason.IDENTRUS_OCSP_COMPLIANCE_FAILED;
	    }
	    
	    // Callers must handle null, since no default constant is substituted.
	    return retPathValidationFailureReason;
	}
}
