/*
 * Stand-in for the output service's PDF options; the code sets none.
 */
package com.adobe.fd.output.api;

public class PDFOutputOptions {
}
