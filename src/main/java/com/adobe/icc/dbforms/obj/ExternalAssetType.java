/*
 * Maps each kind of external asset to the fully qualified name of its model class: IMAGE to
 * DAMImage and XDP to FMForm.
 */
package com.adobe.icc.dbforms.obj;

public enum ExternalAssetType
{
    IMAGE (DAMImage.class.getName()),
    XDP(FMForm.class.getName());
    
    private ExternalAssetType(String name)
    {
        this.externalType = name;
    }
    
    private final String externalType;
    
    public String externalType()
    {
        // Returns the class name fixed when the constant was created.
        return externalType;
    }
}
