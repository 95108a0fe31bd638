/*
 * Chainable builder contract where both setters return the builder and build yields a BatchInput
 * pairing template path with JSON array data, or throws BatchException.
 */
package com.adobe.fd.ccm.multichannel.batch.api.builder;

import com.adobe.fd.ccm.multichannel.batch.api.exception.BatchException;
import com.adobe.fd.ccm.multichannel.batch.api.model.BatchInput;

import org.json.JSONArray;

/**
 * BatchInputBuilder interface defines builder operations for BatchInput objects.
 */
public interface BatchInputBuilder {
    BatchInputBuilder setTemplatePath(String path);

    BatchInputBuilder setData(JSONArray data);

    BatchInput build() throws BatchException;
}
