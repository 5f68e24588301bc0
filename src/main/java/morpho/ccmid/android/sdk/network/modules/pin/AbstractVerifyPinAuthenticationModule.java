/*
 * Completes the PIN SRP exchange. execute posts a VERIFY_PIN_SRP event with an authenticated body,
 * an optional UNIQUE_ID and, when one is stored for the keyring, the offline counter encrypted
 * under the preceding SRP context. On a 2xx reply it stores the server's new counter, verifies the
 * challenge, refreshes the device token unless the request is VERIFY_APPROVE_REGISTRATION_PIN, and
 * may build a roaming context. The CryptoContext then becomes the authentication context of the
 * transaction's session. The counter makes a round trip: read from local storage, sent encrypted,
 * then replaced by the server's value.
 */
package morpho.ccmid.android.sdk.network.modules.pin;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import morpho.ccmid.android.sdk.network.NetworkClient;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.responses.ChallengeResponse;
import morpho.ccmid.android.sdk.storage.OfflineAuthenticationHolder;
import morpho.ccmid.android.sdk.util.LogUtil;
import morpho.ccmid.android.sdk.util.SP800SecureRandomHelper;
import morpho.ccmid.android.sdk.util.VersionUtils;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.RoamingCryptoContext;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.utils.HashUtil;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceAuthenticatorClient;

/**
 * Base network module implementation for the verify authentication transaction.
 */
public abstract class AbstractVerifyPinAuthenticationModule
        extends GenericNetworkModule<Bundle> {

    private final static String logTag = "AbstractVerifyPinAuthenticationModule";

    public AbstractVerifyPinAuthenticationModule(NetworkRequest request, NetworkClient client) {
        super(request, client);
    }

    /**
     * Function to run an PIN authenticate within an SRP IA FS-NS protocol session.
     *
     * @param parameter <code>NetworkParameter</code> consisting of a context, cryptocontext, bundle of data and a transaction
     *
     * @return an empty bundle when the PIN authentication succeeded
     * @throws CcmidException Thrown if an exception occurred during execution
     */
    public Bundle execute(NetworkParameter parameter) throws CcmidException {

        try {
            Context context = parameter.getContext();
            CryptoContext cryptoContext = parameter.getCryptoContext();
            Bundle extras = parameter.getBundle();

            Transaction txn = parameter.getTransaction();
            if (txn == null) {
                throw new IllegalArgumentException("Transaction can't be null");
            }
            // The transaction's keyring id later keys both the counter read and the counter write.
            String authnTxnId = txn.getId();

            NetworkEvent networkEvent = NetworkEvent.VERIFY_PIN_SRP;

            String srpURL = buildEventUrl(cryptoContext.getServerUrl(),
                    buildEndpointUrl(context, cryptoContext.getServerUrl()), authnTxnId,
                    "events", networkEvent, context);

            JSONObject postData = buildAuthenticatedBody(parameter, networkEvent);

            if (extras.containsKey("UNIQUE_ID") && extras
                    .getString("UNIQUE_ID") != null) {
                postData.put("UNIQUE_ID",
                        extras.getString("UNIQUE_ID"));
            }

            // A null result means no counter is stored for this keyring, so the encryptedC field
            // is left out of the body.
            byte[] offlineCounterC = OfflineAuthenticationHolder.getInstance(context).
                    getOfflineCounterCDataFromAppLocalStorage(txn.getKeyring().getId());

            if (offlineCounterC != null) {
                // The flag passed to encryptData depends on whether VersionUtils reports
                // DEVICE_AUTH_SHA256 support for the server at this URL.
                boolean deviceAuthSha256 = VersionUtils
                        .serverSupportsFunctionality(context,
                                cryptoContext.getServerUrl(),
                                VersionUtils.ServerFunctionality.DEVICE_AUTH_SHA256);
                byte[] encryptedCounterC = cryptoContext.getPrecedentSRPContext()
                        .encryptData(offlineCounterC, deviceAuthSha256);
                postData.put("encryptedC",
                        new String(Base64.encodeBase64(encryptedCounterC)));
            }

            if (extras.containsKey("UNIQUE_ID")) {
                postData.put("UNIQUE_ID",
                        extras.getString("UNIQUE_ID"));
            }

            postJson(context, logTag, srpURL, postData);
            int httpStatusCode = getStatusCode();
            JSONObject response = getResponseJson();

            // Only 2xx statuses take the success path. If handleFailure returns normally, execute
            // still returns an empty bundle, unlike the init module, which returns null.
            if (httpStatusCode / 100 != 2) {
                handleFailure(cryptoContext, getStatusCode(), getException(), response);
            } else {
                // The counter is stored before the challenge is verified, so if verifyChallenge
                // throws, the stored counter has already been replaced.
                updateOfflineCounter(context, response, txn.getKeyring().getId());

                ChallengeResponse challResp = new ChallengeResponse(response);
                // The challenge is checked before the token update, so an unverified response
                // stores no device token.
                verifyChallenge(challResp.getChallenge(), cryptoContext);
                // Registration approval skips the token update. Storage errors are only logged and
                // do not fail the verification, but a missing encryptedDeviceToken raises a
                // JSONException, which the inner catch does not handle and which therefore becomes
                // a validation failure.
                if (request != NetworkRequest.VERIFY_APPROVE_REGISTRATION_PIN) {
                    try {
                        byte[] encryptedDeviceToken = Base64
                                .decodeBase64(response.getString("encryptedDeviceToken")
                                        .getBytes());
                        // Update the device token.
                        ((DeviceAuthenticatorClient) parameter.getExtra())
                                .getSession()
                                .storeDeviceToken(encryptedDeviceToken);

                    } catch (IllegalStateException | DeviceAuthenticatorException e) {
                        LogUtil.log(Log.ERROR, logTag,
                                "Unable to update device token", e);
                    }
                }

                // 32 new random bytes per verification serve both as the transcipher key and as
                // the first input for kdfTrans.
                byte[] challengeR = SP800SecureRandomHelper
                        .generateRandomBytes(32);

                byte[] authenticationData = extras.getByteArray("AUTHENTICATION_DATA");

                // Built only when a preceding SRP context and AUTHENTICATION_DATA both exist;
                // otherwise setRoamingCryptoContext is not called at all.
                if (cryptoContext.getPrecedentSRPContext() != null
                        && authenticationData != null) {
                    // kdfTk uses the same inputs as the new-PIN key in UpdatePasswordModule: the
                    // preceding context's password and the authentication data.
                    byte[] kdfTk = HashUtil.deriveKey(
                            cryptoContext.getPrecedentSRPContext().getPassword(),
                            authenticationData
                    );
                    byte[] kdfTrans = HashUtil.deriveKey(challengeR, authenticationData);

                    // Setup the roaming context
                    RoamingCryptoContext roamingContext = new RoamingCryptoContext();
                    roamingContext.setKdfTk(kdfTk);
                    roamingContext.setKdfTrans(kdfTrans);
                    roamingContext.setTranscipherKey(challengeR);
                    cryptoContext.setRoamingCryptoContext(roamingContext);
                }

                // Attached even when no roaming context was built, so after a successful reply the
                // session refers to this cryptoContext.
                txn.getSessionContext().setAuthenticationContext(
                        cryptoContext);

                if (extras.containsKey("UNIQUE_ID")
                        && extras.getString("UNIQUE_ID") != null) {
                    txn.setUniqueId(extras.getString("UNIQUE_ID"));
                }
            }
        } catch (JSONException | DecoderException e) {
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        } catch (NoSuchAlgorithmException e) {
            // Caught before its superclass GeneralSecurityException, so a missing algorithm keeps
            // its own message.
            throw new CcmidServiceException("Unable to instanciate algorithm", e);
        } catch (GeneralSecurityException e) {
            throw new CcmidServiceException("Unable to secure data", e);
        }

        return new Bundle();
    }

    /**
     * Updates the offline counter in app local storage.
     *
     * @param context the application context
     * @param serverResponse the server response that may hold an encrypted counter
     * @param keyringId the keyring the counter belongs to
     * @throws JSONException if the counter can't be read from the response
     */
    private void updateOfflineCounter(Context context, JSONObject serverResponse, String keyringId) throws JSONException {
        // Without an encryptedC field the stored counter stays as it was; otherwise the decoded
        // bytes replace it for this keyring.
        if (serverResponse.has("encryptedC")) {
            byte[] encryptedCounter = Base64.decodeBase64(
                    serverResponse.getString("encryptedC").getBytes());
            if (encryptedCounter != null) {
                OfflineAuthenticationHolder.getInstance(context).updateOfflineCounterInAppLocalStorage(encryptedCounter, keyringId);
            }
        }
    }
}
