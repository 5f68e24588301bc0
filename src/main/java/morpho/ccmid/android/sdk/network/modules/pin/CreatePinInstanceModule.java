/*
 * Registers a PIN for a keyring during a registration transaction by posting a CREATE_PIN_SRP
 * event to the registrations endpoint. buildRequestBody adds four Base64 fields to the base event
 * body: a fresh random salt, an encrypted verifier built from the keyring id, authentication data,
 * salt and SRP password, and two encrypted keys derived from the authentication data. It also
 * stores the salt locally and records the last encrypted app key in a static field. sendRequest
 * posts this body. On a 2xx status it returns accepted enrolment data and saves offline
 * authentication data; other statuses go to handleFailure.
 */
package morpho.ccmid.android.sdk.network.modules.pin;

import android.content.Context;
import android.os.Bundle;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.responses.EnrolmentData;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.android.sdk.storage.OfflineAuthenticationHolder;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.android.sdk.util.SP800SecureRandomHelper;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.api.network.SRPUtil;
import morpho.ccmid.sdk.data.RegistrationTransaction;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.utils.HashUtil;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public class CreatePinInstanceModule extends GenericNetworkModule<Bundle> {

    private static final String TAG = "CreatePinInstanceModule";

    public CreatePinInstanceModule(final Context context) {
        super(NetworkRequest.CREATE_PIN_SRP, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    /**
     * Base64 text of the encrypted app key from the most recent buildRequestBody call of any
     * instance. Being static, each call overwrites it. It is set before the request is posted,
     * whatever the server then answers.
     */
    public static String lastEncryptedKdfAppKeyPin;

    public Bundle sendRequest(final NetworkParameter parameter) throws CcmidException {
        try {
            final Context context = parameter.getContext();
            final CryptoContext cryptoContext = parameter.getCryptoContext();
            final Bundle requestBundle = parameter.getBundle();
            final Bundle responseBundle = new Bundle();

            final NetworkEvent event = NetworkEvent.CREATE_PIN_SRP;
            // A transaction that is not a RegistrationTransaction throws ClassCastException here,
            // and a null one fails at getId. Both end in the generic catch below and reach the
            // caller as CcmidRequestValidationFailureException.
            final Transaction transaction = (RegistrationTransaction) parameter.getTransaction();
            final String url = buildEventUrl(cryptoContext.getServerUrl(), buildEndpointUrl(context, cryptoContext.getServerUrl()),
                    transaction.getId(), "events", event, context);
            final JSONObject jsonResult = buildRequestBody(parameter, event);

            // Only containsKey is tested here, unlike the sibling modules that also require a
            // non-null value. A JSONException from put is printed and swallowed, so the request is
            // still posted.
            if (requestBundle.containsKey("UNIQUE_ID")) {
                try {
                    jsonResult.put("UNIQUE_ID", requestBundle.getString("UNIQUE_ID"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            postJson(context, TAG, url, jsonResult);
            final int statusCode = getStatusCode();
            final JSONObject responseJson = getResponseJson();

            // Integer division keeps the hundreds digit, so every status from 200 to 299 counts as
            // success. For example 201 / 100 = 2, while 302 / 100 = 3 and 404 / 100 = 4 go to
            // handleFailure.
            if (statusCode / 100 == 2) {
                // The enrolment data is built from fixed values and does not read responseJson.
                EnrolmentData enrolmentData = new EnrolmentData(0, 1,
                        IEnrolmentData.STATUS_ENROLLMENT.ACCEPTED,
                        "");
                responseBundle.putParcelable("ENROLMENT_DATA", enrolmentData);
                // The keyring id comes from the transaction's keyring, while the body was built
                // from the bundle's KEYRING_ID.
                saveOfflineAuthData(context, cryptoContext, transaction.getKeyring().getId());
            } else {
                handleFailure(cryptoContext, statusCode, getException(), responseJson);
            }
            // If handleFailure returns without throwing, the caller gets an empty bundle.
            return responseBundle;

        } catch (CcmidException e) {
            throw e;
        } catch (Exception e) {
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
    }

    @Override
    protected String buildEndpointUrl(final Context context, final String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/registrations",
                AccountSettingsDAO.getInstance().getServerVersion(context, serverUrl));
    }

    /**
     * Starts from the base body of the two-argument overload. All three encrypted values go
     * through cryptoContext.encryptData with keyDerivationEnabled. Both derived keys use cbk as
     * second input and differ only in the first: the context password or the Tk bytes.
     */
    protected JSONObject buildRequestBody(final NetworkParameter parameter, final NetworkEvent event)
        throws SecurityException, CcmidException {
        final Context context = parameter.getContext();
        final CryptoContext cryptoContext = parameter.getCryptoContext();
        final Bundle requestBundle = parameter.getBundle();
        final JSONObject jsonResult = buildRequestBody(event, requestBundle);

        try {
            final byte[] cbk = requestBundle.getByteArray("AUTHENTICATION_DATA");
            final byte[] tk = TidTkHolder.getInstance(context).getTk().getBytes();

            final String keyringId = requestBundle.getString("KEYRING_ID");

            // These IllegalArgumentExceptions are not handled by the catches below, so they leave
            // this method as they are and are wrapped only by sendRequest.
            if (keyringId == null) {
                throw new IllegalArgumentException("Keyring can't be null");
            }
            if (cbk == null) {
                throw new IllegalArgumentException("Authentication data can't be null");
            }
            final String srpPassword;
            // use the forced SRP password when one is set
            if (CcmidTerminalPrefs.getInstance(context).isSrpPasswordForced()) {
                srpPassword = CcmidTerminalPrefs.getInstance(context).getForcedSrpPassword();
            } else {
                srpPassword = cryptoContext.getSrpKey();
            }
            // SRPUtil.getMessageDigest can throw NoSuchAlgorithmException, which is reported below
            // as CcmidServiceException.
            final MessageDigest messageDigest = SRPUtil.getMessageDigest();
            // generate a random salt for the Pin
            final byte[] pinSalt = SP800SecureRandomHelper.generateRandomBytes();
            // save the pin salt to provide authentication offline after that
            OfflineAuthenticationHolder.getInstance(context).savePinSaltData(pinSalt, keyringId);
            // By now the salt is already stored for this keyring, before the server has answered,
            // so a rejected request still leaves it stored.
            jsonResult.put("zkPinSalt", new String(Base64.encodeBase64(pinSalt)));
            // build the verifier of the pin
            final byte[] encryptedPinHash = cryptoContext.encryptData(SRPUtil.asUnsignedByteArray(
                    SRPUtil.computeVerifier(messageDigest, keyringId.getBytes(), cbk, pinSalt, srpPassword)),
                    this.keyDerivationEnabled);
            jsonResult.put("encryptedZkPin", new String(Base64.encodeBase64(encryptedPinHash)));
            // Keyed by the context password together with cbk.
            final byte[] kdfActivationCodePin = HashUtil.deriveKey(cryptoContext.getPassword(), cbk);
            final byte[] encryptedKdfActivationCodePin = cryptoContext.encryptData(kdfActivationCodePin, this.keyDerivationEnabled);
            jsonResult.put("encryptedKdfActivationCodePin", new String(Base64.encodeBase64(encryptedKdfActivationCodePin)));
            // Same derivation as above, but keyed by the Tk bytes read from TidTkHolder.
            final byte[] kdfAppKeyPin = HashUtil.deriveKey(tk, cbk);
            final byte[] encryptedKdfAppKeyPin = cryptoContext.encryptData(kdfAppKeyPin, this.keyDerivationEnabled);
            lastEncryptedKdfAppKeyPin = new String(Base64.encodeBase64(encryptedKdfAppKeyPin));
            jsonResult.put("encryptedKdfAppKeyPin", lastEncryptedKdfAppKeyPin);
            return jsonResult;
        } catch (NoSuchAlgorithmException e) {
            throw new CcmidServiceException("Unable to instanciate algorithm", e);
        } catch (JSONException e) {
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        } catch (GeneralSecurityException e) {
            throw new CcmidServiceException("Unable to secure data", e);
        }
    }
}
