/*
 * Resets a keyring's PIN by posting a RESET_PIN_SRP event to the updateAfs endpoint.
 * buildRequestBody puts three Base64 values into the JSON: a fresh random salt, an encrypted
 * verifier of keyring id, authentication data, salt and SRP password, and an app key derived from
 * the precedent SRP context's password. sendRequest posts the body. Only on a 2xx status does it
 * read the salt back from that same request JSON and store it for offline authentication.
 * sendRequest has no catch of its own, so runtime errors reach the caller as they are.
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
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.android.sdk.storage.OfflineAuthenticationHolder;
import morpho.ccmid.android.sdk.util.SP800SecureRandomHelper;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.api.network.SRPUtil;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.utils.HashUtil;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetPinSrpModule extends GenericNetworkModule<Bundle> {

    private static final String TAG = "ResetPinSrpModule";

    public ResetPinSrpModule(Context context) {
        super(NetworkRequest.RESET_PIN, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    public Bundle sendRequest(final NetworkParameter parameter) throws CcmidException {
        final Context context = parameter.getContext();
        final CryptoContext cryptoContext = parameter.getCryptoContext();
        final Bundle requestBundle = parameter.getBundle();
        // Stays null unless the status is 2xx.
        Bundle responseBundle = null;

        Transaction transaction = parameter.getTransaction();

        // With no try block in this method, this IllegalArgumentException reaches the caller
        // unwrapped. The same holds for the null checks in buildRequestBody.
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction can't be null");
        }

        final String transactionId = transaction.getId();
        final NetworkEvent event = NetworkEvent.RESET_PIN_SRP;
        // network call processing with event params
        final String url = buildEventUrl(cryptoContext.getServerUrl(), buildEndpointUrl(context, cryptoContext.getServerUrl()),
                    transactionId, "events", event, context);
        final JSONObject jsonRequestData = this.buildRequestBody(parameter, event);

        // A JSONException from put is printed and ignored, so the request is still posted without
        // the id.
        if (requestBundle.containsKey("UNIQUE_ID") && requestBundle.getString("UNIQUE_ID") != null) {
            try {
                jsonRequestData.put("UNIQUE_ID", requestBundle.getString("UNIQUE_ID"));
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
        this.postJson(context, TAG, url, jsonRequestData);

        final int currentStatusCode = this.getStatusCode();

        // Every status from 200 to 299 passes, for example 200 / 100 = 2, while 500 / 100 = 5 does
        // not. The salt is recovered by Base64-decoding the zkPinSalt text that buildRequestBody
        // wrote, so the stored salt is the one that was sent. It is filed under the bundle's
        // KEYRING_ID, which buildRequestBody already checked for null.
        if (currentStatusCode / 100 == 2) {
            // save the pin salt to provide authentication offline after that
            OfflineAuthenticationHolder.getInstance(context).savePinSaltData(
                    Base64.decodeBase64(jsonRequestData.optString("zkPinSalt").getBytes()), requestBundle.getString("KEYRING_ID"));
            responseBundle = new Bundle();
            if (requestBundle.containsKey("UNIQUE_ID") && requestBundle.getString("UNIQUE_ID") != null) {
                responseBundle.putString("UNIQUE_ID", requestBundle.getString("UNIQUE_ID"));
            }
        } else {
            // If handleFailure returns normally, null is returned and no salt is stored.
            this.handleFailure(cryptoContext, currentStatusCode, getException(), getResponseJson());
        }
        return responseBundle;
    }

    @Override
    protected String buildEndpointUrl(final Context context, final String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/updateAfs",
                AccountSettingsDAO.getInstance().getServerVersion(context, serverUrl));
    }

    /**
     * The salt is only placed in the body here. The app key is derived from the precedent
     * context's password with cbk, yet encrypted under the current context, and no activation-code
     * key is sent.
     */
    protected JSONObject buildRequestBody(final NetworkParameter parameter, final NetworkEvent event)
            throws SecurityException, CcmidException {
        final Context context = parameter.getContext();
        final CryptoContext cryptoContext = parameter.getCryptoContext();
        final Bundle bundle = parameter.getBundle();

        final JSONObject jsonResult = this.buildRequestBody(event, bundle);

        try {
            // Used only for the app-key derivation further down.
            final CryptoContext precedentCryptoContext = cryptoContext.getPrecedentSRPContext();
            final byte[] cbk = bundle.getByteArray("AUTHENTICATION_DATA");
            final String keyringId = bundle.getString("KEYRING_ID");

            // These IllegalArgumentExceptions are not handled by the catches below.
            if (keyringId == null) {
                throw new IllegalArgumentException("Keyring can't be null");
            }
            if (cbk == null) {
                throw new IllegalArgumentException("Authentication data can't be null");
            }

            // use the forced SRP password when one is set
            final String srpPassword;
            // The forced password from terminal prefs takes priority over the context's SRP key
            // and feeds only the verifier.
            if (CcmidTerminalPrefs.getInstance(context).isSrpPasswordForced()) {
                srpPassword = CcmidTerminalPrefs.getInstance(context).getForcedSrpPassword();
            } else {
                srpPassword = cryptoContext.getSrpKey();
            }

            final MessageDigest messageDigest = SRPUtil.getMessageDigest();

            // Generation, on the smartphone, of a random salt
            final byte[] pinSalt = SP800SecureRandomHelper.generateRandomBytes();
            // The salt is stored locally only after the server has answered with a 2xx status.
            jsonResult.put("zkPinSalt", new String(Base64.encodeBase64(pinSalt)));
            // build the verifier of the pin
            final byte[] encryptedPinHash = cryptoContext.encryptData(SRPUtil.asUnsignedByteArray(
                    SRPUtil.computeVerifier(messageDigest, keyringId.getBytes(), cbk, pinSalt, srpPassword)),
                    this.keyDerivationEnabled);
            jsonResult.put("encryptedZkPin", new String(Base64.encodeBase64(encryptedPinHash)));
            // Keyed by the precedent context's password rather than the current one, with cbk as
            // second input.
            final byte[] kdfAppKeyPin = HashUtil.deriveKey(precedentCryptoContext.getPassword(), cbk);
            final byte[] encryptedKdfAppKeyPin = cryptoContext.encryptData(kdfAppKeyPin, this.keyDerivationEnabled);
            jsonResult.put("encryptedKdfAppKeyPin", new String(Base64.encodeBase64(encryptedKdfAppKeyPin)));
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
