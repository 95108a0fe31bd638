package com.adobe.fd.cpdf.api;

import com.adobe.aemfd.docmanager.Document;

import java.util.List;

/**
 * The ConvertPdfService is a service for converting documents to PS/Image formats.
 *
 */
public interface ConvertPdfService {

    /**
     * Converts an input document to an image.
     *
     * @param  inputDocRef
     * @param  opts
     * @return - A list containing entries for every image produced by the operations.
     * @throws ConvertPdfException
     */
    List<Document> toImage(Document inputDocRef, ToImageOptionsSpec opts) throws ConvertPdfException;
    
    /**
     * Converts an input document to Postscript(PS)
     *
     * @param  inputDocRef
     * @param  opts
     * @return  - Document containing the PS
     * @throws ConvertPdfException
     */
    Document toPS(Document inputDocRef, ToPSOptionsSpec opts) throws ConvertPdfException;

}
