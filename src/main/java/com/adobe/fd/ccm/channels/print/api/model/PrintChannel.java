package com.adobe.fd.ccm.channels.print.api.model;

import com.adobe.fd.ccm.channels.print.api.exception.PrintChannelException;
import com.adobe.fd.ccm.core.api.model.Channel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.osgi.annotation.versioning.ProviderType;

/**
 * PrintChannel defines APIs to render a print document given {@link PrintChannelRenderOptions}
 */
@ProviderType
public interface PrintChannel extends Channel {

    /**
     * Renders a {@link PrintDocument}
     *
     * @param printChannelRenderOptions
     * @throws PrintChannelException
     */
    @Nonnull
    PrintDocument render(@Nonnull final PrintChannelRenderOptions printChannelRenderOptions) throws PrintChannelException;

    @Nullable
    String getPrefillService();


}
