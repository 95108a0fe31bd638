/*
 * Lists the two orders for revocation checking, OCSP first or CRL first, and parses them back from
 * text.
 */
package com.adobe.fd.signatures.pki.client.types.common;

public enum RevocationCheckOrder
{
	OCSPFirst("OCSPFirst"), CRLFirst("CRLFirst");
	
	private String desc;

  private RevocationCheckOrder(String string) {
  	this.desc = string;
  }
  
  @Override
  public String toString() {
  	return desc;
  }
  
  public static RevocationCheckOrder getValueFromString(final String inRevocationCheckOrder)
	{		
    for (RevocationCheckOrder revCheckOrder : RevocationCheckOrder.values()) 
    {
    	if(revCheckOrder.toString().equalsIgnoreCase(inRevocationCheckOrder))
    	{
    		return revCheckOrder;
    	}
    }
    
    // Unmatched or null input defaults to OCSPFirst. Matching ignores case, so "crlfirst" gives
    // CRLFirst.
    return RevocationCheckOrder.OCSPFirst;
	}
}
