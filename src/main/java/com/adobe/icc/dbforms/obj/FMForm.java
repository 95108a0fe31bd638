/*
 * Represents an XDP form stored outside the module tree as an external node. Its name,
 * description, last-modified date and original-rendition bytes map to JCR properties under
 * jcr:content. JsonTypeInfo writes the concrete class name into an "@class" property, so JSON
 * deserialization can restore the exact type. Unlike DAMImage, it is not a DataModule, reads its
 * name from metadata, and returns its bytes unencoded.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Node;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.Date;

/**
 * FMForm which represents master design constraints for modifying PrintForms are reference also used for Dynamic Forms
 *
 */
@Node(external = true)
@JsonTypeInfo(use=JsonTypeInfo.Id.CLASS, include=JsonTypeInfo.As.PROPERTY, property="@class") 
public class FMForm implements Serializable
{
    /**
     * Fixed so Java-serialized instances stay readable.
     */
    private static final long serialVersionUID = -5942067423958002710L;
    // id of the FMForm
    @com.adobe.livecycle.content.model.annotation.Field(id=true, optional = false)
    protected String id;
    
    /**
     * Read from the metadata name property, unlike DAMImage, which derives its name from the id.
     */
    @com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName="jcr:content/metadata/name")
    private String name;

    @com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName="jcr:content/metadata/description")
    private String description;

    @com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName="jcr:content/jcr:lastModified")
    private Date lastUpdateDate;

    /**
     * Bound to the original rendition's data property and kept as raw bytes.
     */
    @com.adobe.livecycle.content.model.annotation.Field(jcrPropertyName = "jcr:content/renditions/original/jcr:content/jcr:data")  
    private byte[] xdpBytes;

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Date getLastUpdateDate()
    {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(Date lastModified)
    {
        this.lastUpdateDate = lastModified;
    }
    
    public void setXdpBytes(byte[] xdpBytes)
    {
        this.xdpBytes = xdpBytes;
    }
    
    public byte[] getXdpBytes()
    {
        // Returns the stored array itself, with no encoding and no copy.
        return xdpBytes;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
}
