/*
 * Synchronises a keyring's PIN keys with the server by posting a SYNCH_PIN_SRP event to the
 * updateAfs endpoint. buildRequestBody adds two Base64 values, both encrypted under the current
 * crypto context. One is a key derived from the precedent SRP context's password, the other a key
 * from the current password, each combined with the authentication data. On a 2xx status, if the
 * response carries encryptedPinSalt, sendRequest decrypts it and stores it as the offline PIN salt
 * for the transaction's keyring. Other statuses go to handleFailure, and non-Ccmid exceptions are
 * wrapped.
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
import morpho.ccmid.android.sdk.util.VersionUtils;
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

public class SynchronizePinModule extends GenericNetworkModule<Bundle> {

    private static final String TAG = "SynchronizePinModule";

    /**
     * Builds the module from the given context
     */
    public SynchronizePinModule(Context context) {
        super(NetworkRequest.SYNCHRONIZE_PIN, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    public Bundle sendRequest(NetworkParameter parameter) throws CcmidException {
        try {

            final Context context = parameter.getContext();
            final CryptoContext cryptoContext = parameter.getCryptoContext();
            final Bundle requestBundle = parameter.getBundle();
            // Stays null unless the status is 2xx, so a normal return from handleFailure yields
            // null.
            Bundle responseBundle = null;

            Transaction transaction = parameter.getTransaction();

            // Caught by the generic catch below and rethrown as
            // CcmidRequestValidationFailureException.
            if (transaction == null) {
                throw new IllegalArgumentException("Transaction can't be null");
            }

            final String transactionId = transaction.getId();
            final NetworkEvent event = NetworkEvent.SYNCH_PIN_SRP;
            // network call processing with event params
            final String url = buildEventUrl(cryptoContext.getServerUrl(), buildEndpointUrl(context, cryptoContext.getServerUrl()),
                    transactionId, "events", event, context);
            final JSONObject jsonRequestData = buildRequestBody(parameter, event);

            // Requires both the key and a non-null value, so a UNIQUE_ID mapped to null is sent
            // and echoed nowhere.
            if (requestBundle.containsKey("UNIQUE_ID") && requestBundle.getString("UNIQUE_ID") != null) {
                jsonRequestData.put("UNIQUE_ID", requestBundle.getString("UNIQUE_ID"));
            }
            postJson(context, TAG, url, jsonRequestData);

            final int currentStatusCode = getStatusCode();

            // Integer division gives 2 for every status from 200 to 299, for example 202 / 100 =
            // 2.
            if (currentStatusCode / 100 == 2) {
                // Reads the inherited responseJson field directly rather than through
                // getResponseJson. When encryptedPinSalt is absent, no salt is written here.
                if (responseJson.has("encryptedPinSalt")) {
                    // The decrypt flag is whether VersionUtils reports DEVICE_AUTH_SHA256 support
                    // for this server URL, not the keyDerivationEnabled flag used when encrypting
                    // the body. A Base64 or decrypt failure ends in the generic catch.
                    byte[] pinSalt = cryptoContext.decryptData(Base64.decodeBase64(responseJson.getString("encryptedPinSalt").getBytes()),
                            VersionUtils.serverSupportsFunctionality(context, cryptoContext.getServerUrl(), VersionUtils.ServerFunctionality.DEVICE_AUTH_SHA256));
                    // Stored under the transaction's keyring id, not the bundle's KEYRING_ID.
                    OfflineAuthenticationHolder.getInstance(context).savePinSaltData(pinSalt, transaction.getKeyring().getId());
                }
                responseBundle = new Bundle();
                if (requestBundle.containsKey("UNIQUE_ID") && requestBundle.getString("UNIQUE_ID") != null) {
                    responseBundle.putString("UNIQUE_ID", requestBundle.getString("UNIQUE_ID"));
                }
            } else {
                handleFailure(cryptoContext, currentStatusCode, getException(), getResponseJson());
            }
            return responseBundle;

        } catch (CcmidException e) {
            throw e;
        } catch (Exception e) {
            throw new CcmidRequestValidationFailureException("Error when calling to server", e);
        }
    }

    @Override
    protected String buildEndpointUrl(final Context context, final String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/updateAfs",
                AccountSettingsDAO.getInstance().getServerVersion(context, serverUrl));
    }

    /**
     * Unlike creation and reset, no salt or verifier is added; only the two derived keys are sent.
     */
    protected JSONObject buildRequestBody(final NetworkParameter parameter, final NetworkEvent event)
            throws SecurityException, CcmidException {
        final Context context = parameter.getContext();
        final CryptoContext cryptoContext = parameter.getCryptoContext();
        final Bundle bundle = parameter.getBundle();

        final JSONObject jsonResult = buildRequestBody(event, bundle);

        try {
            // Its password keys the encryptedKdfAppKeyOldPin value below.
            final CryptoContext precedentCryptoContext = cryptoContext.getPrecedentSRPContext();
            final byte[] cbk = bundle.getByteArray("AUTHENTICATION_DATA");
            final String keyringId = bundle.getString("KEYRING_ID");

            // These IllegalArgumentExceptions are not handled by the catches below and are wrapped
            // only in sendRequest.
            if (keyringId == null) {
                throw new IllegalArgumentException("Keyring can't be null");
            }
            if (cbk == null) {
                throw new IllegalArgumentException("Authentication data can't be null");
            }

            // use the forced SRP password when one is set
            final String srpPassword;
            if (CcmidTerminalPrefs.getInstance(context).isSrpPasswordForced()) {
                srpPassword = CcmidTerminalPrefs.getInstance(context).getForcedSrpPassword();
            } else {
                srpPassword = cryptoContext.getSrpKey();
            }

            final MessageDigest messageDigest = SRPUtil.getMessageDigest();

            // Derived from the precedent context's password with cbk, and sent as
            // encryptedKdfAppKeyOldPin.
            final byte[] kdfActivationCodePin = HashUtil.deriveKey(precedentCryptoContext.getPassword(), cbk);
            final byte[] encryptedKdfActivationCodePin = cryptoContext.encryptData(kdfActivationCodePin, keyDerivationEnabled);
            jsonResult.put("encryptedKdfAppKeyOldPin", new String(Base64.encodeBase64(encryptedKdfActivationCodePin)));

            // Keyed by the current password with the authentication data.
            // Both values are encrypted under the current context.
            final byte[] kdfAppKeyPin = HashUtil.deriveKey(cryptoContext.getPassword(), cbk);
            final byte[] encryptedKdfAppKeyPin = cryptoContext.encryptData(kdfAppKeyPin, keyDerivationEnabled);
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
