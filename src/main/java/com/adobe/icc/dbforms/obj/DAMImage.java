/*
 * Presents an image stored outside the module tree as a DataModule. Its fields map to JCR
 * properties under jcr:content, covering format, MIME type, size, last-modified date and the
 * original rendition's bytes. The name is always derived from the id, and setName is ignored.
 * State is fixed at STATE_MODIFIED and setState is ignored. getImageBlob returns Base64-encoded
 * bytes, while setImageBlob stores whatever it is given.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.icc.dbforms.util.ACMUtil;
import com.adobe.icc.dbforms.util.DBConstants;
import com.adobe.idp.common.util.Base64;
import com.adobe.livecycle.content.model.annotation.Node;

import java.util.Date;

/**
 * Marked as an external node, in the same way as FMForm.
 */
@Node(external=true)
public class DAMImage extends DataModule
{
    // id of the DAMImage object
    @com.adobe.livecycle.content.model.annotation.Field(id=true, optional = false)
    protected String id;
   
    /*
     * We dont really use in JCR, its an temp variable Field to keep 
     * name as id as they could be duplicates
     */
    @com.adobe.livecycle.content.model.annotation.Field(shortlived = true)
    private String name;
    
    /**
     * jcrPropertyName binds the field to a nested property path below the image node instead of a
     * property named after the field.
     */
    @com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName="jcr:content/metadata/dam:Fileformat")
    private String fileFormat;
    
    @com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName="jcr:content/metadata/dam:MIMEtype")
    private String mimeType;
    
    /**
     * A primitive long, so it reads as 0 when the property was never set.
     */
    @com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName="jcr:content/metadata/dam:size")
    private long size;
    
    @com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName="jcr:content/jcr:lastModified")
    private Date lastUpdateDate;
    
    @com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName="jcr:content/renditions/original/jcr:content/jcr:data")
    private byte[] imageBlob;
    
    
    public DAMImage()
    {
        
    }

    /**
     * Fills only metadata; id and imageBlob stay null until set.
     */
    public DAMImage(String fileFormat, String mimeType, long size, Date lastModified)
    {
        this.fileFormat = fileFormat;
        this.mimeType = mimeType;
        this.size = size;
        this.lastUpdateDate = lastModified;
    }
    
    @Override
    public void setId(String id)
    {
        // Writes this class's own protected id field, which getName also reads.
        this.id=id;
    }

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public String getName()
    {
        // Recomputed from id on every call; the name field is never read in this class.
        return ACMUtil.getNameFromId(id);
    }

    /**
     * Intentionally empty, so the reported name always follows the id.
     */
    @Override
    public void setName(String name)
    {
        
    }
    
    public String getFileFormat()
    {
        return fileFormat;
    }
    
    public void setFileFormat(String fileFormat)
    {
        this.fileFormat = fileFormat;
    }

    public String getMimeType()
    {
        return mimeType;
    }

    public void setMimeType(String mimeType)
    {
        this.mimeType = mimeType;
    }

    public long getSize()
    {
        return size;
    }

    public void setSize(long size)
    {
        this.size = size;
    }
    
    @Override
    public Date getLastUpdateDate()
    {
        return lastUpdateDate;
    }

    @Override
    public void setLastUpdateDate(Date lastModified)
    {
        this.lastUpdateDate = lastModified;
    }
    
    public void setImageBlob(byte[] imageBlob)
    {
        this.imageBlob = imageBlob;
    }

    public byte[] getImageBlob()
    {
        // Encodes on every call. Example: raw bytes set through setImageBlob come back as their
        // Base64 text bytes. Passing that result back into setImageBlob stores the encoded form.
        if(imageBlob!= null)
        {
            return Base64.encode(imageBlob);
        }
        // Reached only when imageBlob is null, so it returns null.
        return imageBlob;
    }
    
    // DAM images always report the same fixed state
    @Override
    public int getState()
    {
        return DBConstants.STATE_MODIFIED;
    }
    
    @Override
    public void setState(int state) {
       //No-Implementation required as the states are not maintained for DAM images
    }
}
