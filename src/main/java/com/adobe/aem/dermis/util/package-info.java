/**
 * Exports this package for OSGi bundles at version 1.0.0.
 */
@Version("1.0.0")
@Export(optional = "provide:=true")
package com.adobe.aem.dermis.util;

import aQute.bnd.annotation.Export;
import aQute.bnd.annotation.Version;
