/*
 * Represents a data module whose payload is a standalone file, such as an attachment, rather than
 * a piece embedded in a layout. It holds a file name, MIME type, caption, content type, and the
 * file either as a server path or as in-memory bytes. The Node annotation stores it under
 * modules/contents with DataModule as supertype. Its cut points match DataModule's but are keyed
 * on this class name.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Node;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * ContentDataModules are data module entries that are not embedded into layout without which layout is not complete. Ex: pdf attachment.
 */
@Node(folder = "modules/contents", splitOn = "_default", superType = "com.adobe.icc.dbforms.obj.DataModule")
@XmlType
public class ContentDataModule extends DataModule
{
    /**
     * ATTACHMENT is the only constant, and it is also the field's default.
     */
    public enum ContentType
    {
        ATTACHMENT
    }
    
    /**
     * Fixed so Java-serialized instances stay readable across builds.
     */
    private static final long serialVersionUID = -5156606718450851188L;
    
    //Reference class to be used inside Acr Query 
    public static final String CDM_CLASS = ContentDataModule.class.getName();
    
    //For build tree wrt to CCA entity
    public static final String ASSOCIATION_CUTPOINT =  "/" + CDM_CLASS + "/*" + "|" + "/" + CDM_CLASS + "/ucat/id" + "|" + "/" + CDM_CLASS + "/lcat/id" + "|" + "/" + CDM_CLASS + "/variableList//*";
    
    //The CutPoint to be used to escape the hierarchy
    public static final String HIERARCHY_CUTPOINT = "/" + CDM_CLASS + "//*";
    
  //The cutPoint to fetch the first level containees
    public static final String FIRST_LEVEL_CUTPOINT = "/" + CDM_CLASS + "/*";

    private String fileName;
    
    private MimeType mimeType;
   
    private String caption; 
    
    /**
     * Specify the location of the file being uploaded on the server
     */
    @com.adobe.livecycle.content.model.annotation.Field (shortlived = true)
    private transient  String serverFilePath;
    
    /**
     * Specify content blob if client is not managing the file, Used when we are storing the file
     */
    private byte[] contentBlob;
    
    /**
     * Starts as ATTACHMENT, so new instances have a type without a setter call. Passing null to
     * setContentType clears it.
     */
    private ContentType contentType = ContentType.ATTACHMENT;

    public ContentType getContentType()
    {
        return contentType;
    }

    public void setContentType(ContentType contentType)
    {
        this.contentType = contentType;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public MimeType getMimeType()
    {
        return mimeType;
    }

    public void setMimeType(MimeType mimeType)
    {
        this.mimeType = mimeType;
    }

    public void setCaption(String caption)
    {
        this.caption = caption;
    }

    public String getCaption()
    {
        return caption;
    }

    public String getServerFilePath()
    {
        // The field is Java-transient and marked shortlived, so the path is lost when the object
        // is serialized and is only meaningful for the current upload.
        return serverFilePath;
    }

    public void setServerFilePath(String serverFilePath)
    {
        this.serverFilePath = serverFilePath;
    }

    /**
     * XmlTransient leaves the bytes out of XML binding. The field is not transient, so Java
     * serialization still carries it.
     */
    @XmlTransient
    public byte[] getContentBlob()
    {
        // Returns the stored array itself, so changes by the caller affect this object.
        return contentBlob;
    }

    public void setContentBlob(byte[] contentBlob)
    {
        this.contentBlob = contentBlob;
    }      
}
