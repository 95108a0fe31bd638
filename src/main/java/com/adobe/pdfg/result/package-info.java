/**
 * Exports the result package through bnd annotations at package version 4.6.0, adding the
 * provide:=true directive.
 */
@Version("4.6.0")
@Export(optional = "provide:=true")
package com.adobe.pdfg.result;

import aQute.bnd.annotation.Export;
import aQute.bnd.annotation.Version;
