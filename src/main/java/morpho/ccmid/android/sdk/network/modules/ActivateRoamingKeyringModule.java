/*
 * Activates a roaming keyring for a registration transaction. It derives and encrypts the keys the
 * server needs, posts them as the roam-keyring event, then stores what the server returns for
 * later offline use. buildRequestBody starts from the base event body and adds a fresh app key
 * salt and verifier, the encrypted unlock key, the encrypted transcipher-key hash and the app
 * instance id, all through the request's CryptoContext. execute computes the enhanced-encryption
 * flag once and uses it for both the body and the saved account setting. On a 2xx reply it returns
 * extras holding any enrolment data and the unique id.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.responses.EnrolmentData;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.android.sdk.storage.OfflineAuthenticationHolder;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.android.sdk.util.SP800SecureRandomHelper;
import morpho.ccmid.android.sdk.util.VersionUtils;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidNetworkException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.api.network.SRPUtil;
import morpho.ccmid.sdk.data.RegistrationTransaction;
import morpho.ccmid.utils.HashUtil;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivateRoamingKeyringModule extends GenericNetworkModule<Bundle> {

    private static final String logTag = "ActivateRoamingKeyringModule";

    public ActivateRoamingKeyringModule(Context applicationContext) {
        super(NetworkRequest.ACTIVATE_ROAMING_KEYRING, NetworkEngine.getInstance(applicationContext)
                .getSyncHttpClientCcmid());
    }

    public Bundle execute(NetworkParameter parameter) throws CcmidException {
        try {
            Context context = parameter.getContext();
            CryptoContext cryptoContext = parameter.getCryptoContext();
            Bundle applicationBundle = parameter.getBundle();
            NetworkEvent event = NetworkEvent.ROAM_KEYRING;

            RegistrationTransaction transaction = (RegistrationTransaction) parameter.getTransaction();

            String subUrl = buildEndpointUrl(context, cryptoContext.getServerUrl());
            String url = buildEventUrl(cryptoContext.getServerUrl(), subUrl, transaction.getId(), "events", event, context);

            // Defaults to false when the keyring policy has no enhanced-security section. The same
            // value decides how the unlock key is wrapped and what is saved on success, so the two
            // always agree.
            boolean isEnhancedKeyEncryption = false;
            if (transaction.getKeyring().getPolicy().getEnhancedSecurity() != null)
                isEnhancedKeyEncryption = transaction.getKeyring().getPolicy().getEnhancedSecurity().isEnhancedKeyEncryption();

            // Inside buildRequestBody, the transaction's transcipher key is hashed with the
            // bundle's authentication data.
            JSONObject requestBody = buildRequestBody(parameter, transaction.getTranscipherKey(), isEnhancedKeyEncryption, event);

            // Add the unique id to the request body
            if (applicationBundle.containsKey("UNIQUE_ID") && applicationBundle.getString("UNIQUE_ID") != null) {
                try {
                    requestBody.put("UNIQUE_ID", applicationBundle.getString(("UNIQUE_ID")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            postJson(context, logTag, url, requestBody);

            Bundle extras = new Bundle();

            int statusCode = getStatusCode();
            JSONObject json = getResponseJson();

            if (statusCode / 100 == 2) {

                // The flag is saved on every success, so a missing enhanced-security section
                // stores false for this keyring.
                AccountSettingsDAO.getInstance().setEnhancedKeyEncryption(context, transaction.getKeyring().getId(), isEnhancedKeyEncryption);

                // EnrolmentData is attached only when at least one of the three fields is present
                // with a non-null value; a reply holding none of them returns extras without
                // ENROLMENT_DATA.
                if ((json.has("encryptedTemplate") && !json.isNull("encryptedTemplate")) ||
                        (json.has("zkAppKeySalt") && !json.isNull("zkAppKeySalt")) ||
                        (json.has("encryptedMRZ") && !json.isNull("encryptedMRZ"))) {
                    extras.putParcelable("ENROLMENT_DATA", new EnrolmentData(json));
                }
                if (json.has("encryptedPinSalt")) {
                    byte[] encryptedPinSalt = Base64.decodeBase64(json.getString("encryptedPinSalt").getBytes());
                    // The salt arrives Base64 encoded and encrypted. It is decrypted with the
                    // session crypto context, which is passed whether the server supports the
                    // SHA-256 device-auth functionality, and the result is stored against the
                    // keyring id.
                    byte[] pinSalt = cryptoContext.decryptData(encryptedPinSalt, VersionUtils.serverSupportsFunctionality(context, cryptoContext.getServerUrl(), VersionUtils.ServerFunctionality.DEVICE_AUTH_SHA256));

                    OfflineAuthenticationHolder offlineAuthenticationHolder = OfflineAuthenticationHolder.getInstance(context);
                    offlineAuthenticationHolder.savePinSaltData(pinSalt, transaction.getKeyring().getId());
                }

                // Runs on every success, after any PIN salt has been saved.
                saveOfflineAuthData(context, cryptoContext, transaction.getKeyring().getId());

                if (applicationBundle.containsKey("UNIQUE_ID") && applicationBundle.getString("UNIQUE_ID") != null) {
                    // The caller's unique id is copied into the returned extras only when it is
                    // present and non-null.
                    extras.putString("UNIQUE_ID", applicationBundle.getString("UNIQUE_ID"));
                }

                return extras;
            } else {
                handleFailure(cryptoContext, getStatusCode(), getException(), getResponseJson());
                return null;
            }
        } catch (IOException e) {
            throw new CcmidNetworkException("Unable to get data from remote server", e);
        } catch (CcmidException e) {
            // CcmidExceptions from buildRequestBody and handleFailure pass through unchanged.
            throw e;
        } catch (Exception e) {
            // Anything else becomes a validation failure. Only IOException becomes a network exception.
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
    }

    @Override
    protected String buildEndpointUrl(Context context, String serverUrl){
        String enforcedApiVersion = AccountSettingsDAO.getInstance().getEnforcedApiVersion(context, serverUrl);
        return buildUrl("api/{version}/transactions/registrations", enforcedApiVersion);
    }

    /**
     * Extends the base event body with the roaming key material. Every value is encrypted with
     * cryptoContext and Base64 encoded before it is put, except zkAppKeySalt and appInstanceId,
     * which are Base64 only. A missing KEYRING_ID throws IllegalArgumentException; it is not
     * caught here and, when called from execute, ends up as a
     * CcmidRequestValidationFailureException.
     */
    protected JSONObject buildRequestBody(NetworkParameter parameter, byte[] transcipherKey, boolean isEnhancedKeyEncryption, NetworkEvent event) throws SecurityException, CcmidException {
        Context context = parameter.getContext();
        CryptoContext cryptoContext = parameter.getCryptoContext();
        Bundle applicationBundle = parameter.getBundle();



        JSONObject jsonData = this.buildRequestBody(event, applicationBundle);

        try {
            byte[] authenticationData = applicationBundle.getByteArray("AUTHENTICATION_DATA");
            byte[] tk = TidTkHolder.getInstance(context).getTk().getBytes();
            // The terminal id is looked up per server URL, while the terminal key is a single
            // value.
            byte[] tid = TidTkHolder.getInstance(context).getTid(cryptoContext.getServerUrl()).getBytes();
            String keyringId = applicationBundle.getString("KEYRING_ID");
            if (keyringId == null) {
                throw new IllegalArgumentException("Keyring can't be null");
            }

            if (authenticationData == null) {
                // Without AUTHENTICATION_DATA in the bundle, a fixed literal is hashed with the
                // transcipher key instead.
                authenticationData = "12345678".getBytes();
            }


            String verifierSecret;
            // A secret stored in terminal preferences takes precedence over the one held by the
            // crypto context.
            if (CcmidTerminalPrefs.getInstance(context).hasSrpKey()) {
                verifierSecret = CcmidTerminalPrefs.getInstance(context).getSrpKey();
            } else {
                verifierSecret = cryptoContext.getSrpKey();
            }

            MessageDigest digest = SRPUtil.getMessageDigest();

            // A new random salt is drawn on each call, so repeated activations send different
            // verifiers.
            byte[] zkAppKeySalt = SP800SecureRandomHelper.generateRandomBytes();
            jsonData.put("zkAppKeySalt", new String(Base64.encodeBase64(zkAppKeySalt)));

            // The verifier is computed from the keyring id bytes, the terminal key, the salt and
            // the verifier secret, then converted to an unsigned byte array. It is converted once
            // more just before encryption.
            byte[] hashedZkAppKey = SRPUtil.asUnsignedByteArray(SRPUtil.computeVerifier(digest, keyringId.getBytes(),
                    tk, zkAppKeySalt, verifierSecret));

            byte[] zkAppKeyEncrypt = cryptoContext.encryptData(SRPUtil.asUnsignedByteArray(hashedZkAppKey), keyDerivationEnabled);
            jsonData.put("encryptedZkAppKey", new String(Base64.encodeBase64(zkAppKeyEncrypt)));

            // The unlock key is a digest of the terminal key and the crypto context password.
            byte[] unlockKey = HashUtil.digest(tk, cryptoContext.getPassword());
            if (isEnhancedKeyEncryption) { //If we are enrolling with enhanced security (SRP keyring) use the precedent SRP context.
                if (cryptoContext.getPrecedentSRPContext() != null) {
                    // With enhanced encryption and a precedent SRP context, the unlock key is
                    // first encrypted under that context and then under the current one below.
                    // With no precedent context, it is encrypted only once.
                    unlockKey = cryptoContext.getPrecedentSRPContext().encryptData(unlockKey, keyDerivationEnabled);
                }
            }

            byte[] unlockKeyEncrypt = cryptoContext.encryptData(unlockKey, keyDerivationEnabled);
            jsonData.put("encryptedUnlockKey", new String(Base64.encodeBase64(unlockKeyEncrypt)));

            // Only the hash of the transcipher key and the authentication data is sent, and it is
            // encrypted; the key itself never goes into the body.
            byte[] hash = HashUtil.digest(transcipherKey, authenticationData);
            byte[] myEncrytData = cryptoContext.encryptData(hash, keyDerivationEnabled);
            jsonData.put("encryptedTranscipherKey", new String(Base64.encodeBase64(myEncrytData)));

            byte[] encryptedTid = cryptoContext.encryptData(tid, keyDerivationEnabled);
            jsonData.put("encryptedAppInstanceId", new String(Base64.encodeBase64(encryptedTid)));

            // The terminal id is sent twice: once encrypted and once in plain Base64.
            jsonData.put("appInstanceId", new String(Base64.encodeBase64(tid)));

        } catch (NoSuchAlgorithmException e) {
            String msg = "Unable to instanciate algorithm";
            throw new  CcmidServiceException(msg, e);
        } catch (JSONException e) {
            String msg = "Unable to parse server response";
            throw new CcmidRequestValidationFailureException(msg, e);
        } catch (GeneralSecurityException e) {
            String msg = "Unable to secure data";
            throw new CcmidServiceException(msg, e);
        }

        return jsonData;
    }
}
