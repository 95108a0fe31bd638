/**
 * Exports the logging package at version 4.6.0 through bnd's OSGi annotations, with the provide
 * directive set.
 */
@Version("4.6.0")
@Export(optional = "provide:=true")
package com.adobe.pdfg.logging;

import aQute.bnd.annotation.Export;
import aQute.bnd.annotation.Version;
