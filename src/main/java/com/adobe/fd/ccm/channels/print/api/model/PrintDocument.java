package com.adobe.fd.ccm.channels.print.api.model;

import java.io.InputStream;

import javax.annotation.Nonnull;

import org.osgi.annotation.versioning.ProviderType;

/**
 * PrintDocument defines APIs to access a rendered print document
 */
@ProviderType
public interface PrintDocument {

    /**
     * Content of the rendered document as a stream
     */
    @Nonnull
    public InputStream getInputStream();

}
