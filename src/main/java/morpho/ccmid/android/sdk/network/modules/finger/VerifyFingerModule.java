/*
 * Posts the finger verification event for a transaction. On success it stores any device token the
 * server returns and attaches a new roaming crypto context to the request's CryptoContext. Unlike
 * the enrolment modules, it extends GenericNetworkModule directly and builds its own JSON body.
 * That body holds the encrypted application key plus a client challenge, which is either signed
 * with the caller's Signature or a fixed placeholder when fingerprint authentication failed. The
 * returned Bundle is always empty; the useful outputs are the stored token and the updated
 * CryptoContext.
 */
package morpho.ccmid.android.sdk.network.modules.finger;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.security.Signature;

import morpho.ccmid.android.sdk.network.NetworkClient;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.android.sdk.util.LogUtil;
import morpho.ccmid.android.sdk.util.SP800SecureRandomHelper;
import morpho.ccmid.android.sdk.util.StringUtils;
import morpho.ccmid.android.sdk.util.VersionUtils;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.RoamingCryptoContext;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.sdk.data.authenticators.FingerAuthenticatorFactor;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;
import morpho.ccmid.utils.HashUtil;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

import unnamed.DeviceAuthenticatorClient;

public class VerifyFingerModule extends GenericNetworkModule<Bundle> {

    private static final String logTag = VerifyFingerModule.class.getSimpleName();
    /**
     * Request type from the constructor; buildEndpointUrl switches on it.
     */
    private NetworkRequest networkRequest;

    /**
     * The caller picks both the client and the request type. The type must be one of the five
     * finger verification values handled in buildEndpointUrl for the endpoint to be non-null.
     */
    public VerifyFingerModule(final NetworkRequest request, final NetworkClient client) {
        super(request, client);
        this.networkRequest = request;
    }

    public Bundle verifyFinger(final NetworkParameter networkParameter) throws CcmidException {

        try {
            final Context context = networkParameter.getContext();
            final CryptoContext cryptoContext = networkParameter.getCryptoContext();
            Bundle bundle = networkParameter.getBundle();

            final Transaction transaction = networkParameter.getTransaction();
            // Thrown as IllegalArgumentException, but the catch below rethrows it as
            // CcmidRequestValidationFailureException.
            if (transaction == null) {
                throw new IllegalArgumentException("Transaction can't be null");
            }

            NetworkEvent event = NetworkEvent.VERIFY_FINGER_DEVICE;

            // build request url
            String transactionId = transaction.getId();

            String postUrl = this.buildEventUrl(cryptoContext.getServerUrl(),
                    this.buildEndpointUrl(context, cryptoContext.getServerUrl()), transactionId,
                    "events", event, context);
            JSONObject json = this.buildJsonRequest(networkParameter, event);

            // Unlike the enrolment modules, a JSONException here is not swallowed; it reaches the
            // last catch and fails the call.
            if (bundle.containsKey("UNIQUE_ID") && bundle.getString("UNIQUE_ID") != null) {
                json.put("UNIQUE_ID", bundle.getString("UNIQUE_ID"));
            }

            // make request
            this.postJson(context, logTag, postUrl, json);

            int statusCode = this.getStatusCode();
            JSONObject returnJson = this.getResponseJson();

            if (statusCode / 100 == 2) {
                // The token is optional; without it, no token is stored.
                if (returnJson.has("encryptedDeviceToken")) {
                    byte[] deviceToken = Base64
                            .decodeBase64(returnJson.getString("encryptedDeviceToken").getBytes());
                    try {
                        // The extra must be a DeviceAuthenticatorClient. A failed cast or a null
                        // extra is not caught here and ends in the outer wrapper.
                        DeviceAuthenticatorClient deviceAuthenticatorClient = (DeviceAuthenticatorClient) networkParameter
                                .getExtra();
                        deviceAuthenticatorClient.getSession().storeDeviceToken(deviceToken);
                    } catch (final IllegalStateException | DeviceAuthenticatorException e) {
                        LogUtil.log(Log.ERROR, logTag, "Unable to update device token", e);
                    }
                }

                String pin = "1234";

                // A fresh 32-byte random value serves as the transcipher key, and kdfTrans is
                // derived from it with the pin bytes as second input.
                byte[] tid = SP800SecureRandomHelper.generateRandomBytes(32);
                byte[] kdfTrans = HashUtil.deriveKey(tid, pin.getBytes());

                RoamingCryptoContext roamingCryptoContext = new RoamingCryptoContext();
                roamingCryptoContext.setTranscipherKey(tid);
                roamingCryptoContext.setKdfTrans(kdfTrans);
                // Changes the caller's CryptoContext, so later requests that reuse it see the new
                // roaming context. This happens only on a 2xx status.
                cryptoContext.setRoamingCryptoContext(roamingCryptoContext);

            } else {
                this.handleFailure(cryptoContext, this.getStatusCode(), this.getException(),
                        returnJson);
            }

            // Always empty, including after a handleFailure that returns without throwing.
            return new Bundle();

        } catch (CcmidException ae) {
            // rethrow already translated CcmidException
            throw ae;

        } catch (Exception e) {
            // in case of different exceptions throw a CcmidException
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
    }

    @Override
    protected String buildEndpointUrl(final Context context, final String serverUrl) {

        // Five finger verification types map to transactions paths with the stored API version.
        // Any other request type leaves the switch and returns null.
        switch (networkRequest) {
            case VERIFY_REGISTRATION_VERIFY_FINGER:
                return this.replaceVersionPlaceholder("api/{version}/transactions/registrations",
                        AccountSettingsDAO.getInstance().getApiVersion(context, serverUrl));
            case VERIFY_AUTHENTICATION_FINGER:
                return this.replaceVersionPlaceholder("api/{version}/transactions/authentications",
                        AccountSettingsDAO.getInstance().getApiVersion(context, serverUrl));
            case VERIFY_DELETE_FINGER:
                return this.replaceVersionPlaceholder("api/{version}/transactions/deleteKeyrings",
                        AccountSettingsDAO.getInstance().getApiVersion(context, serverUrl));
            case VERIFY_SIGNATURE_FINGER:
                return this.replaceVersionPlaceholder("api/{version}/transactions/signatures",
                        AccountSettingsDAO.getInstance().getApiVersion(context, serverUrl));
            case VERIFY_UPDATE_FINGER:
                return this.replaceVersionPlaceholder("api/{version}/transactions/updateAfs",
                        AccountSettingsDAO.getInstance().getApiVersion(context, serverUrl));
        }
        return null;
    }

    /**
     * Build the JSON request with the encrypted KDF application key and the client challenge.
     *
     * @param networkParameter request parameters
     * @param event            network event of the request
     * @throws CcmidException if the request can't be built
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected JSONObject buildJsonRequest(final NetworkParameter networkParameter,
                                          final NetworkEvent event) throws SecurityException, CcmidException {

        Context context = networkParameter.getContext();
        CryptoContext cryptoContext = networkParameter.getCryptoContext();
        Bundle bundle = networkParameter.getBundle();

        // Base body comes from the inherited builder. The finger fields below are added only when
        // AUTHENTICATION_DATA is present, and those bytes are not themselves sent.
        JSONObject json = this.buildRequestBody(event, bundle);

        // fingerprint data
        if (bundle.containsKey("AUTHENTICATION_DATA")) {
            Transaction transaction = networkParameter.getTransaction();

            try {

                // Generate key derivation key
                String applicationId = transaction.getApplicationInstance().getId();
                byte[] tk = TidTkHolder.getInstance(context).getTk().getBytes();
                // Same derivation as the enrolment modules: tk with the application instance id
                // bytes, then encrypted using the inherited keyDerivationEnabled flag.
                byte[] kdfAppKey = HashUtil.deriveKey(tk, applicationId.getBytes());

                byte[] encryptedKdfAppKey = cryptoContext.encryptData(kdfAppKey, this.keyDerivationEnabled);
                json.put("encryptedKdfAppKey",
                        StringUtils.encodeBase64(encryptedKdfAppKey));

                String finalChallenge;
                // getBoolean returns false for a missing key, so an absent status takes the
                // placeholder branch.
                if (bundle.getBoolean("FINGERPRINT_AUTH_SUCCESS_STATUS")) {

                    byte[] challenge;
                    // Servers supporting PSD_FINGER get a signature over the finger-device
                    // challenge from the transaction's FINGER_DEVICE factor. Other servers get a
                    // signature over the encrypted KDF application key bytes.
                    if (VersionUtils.serverSupportsFunctionality(context, cryptoContext.getServerUrl(), VersionUtils.ServerFunctionality.PSD_FINGER)) {
                        FingerAuthenticatorFactor fingerAuthenticatorFactor = (FingerAuthenticatorFactor) transaction.getAuthenticatorFactor(IAuthenticatorFactor.TYPE.FINGER_DEVICE);
                        challenge = fingerAuthenticatorFactor.getFingerDeviceChallenge();
                    } else {
                        challenge = encryptedKdfAppKey;
                    }

                    // The Signature must already be initialised for signing; otherwise update
                    // throws SignatureException, which the catch wraps as CcmidException.
                    Signature signature = networkParameter.getSignature();
                    signature.update(challenge);
                    byte[] signedChallenge = signature.sign();
                    finalChallenge = StringUtils.encodeBase64(signedChallenge);

                } else {
                    // The 46-byte ASCII marker fills the start of a 256-byte buffer and the
                    // remaining 210 bytes stay zero. Base64 turns those 256 bytes into 344
                    // characters.
                    byte[] fakeChallenge = new byte[256];
                    byte[] fakeData = "DUMMY_CHALLENGE_FOR_FINGER_DEVICE_AUTH_FAILURE".getBytes();
                    System.arraycopy(fakeData, 0, fakeChallenge, 0, fakeData.length);
                    finalChallenge = StringUtils.encodeBase64(fakeChallenge);
                }
                json.put("clientChallenge", finalChallenge);

            } catch (Exception e) {
                // Every failure in this block, including JSON errors, becomes a plain
                // CcmidException rather than a validation failure.
                throw new CcmidException("Error building JSON request", e);
            }
        }

        return json;
    }
}
