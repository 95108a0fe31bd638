/*
 * Serializable holder of a file's name, MIME type and content bytes. All three are settable and
 * null until set.
 */
package com.adobe.livecycle.content;

import java.io.Serializable;

/**
 * A file stored in the content repository as a child of a model object.
 */
public class File implements Serializable
{
    private static final long serialVersionUID = 4629087712535126170L;

    private String name;

    private String mimeType;

    private byte[] content;

    public File()
    {
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getMimeType()
    {
        return mimeType;
    }

    public void setMimeType(String mimeType)
    {
        this.mimeType = mimeType;
    }

    public byte[] getContent()
    {
        return content;
    }

    /**
     * The array is stored and returned as given, so later changes by the caller show through.
     */
    public void setContent(byte[] content)
    {
        this.content = content;
    }
}
