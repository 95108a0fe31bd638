package com.adobe.fd.ccm.multichannel.batch.api.factory;

import com.adobe.fd.ccm.multichannel.batch.api.builder.BatchConfigBuilder;
import com.adobe.fd.ccm.multichannel.batch.api.builder.BatchInputBuilder;

/**
 * BatchComponentBuilderFactory interface defines factory operations to get BatchInputBuilder and BatchConfigBuilder objects.
 */
public interface BatchComponentBuilderFactory {
    /**
     * Single entry point for both builders; neither getter declares a checked exception.
     */
    BatchInputBuilder getBatchInputBuilder();
    BatchConfigBuilder getBatchConfigBuilder();
}
