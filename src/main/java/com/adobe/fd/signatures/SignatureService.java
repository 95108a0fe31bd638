/*
 * Declares the PDF signature operations on a PDFDocument: certifying or signing a named field with
 * a PKICredential, verifying one field or the whole document, adding, clearing, removing,
 * modifying and listing signature fields, and applying a document timestamp. Operations that
 * produce a new file take a ByteWriter and PDFSaveOptions for the output. Operations that sign or
 * verify also take a ResourceResolver, matching the per-resolver keystore access used when
 * credentials are built. Failures are reported through the checked exceptions listed in each
 * method's throws clause.
 */
package com.adobe.fd.signatures;

import com.adobe.fd.signatures.client.types.FieldMDPOptionSpec;
import com.adobe.fd.signatures.client.types.MDPPermissions;
import com.adobe.fd.signatures.client.types.PDFDocumentVerificationInfo;
import com.adobe.fd.signatures.client.types.PDFSeedValueOptionSpec;
import com.adobe.fd.signatures.client.types.PDFSignature;
import com.adobe.fd.signatures.client.types.PDFSignatureField;
import com.adobe.fd.signatures.client.types.PDFSignatureFieldProperties;
import com.adobe.fd.signatures.client.types.PDFSignatureVerificationInfo;
import com.adobe.fd.signatures.client.types.PositionRectangle;
import com.adobe.fd.signatures.client.types.VerificationTime;
import com.adobe.fd.signatures.client.types.exceptions.DuplicateSignatureFieldException;
import com.adobe.fd.signatures.client.types.exceptions.InvalidArgumentException;
import com.adobe.fd.signatures.client.types.exceptions.MissingSignatureFieldException;
import com.adobe.fd.signatures.client.types.exceptions.NoCertifyingSignatureException;
import com.adobe.fd.signatures.client.types.exceptions.PDFOperationException;
import com.adobe.fd.signatures.client.types.exceptions.PermissionsException;
import com.adobe.fd.signatures.client.types.exceptions.SignatureFieldNotSignedException;
import com.adobe.fd.signatures.client.types.exceptions.SignatureFieldSignedException;
import com.adobe.fd.signatures.client.types.exceptions.SignatureVerifyException;
import com.adobe.fd.signatures.client.types.exceptions.SignaturesBaseException;
import com.adobe.fd.signatures.client.types.exceptions.SignaturesOtherException;
import com.adobe.fd.signatures.pdf.inputs.DSSPreferences;
import com.adobe.fd.signatures.pdf.inputs.PDFDocumentVersioner;
import com.adobe.fd.signatures.pdf.inputs.PDFSignatureAppearenceOptions;
import com.adobe.fd.signatures.pdf.inputs.ValidationPreferences;
import com.adobe.fd.signatures.pki.client.spi.PKICredential;
import com.adobe.fd.signatures.pki.client.types.common.HashAlgorithm;
import com.adobe.fd.signatures.pki.client.types.common.RevocationCheckStyle;
import com.adobe.internal.io.ByteWriter;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFSaveOptions;

import java.util.List;

import org.apache.sling.api.resource.ResourceResolver;

/**
 * Several operations come in pairs that differ only by a trailing forceWriteUsingPDFDocClone flag.
 */
public interface SignatureService {

    /**
     * Unlike sign, this method also takes a highlight text string, MDPPermissions that fix which
     * later changes the certified document allows, and a timestamp flag. Note that appearance
     * comes before dssPreferences here.
     */
    public boolean certify(
            PDFDocument doc,
            String signatureFieldName,
            PKICredential credential, HashAlgorithm hashAlgorithm,
            String secondaryFieldsLabel, String caption, String locationCaption,
            String highlightTextString,
            MDPPermissions permissions,
            PDFSignatureAppearenceOptions appearance,
            boolean includeTimeStamp,
            DSSPreferences dssPreferences,
            ByteWriter outputWriter,
            PDFSaveOptions saveOptions,
            ResourceResolver resourceResolver)
            throws SignaturesBaseException ;

    /**
     * This overload adds the trailing forceWriteUsingPDFDocClone flag, and the timestamp flag is
     * named packageTimeStamped here instead of includeTimeStamp; otherwise the parameters match
     * the overload above in the same order.
     */
    public boolean certify(
            PDFDocument doc,
            String signatureFieldName,
            PKICredential credential, HashAlgorithm hashAlgorithm,
            String secondaryFieldsLabel, String caption, String locationCaption,
            String highlightTextString,
            MDPPermissions permissions,
            PDFSignatureAppearenceOptions appearance,
            boolean packageTimeStamped,
            DSSPreferences dssPreferences,
            ByteWriter outputWriter,
            PDFSaveOptions saveOptions,
            ResourceResolver resourceResolver,
            boolean forceWriteUsingPDFDocClone )
            throws SignaturesBaseException;

    /**
     * This method takes no MDPPermissions, highlight text or timestamp flag, and dssPreferences
     * comes before appearance, the reverse of certify. Check the argument order when switching a
     * call between the two.
     */
    public boolean sign(
            PDFDocument doc,
            String signatureFieldName,
            PKICredential credential, HashAlgorithm hashAlgorithm,
            String secondaryFieldsLabel, String caption, String locationCaption,
            DSSPreferences dssPreferences,
            PDFSignatureAppearenceOptions appearance,
            ByteWriter outputWriter,
            PDFSaveOptions saveOptions,
            ResourceResolver resourceResolver)
    throws SignaturesBaseException;

    /**
     * This is the same as the sign overload above plus the trailing forceWriteUsingPDFDocClone
     * flag.
     */
    public boolean sign(
            PDFDocument doc,
            String signatureFieldName,
            PKICredential credential, HashAlgorithm hashAlgorithm,
            String secondaryFieldsLabel, String caption, String locationCaption,
            DSSPreferences dssPreferences,
            PDFSignatureAppearenceOptions appearance,
            ByteWriter outputWriter,
            PDFSaveOptions saveOptions,
            ResourceResolver resourceResolver,
            boolean forceWriteUsingPDFDocClone)
    throws SignaturesBaseException;


    /**
     * Checks the single field named by signatureFieldName; revocationCheckStyle, verificationTime
     * and validationPreferences together control how the signature is validated, and the outcome
     * comes back as a PDFSignatureVerificationInfo.
     */
    public PDFSignatureVerificationInfo verify(
            PDFDocument doc,
            String signatureFieldName,
            RevocationCheckStyle revocationCheckStyle,
            VerificationTime verificationTime,
            ValidationPreferences validationPreferences,
            ResourceResolver resourceResolver)
            throws SignaturesBaseException;

    /**
     * Adds a visible field at pageNo and position; pageNo is a boxed Integer, and
     * DuplicateSignatureFieldException is among the declared failures when adding a new field
     * name.
     */
    public void addSignatureField(
            PDFDocument doc,
            String newSignatureFieldName, Integer pageNo, PositionRectangle position,
            FieldMDPOptionSpec fieldMdp,
            PDFSeedValueOptionSpec seedValueOptions)
            throws PDFOperationException, PermissionsException,
            InvalidArgumentException, DuplicateSignatureFieldException, SignaturesBaseException;

    /**
     * This is the invisible counterpart of addSignatureField, with no page or position parameters
     * but the same field MDP and seed value options.
     */
    public void addInvisibleSignatureField(
            PDFDocument doc,
            String newSignatureFieldName,
            FieldMDPOptionSpec fieldMdp,
            PDFSeedValueOptionSpec seedValueOptions)
            throws PDFOperationException, PermissionsException,
            InvalidArgumentException, DuplicateSignatureFieldException,
            SignaturesOtherException, SignaturesBaseException;



    /**
     * Unlike removeSignatureField, this method does not declare SignatureFieldSignedException, so
     * clearing is the operation declared for a field that may already hold a signature.
     */
    public void clearSignatureField(
            PDFDocument doc,
            String signatureFieldName)
            throws PDFOperationException, PermissionsException,
            InvalidArgumentException, MissingSignatureFieldException,
            SignaturesOtherException;

    /**
     * NoCertifyingSignatureException is declared for a document that lacks a certifying signature,
     * so callers must handle that case rather than expect null.
     */
    public PDFSignatureField getCertifyingSignatureField(
            PDFDocument doc)
            throws PDFOperationException, InvalidArgumentException,
            NoCertifyingSignatureException, PermissionsException,
            SignaturesOtherException;

    /**
     * The two declared exceptions separate the failure cases: MissingSignatureFieldException when
     * the field does not exist, and SignatureFieldNotSignedException when it exists but is
     * unsigned.
     */
    public PDFSignature getSignature(
            PDFDocument doc, String signatureFieldName)
            throws PDFOperationException, PermissionsException,
            InvalidArgumentException, MissingSignatureFieldException,
            SignatureFieldNotSignedException, SignaturesOtherException;

    /**
     * SignatureFieldSignedException is declared here, so removing a field can fail when that field
     * is signed; use clearSignatureField first in that case.
     */
    public void removeSignatureField(
            PDFDocument doc,
            String signatureFieldName)
            throws PDFOperationException, PermissionsException,
            InvalidArgumentException, MissingSignatureFieldException,
            SignaturesOtherException, SignatureFieldSignedException;

    /**
     * Takes only the document and returns its fields as a list, with no resolver and no output
     * writer, so it reads without saving.
     */
    public List<PDFSignatureField> getSignatureFieldList(
            PDFDocument doc)
            throws PDFOperationException, InvalidArgumentException,
            PermissionsException, SignaturesOtherException;

    /**
     * Changes an existing field through PDFSignatureFieldProperties; like removal, it declares
     * SignatureFieldSignedException for fields that already carry a signature.
     */
    public void modifySignatureField(
            PDFDocument doc,
            String existingSignatureFieldName,
            PDFSignatureFieldProperties signatureFieldProperties)
            throws InvalidArgumentException, PDFOperationException,
            PermissionsException, MissingSignatureFieldException,
            SignatureFieldSignedException, SignaturesOtherException, SignaturesBaseException;

    /**
     * This takes the same checking inputs as verify but no field name, and returns one
     * PDFDocumentVerificationInfo for the whole document.
     */
    public PDFDocumentVerificationInfo verifyDocument(
            PDFDocument documentToVerify,
            RevocationCheckStyle revocationCheckStyle,
            VerificationTime verificationTime,
            ValidationPreferences validationPreferences,
            ResourceResolver resourceResolver)
    throws SignaturesBaseException;

    /**
     * No credential parameter is taken here, and a PDFDocumentVersioner is passed alongside the
     * output writer and save options. Verification-related exceptions are declared, so this call
     * involves validation as well as writing.
     */
    public void applyDocumentTimeStamp(
            PDFDocument doc,
            VerificationTime verificationTime,
            ValidationPreferences validationPreferences,
            ByteWriter outputWriter,
            PDFSaveOptions saveOptions,
            ResourceResolver resourceResolver, PDFDocumentVersioner pdfDocumentVersioner)
            throws PDFOperationException, InvalidArgumentException,
            MissingSignatureFieldException, SignatureFieldNotSignedException,
            SignatureVerifyException, PermissionsException,
            SignaturesOtherException;
}
