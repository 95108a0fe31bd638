/**
 * Declares OSGi package version 1.0.0 for the batch model types.
 */
@Version("1.0.0")
package com.adobe.fd.ccm.multichannel.batch.api.model;

import org.osgi.annotation.versioning.Version;
