/*
 * Hands out signing credentials through one shared instance: PKI credentials read from a keystore,
 * and HSM credentials built from registered HSM profiles. getCredential checks the alias and
 * resolver, gets that resolver's keystore and key manager from the KeyStoreService supplied by
 * ReferenceProvider, and confirms the alias has a certificate. It then wraps the private key and
 * certificate chain into a KeystoreCredential. HSM profiles sit in a synchronized map keyed by
 * alias, so a profile must be added with addHSMProfile before getHSMCredential(alias) can find it.
 * The credential itself is built inside TransactionUtil.execute.
 */
package com.adobe.fd.signatures;

import com.adobe.fd.signatures.client.types.exceptions.CredentialNotFoundException;
import com.adobe.fd.signatures.client.types.exceptions.InvalidArgumentException;
import com.adobe.fd.signatures.hsm.HSMCredential;
import com.adobe.fd.signatures.hsm.api.HSMCredentialProvider;
import com.adobe.fd.signatures.hsm.api.HSMCredentialProviderImpl;
import com.adobe.fd.signatures.hsm.internal.transaction.util.TransactionUtil;
import com.adobe.fd.signatures.impl.ReferenceProvider;
import com.adobe.fd.signatures.pki.client.CertificateInfo;
import com.adobe.fd.signatures.pki.client.spi.PKICredential;
import com.adobe.fd.signatures.truststore.businessobject.HSMProfileBO;
import com.adobe.granite.keystore.KeyStoreService;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.X509KeyManager;

import org.apache.sling.api.resource.ResourceResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CredentialProviderService {

    /**
     * Created eagerly when the class loads; with the private constructor, getInstance is the only
     * way callers reach it, so every caller shares the same profile map.
     */
    private static CredentialProviderService credentialProvider = new CredentialProviderService();

    private static final Logger LOGGER = LoggerFactory
            .getLogger(CredentialProviderService.class);

    /**
     * The synchronized wrapper serializes single get, put and remove calls from threads sharing
     * the singleton, but a get followed by a put is not atomic; HashMap also accepts a null alias
     * as a key.
     */
    private Map<String, HSMProfileBO> hsmProfiles = Collections.synchronizedMap(new HashMap<String, HSMProfileBO>());

    private CredentialProviderService() {
    }

    /**
     * @param alias
     *            Key store alias for the credential .
     * @param resourceResolver
     * @return PKICredential
     * @throws InvalidArgumentException
     *             , CredentialNotFoundException
     */
    public PKICredential getCredential(String alias, ResourceResolver resourceResolver)
            throws InvalidArgumentException, CredentialNotFoundException {

        // Only null and the empty string are rejected; a whitespace-only alias such as " " passes
        // and fails later at the keystore lookup.
        if (alias == null || alias.equals(""))
        {
            LOGGER.debug("Alias is blank or null");
            throw new InvalidArgumentException(
                    "Alias can't be blank or null");
        }

        if (resourceResolver == null) {
            LOGGER.debug("ResourceResolver is null");
            throw new InvalidArgumentException(
                    "ResourceResolver can't be null");
        }

        // Keystore and key manager are both fetched per resolver, so the same alias can resolve to
        // different credentials for different resolver users.
        KeyStoreService keyService = ReferenceProvider.getInstance().getKeyService();

        KeyStore keyStore = keyService.getKeyStore(resourceResolver);
        X509KeyManager keyManager = (X509KeyManager) keyService
                .getKeyManager(resourceResolver);

        if (LOGGER.isDebugEnabled()) {
            LOGGER
                    .debug("ResourceResolver.getUserID "
                            + resourceResolver.getUserID());
            LOGGER.debug("Credential Alias " + alias);
        }

        try {
            // A missing alias is reported here as CredentialNotFoundException; an alias whose
            // entry is a certificate but not a key entry passes this check, and KeystoreCredential
            // then leaves it uninitialized.
            if (keyStore.getCertificate(alias) == null) {
                LOGGER.debug("Alias " + alias + " not found in keystore");
                throw new CredentialNotFoundException("Alias " + alias
                        + " not found in keystore");
            }

            PKICredential pkiCred = createCredential(alias, keyStore, keyManager);

            return pkiCred;

        } catch (KeyStoreException e) {
            // KeyStoreException from the lookup or from building the credential is wrapped, so
            // callers only need to handle the two declared exceptions.
            LOGGER.debug("error while fetching credentials from Keystore:->",
                    e);
            throw new CredentialNotFoundException(
                    "error while fetching credentials from Keystore:->", e);
        }

    }

    /**
     * @param alias
     * @param keyStore
     * @param keyManager
     * @return PKICredential
     * @throws CredentialNotFoundException, KeyStoreException
     */
    private PKICredential createCredential(final String alias,
            final KeyStore keyStore, final X509KeyManager keyManager)
            throws CredentialNotFoundException, KeyStoreException {

        return (new KeystoreCredential(alias, keyStore, keyManager));
    }

    /**
     * Creates the credential from keystore information
     */
    private class KeystoreCredential extends PKICredential {
        KeystoreCredential(final String alias, final KeyStore keyStore,
                final X509KeyManager keyManager) throws KeyStoreException,
                CredentialNotFoundException {

            // The private key and chain come from the key manager, while the provider name passed
            // to initialize comes from the keystore.
            if (keyStore.isKeyEntry(alias)) {
                final PrivateKey pk = keyManager.getPrivateKey(alias);
                final Certificate[] certchain = keyManager.getCertificateChain(alias);

                // This rejects null and empty chains, which guarantees that certInfoChain[0]
                // exists when initialize is called below.
                if (certchain == null || certchain.length == 0) {
                    throw new CredentialNotFoundException(
                            "No CertificateChain is found for alias " + alias);
                } else {
                    LOGGER.debug("certificate chain for the alias " + alias);
                    final CertificateInfo[] certInfoChain = new CertificateInfo[certchain.length];
                    for (int j = 0; j < certchain.length; j++) {
                        // Every chain entry is cast to X509Certificate, so a non-X.509 certificate
                        // would raise ClassCastException.
                        certInfoChain[j] = new CertificateInfo(
                                (X509Certificate) certchain[j]);
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug("certificate " + (j + 1) + certInfoChain[j].getAlias());
                        }
                    }
                    // Element 0 becomes the signer certificate, so the key manager's chain order
                    // decides who signs: for [leaf, intermediate, root], the leaf signs and the
                    // whole array is passed as the chain.
                    super.initialize(certInfoChain[0], certInfoChain, pk,
                            keyStore.getProvider().getName());
                }

            }

        }

    }

    public static CredentialProviderService getInstance() {
        return credentialProvider;
    }

    /**
     * @param alias
     * @return HSM Profile
     */
    public HSMProfileBO getHSMProfile(String alias) {
        return hsmProfiles.get(alias);
    }

    /**
     * @param alias
     * @param hsmProfileBO
     */
    public void addHSMProfile(String alias, HSMProfileBO hsmProfileBO) {
         hsmProfiles.put(alias, hsmProfileBO);
    }

    /**
     * @param alias
     * @return HSMProfileBO
     */
    public HSMProfileBO removeHSMProfile(String alias) {
        return hsmProfiles.remove(alias);
    }

    /**
     * @param alias
     * @return HSM Credential
     * @throws Exception
     */
    public HSMCredential getHSMCredential(String alias) throws Exception {

        // An alias with no registered profile yields null, and that null is passed on to the
        // overload unchanged.
        HSMProfileBO hsmProfile = hsmProfiles.get(alias);

        return getHSMCredential(hsmProfile);
    }

    public HSMCredential getHSMCredential(HSMProfileBO hsmProfile) throws Exception {

        try {

            // This final copy is what lets the anonymous Callable capture the profile.
            final HSMProfileBO profileBO = hsmProfile;
            HSMCredential hsmCred = (HSMCredential)TransactionUtil.execute
                    (new Callable<HSMCredential>(){
                        public HSMCredential call() throws Exception {
                            HSMCredential hsmCred = null;
                            // A new provider is created on every call, so no provider state
                            // carries over between credential requests.
                            HSMCredentialProvider hsmCredentialProvider = new HSMCredentialProviderImpl();
                            hsmCred = hsmCredentialProvider.getHSMCredential(profileBO);
                            return hsmCred;
                        }
                    });

            return hsmCred;

        } catch (Exception ex) {
            // The exception is logged at info level and rethrown unchanged, so callers see the
            // original type.
            LOGGER.info("Exception in toPSWithSMT", ex);
            throw ex;
        }
    }
}
