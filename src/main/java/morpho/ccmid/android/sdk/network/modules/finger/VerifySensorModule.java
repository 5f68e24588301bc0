/*
 * Verifies a sensor-device step of a server transaction (authentication, signature, registration,
 * update or delete, chosen by the request given at construction). verifySensor builds the signed
 * JSON body through buildJsonRequest, posts it to the transaction's event URL from
 * buildEndpointUrl, and on a 2xx reply stores any new device token. On a 2xx reply it also
 * installs a fresh RoamingCryptoContext on the caller's CryptoContext. That CryptoContext is the
 * shared state: this class reads its server URL, encrypts with it and then writes its roaming keys
 * back into it.
 */
package morpho.ccmid.android.sdk.network.modules.finger;

import android.annotation.TargetApi;
import android.content.Context;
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
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;
import morpho.ccmid.sdk.data.authenticators.SensorDeviceAuthenticatorFactor;
import morpho.ccmid.utils.HashUtil;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

import unnamed.DeviceAuthenticatorClient;

public class VerifySensorModule extends GenericNetworkModule<Bundle> {


    private static final String logTag = VerifySensorModule.class.getSimpleName();

    /**
     * Request kind kept from the constructor; buildEndpointUrl switches on it to pick the
     * transaction collection, so each instance only serves the endpoint of the request it was
     * built with.
     */
    private NetworkRequest sensorRequest;


    public VerifySensorModule(NetworkRequest networkRequest, NetworkClient networkClient) {
        super(networkRequest, networkClient);
        this.sensorRequest = networkRequest;
    }


    /**
     * Returns an empty Bundle on a 2xx reply and null on any other status if handleFailure
     * returns. Needs a non-null Transaction, a Bundle and a CryptoContext in the parameter, and,
     * when the reply carries a device token, a DeviceAuthenticatorClient as the extra.
     */
    public Bundle verifySensor(NetworkParameter networkParameter)
            throws CcmidException {
        Bundle data;

        try {
            Context context = networkParameter.getContext();
            CryptoContext cryptoContext = networkParameter.getCryptoContext();
            Bundle bundle = networkParameter.getBundle();
            Transaction transaction = networkParameter.getTransaction();
            String transactionId = null;

            // The IllegalArgumentException is not rethrown as is: the generic catch at the end
            // turns it into a CcmidRequestValidationFailureException.
            if (transaction == null) {
                throw new IllegalArgumentException("Transaction can't be null");
            } else {
                transactionId = transaction.getId();
            }

            NetworkEvent event = NetworkEvent.VERIFY_SENSOR_DEVICE;

            // The URL takes the server URL, the request-specific endpoint, the transaction id and
            // the "events" segment, with the VERIFY_SENSOR_DEVICE event.
            String entryDeviceUrl = buildEventUrl(cryptoContext.getServerUrl(),
                    buildEndpointUrl(context, cryptoContext.getServerUrl()), transactionId, "events", event, context);



            JSONObject jsonObj = buildJsonRequest(networkParameter, event);

            // A missing key or a null value leaves UNIQUE_ID out of the body rather than sending
            // it as null.
            if(bundle.containsKey("UNIQUE_ID") && bundle.getString("UNIQUE_ID") != null){
                jsonObj.put("UNIQUE_ID",bundle.getString("UNIQUE_ID"));
            }

            postJson(context, logTag, entryDeviceUrl, jsonObj);

            int statusCode = getStatusCode();
            JSONObject jsonResponse = getResponseJson();

            // Integer division groups statuses by hundreds: 200 and 204 give 2 and succeed, while
            // 302 gives 3 and 401 gives 4 and go to handleFailure.
            if (statusCode / 100 == 2) {
                if (jsonResponse.has("encryptedDeviceToken")) {
                    byte[] decodedNewEncryptedDeviceToken = Base64
                            .decodeBase64(jsonResponse.getString(
                                    "encryptedDeviceToken")
                                    .getBytes());
                    try {
                        // Token storage errors are only logged, so the verification still
                        // succeeds. An extra of another type throws ClassCastException, which is
                        // not caught here and is wrapped by the outer catch.
                        DeviceAuthenticatorClient deviceAuthenticatorClient = (DeviceAuthenticatorClient) networkParameter.getExtra();
                        deviceAuthenticatorClient.getSession()
                                .storeDeviceToken(decodedNewEncryptedDeviceToken);
                    } catch (IllegalStateException | DeviceAuthenticatorException e) {
                        LogUtil.log(Log.ERROR, logTag,
                                "Unable to update device token", e);
                    }
                }

                //generate transcipher key and kdf
                byte[] transcipherSensor = SP800SecureRandomHelper
                        .generateRandomBytes(32);
                byte[] kdfTransSensor = HashUtil.deriveKey(transcipherSensor,
                        "1234".getBytes());

                // Each successful verification replaces the roaming context with a new random
                // 32-byte transcipher key and a key derived from it. Later users of the same
                // CryptoContext therefore see only the newest pair.
                RoamingCryptoContext roamingCryptoContext = new RoamingCryptoContext();
                roamingCryptoContext.setTranscipherKey(transcipherSensor);
                roamingCryptoContext.setKdfTrans(kdfTransSensor);

                cryptoContext.setRoamingCryptoContext(roamingCryptoContext);
                // An empty Bundle marks success; callers tell success from failure by null versus
                // non-null.
                data = new Bundle();
            } else {
                handleFailure(cryptoContext, getStatusCode(), getException(),
                        jsonResponse);

                data = null;
            }
        } catch (CcmidException e){
            throw e;
        } catch (Exception e) {
            throw new CcmidRequestValidationFailureException(
                    "Unable to parse server response", e);
        }

        return data;
    }

    /**
     * Each of the five handled request kinds maps to a transaction collection, with {version}
     * filled from the stored API version for this server.
     */
    @Override
    protected String buildEndpointUrl(Context context, String serverUrl) {

        switch (sensorRequest) {
            case VERIFY_AUTHENTICATION_SENSOR:
                return buildUrl("api/{version}/transactions/authentications",AccountSettingsDAO.getInstance()
                        .getApiVersion(context,serverUrl));
            case VERIFY_SIGNATURE_SENSOR:
                return buildUrl("api/{version}/transactions/signatures",AccountSettingsDAO.getInstance()
                        .getApiVersion(context,serverUrl));
            case VERIFY_REGISTRATION_VERIFY_SENSOR:
                return buildUrl("api/{version}/transactions/registrations",AccountSettingsDAO.getInstance()
                        .getApiVersion(context,serverUrl));
            case VERIFY_UPDATE_SENSOR:
                return buildUrl("api/{version}/transactions/updateAfs",AccountSettingsDAO.getInstance()
                        .getApiVersion(context,serverUrl));
            case VERIFY_DELETE_SENSOR:
                return buildUrl("api/{version}/transactions/deleteKeyrings",AccountSettingsDAO.getInstance()
                        .getApiVersion(context,serverUrl));
        }

        // Any other request kind yields a null endpoint.
        return null;
    }


    /**
     * Starts from the common request body. Only when the bundle has AUTHENTICATION_DATA does it
     * add encryptedKdfAppKey and clientChallenge. Any failure while adding them is wrapped in a
     * CcmidException.
     */
    @TargetApi(23)
    protected JSONObject buildJsonRequest(NetworkParameter networkParameter,
                                          NetworkEvent networkEvent)
            throws SecurityException, CcmidException {
        Context context = networkParameter.getContext();
        CryptoContext cryptoContext = networkParameter.getCryptoContext();
        Bundle bundle = networkParameter.getBundle();
        JSONObject jsonObj = buildRequestBody(networkEvent, bundle);

        // The key's presence is tested, not its value, so an entry mapped to null still triggers
        // the extra fields.
        if (bundle.containsKey("AUTHENTICATION_DATA")) {

            Transaction transaction = networkParameter.getTransaction();
            try {
                String appInstanceId =
                        transaction.getApplicationInstance().getId();

                String tk = TidTkHolder.getInstance(context).getTk();
                // The app key is derived from the stored tk and the app instance id, then
                // encrypted with the crypto context and Base64-encoded for the body.
                byte[] kdfAppKey = HashUtil.deriveKey(tk.getBytes(), appInstanceId.getBytes());

                byte[] encryptedKdfAppKeyBytes = cryptoContext.encryptData(kdfAppKey, keyDerivationEnabled);
                String encryptedKdfAppKey = StringUtils.encodeBase64(encryptedKdfAppKeyBytes);

                jsonObj.put("encryptedKdfAppKey", encryptedKdfAppKey);

                byte[] challengeToSign;

                String clientChallenge = null;

                // Bundle.getBoolean returns false for a missing key, so an absent flag takes the
                // dummy-challenge branch.
                if(bundle.getBoolean("FINGERPRINT_AUTH_SUCCESS_STATUS")){
                    challengeToSign = encryptedKdfAppKeyBytes;

                    // servers supporting PSD_FINGER expect the sensor device challenge to be signed
                    if (VersionUtils.serverSupportsFunctionality(context,
                            cryptoContext.getServerUrl(),
                            VersionUtils.ServerFunctionality.PSD_FINGER)) {
                        // On servers with PSD_FINGER, the sensor device challenge from the
                        // transaction's SENSOR_DEVICE factor is signed instead of the encrypted
                        // app key bytes.
                        SensorDeviceAuthenticatorFactor sensorDeviceAuthenticatorFactor =
                                (SensorDeviceAuthenticatorFactor) transaction
                                        .getAuthenticatorFactor(IAuthenticatorFactor.TYPE.SENSOR_DEVICE);

                        challengeToSign = sensorDeviceAuthenticatorFactor.getSensorDeviceChallenge();
                    }

                    // The Signature must already be initialised for signing; otherwise update
                    // throws SignatureException, which is wrapped below.
                    Signature signature = networkParameter.getSignature();

                    signature.update(challengeToSign);
                    challengeToSign = signature.sign();

                    clientChallenge = StringUtils.encodeBase64(challengeToSign);

                }else{
                    // The failure challenge is a 256-byte buffer with the fixed text at the start
                    // and zeros after it, so it always encodes to 344 Base64 characters.
                    byte[] dummyChallenge = new byte[256];
                    byte[] challenge = "DUMMY_CHALLENGE_FOR_FINGER_DEVICE_AUTH_FAILURE".getBytes();
                    System.arraycopy(challenge,0,dummyChallenge,0,challenge.length);
                    clientChallenge = StringUtils.encodeBase64(dummyChallenge);
                }

                jsonObj.put("clientChallenge", clientChallenge);

            } catch (Exception e) {
                throw new CcmidException(
                        "Error building JSON request", e);
            }
        }

        return jsonObj;
    }
    

}
