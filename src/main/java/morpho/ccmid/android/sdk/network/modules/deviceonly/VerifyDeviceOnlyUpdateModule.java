/*
 * Posts the device-only verification for an update transaction to the versioned updateAfs
 * endpoint, signing the transaction challenge with the device-only key for the transaction's
 * keyring. The module is registered as VERIFY_UPDATE_DEVICE_ONLY, yet both the URL and the body
 * use the VERIFY_DEVICE_ONLY event, the body taking it from getEvent. On a 2xx status, a returned
 * device token goes to the DeviceAuthenticatorClient carried as the parameter's extra. A fresh
 * roaming crypto context, holding a random transcipher key and its KdfTrans, is then set on the
 * caller's CryptoContext.
 */
package morpho.ccmid.android.sdk.network.modules.deviceonly;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;

import java.security.Signature;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.android.sdk.util.EncryptionUtil;
import morpho.ccmid.android.sdk.util.LogUtil;
import morpho.ccmid.android.sdk.util.SP800SecureRandomHelper;
import morpho.ccmid.android.sdk.util.StringUtils;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.RoamingCryptoContext;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;
import morpho.ccmid.utils.HashUtil;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

import unnamed.DeviceAuthenticatorClient;

public class VerifyDeviceOnlyUpdateModule extends GenericNetworkModule<Bundle> {

    private static final String TAG = VerifyDeviceOnlyUpdateModule.class.getSimpleName();

    public VerifyDeviceOnlyUpdateModule(Context context) {
        // Ties the module to VERIFY_UPDATE_DEVICE_ONLY and the NetworkEngine singleton's client.
        super(NetworkRequest.VERIFY_UPDATE_DEVICE_ONLY, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    @Override
    protected String buildEndpointUrl(Context context, String baseUrl) {

        String apiVersion = AccountSettingsDAO.getInstance().getApiVersion(context, baseUrl);
        String strUrl = replaceVersionPlaceholder("api/{version}/transactions/updateAfs", apiVersion);
        return strUrl;
    }

    @TargetApi(23)
    protected JSONObject buildRequestBody(final NetworkParameter param,
                                          final NetworkEvent event) throws SecurityException, CcmidException {

        final Context context = param.getContext();
        final CryptoContext cryptoContext = param.getCryptoContext();
        final Bundle extras = param.getBundle();

        // AUTHENTICATION_DATA only gates the extra fields and is never copied into the body;
        // without it the base body is returned unchanged.
        final JSONObject root = buildRequestBody(event, extras);

        if (extras.containsKey("AUTHENTICATION_DATA")) {
            final Transaction transaction = param.getTransaction();
            try {
                // encrypted KdfAppKey
                String strApplicationId = transaction.getApplicationInstance().getId();
                // HashUtil.hash gets the TK bytes and application-instance id bytes in the
                // platform default charset; only the encrypted digest is sent.
                byte[] kdfAppKey = HashUtil.hash(TidTkHolder.getInstance(context).getTk().getBytes(), strApplicationId.getBytes());
                byte[] encryptedKdfAppKey = cryptoContext.encryptData(kdfAppKey, keyDerivationEnabled);
                root.put("encryptedKdfAppKey", StringUtils.encodeBase64(encryptedKdfAppKey));

                // challenge signed with the device only key
                byte[] challenge = transaction.getChallenge();
                // The alias is the keyring id, an underscore and DEVICE_ONLY, so keyring id k7
                // gives k7_DEVICE_ONLY.
                String keyAlias = transaction.getKeyring().getId() + "_" + IAuthenticatorFactor.TYPE.DEVICE_ONLY.name();
                EncryptionUtil encryptionUtil = new EncryptionUtil();
                // The signature is initialized for the alias before being fetched, then signs the
                // challenge bytes once.
                encryptionUtil.initializeSignature(keyAlias);
                Signature signature = encryptionUtil.getSignature();
                signature.update(challenge);
                root.put("clientChallenge", StringUtils.encodeBase64(signature.sign()));
            } catch (Exception e) {
                // Any failure here, JSON errors included, becomes a CcmidException rather than a
                // validation failure.
                throw new CcmidException("Error building JSON request", e);
            }
        }

        return root;
    }

    /**
     * Protected hook supplying the event for the request body; here it returns VERIFY_DEVICE_ONLY,
     * the same value execute uses for the URL.
     */
    protected NetworkEvent getEvent() {
        return NetworkEvent.VERIFY_DEVICE_ONLY;
    }

    /**
     * Execute request.
     *
     * @param param the param
     * @return an empty Bundle on success.
     * @throws CcmidException the ccmid exception
     */
    public Bundle execute(final NetworkParameter param) throws CcmidException{
        Bundle result;

        try {
            final Context context = param.getContext();
            final CryptoContext cryptoContext = param.getCryptoContext();
            final Bundle extras = param.getBundle();
            final Transaction transaction = param.getTransaction();
            // A null transaction ends the call as CcmidRequestValidationFailureException, since
            // the IllegalArgumentException reaches the outer catch.
            if (transaction == null) {
                throw new IllegalArgumentException("Transaction can't be null");
            }
            final NetworkEvent event = NetworkEvent.VERIFY_DEVICE_ONLY;
            final String finalUrl = buildEventUrl(cryptoContext.getServerUrl(), buildEndpointUrl(context, cryptoContext.getServerUrl()),
                    transaction.getId(), "events", event, context);

            final JSONObject jsonRequest = buildRequestBody(param, getEvent());
            // A null UNIQUE_ID is skipped; a JSONException from the put is not caught here and
            // fails the call.
            if (extras.containsKey("UNIQUE_ID") && extras.getString("UNIQUE_ID") != null) {
                jsonRequest.put("UNIQUE_ID", extras.getString("UNIQUE_ID"));
            }

            postJson(context, TAG, finalUrl, jsonRequest);

            final int statusCode = getStatusCode();
            final JSONObject root = getResponseJson();

            // Any 2xx status succeeds: 202 / 100 is 2, while 500 / 100 is 5.
            if ((statusCode / 100) == 2) {
                if (root.has("encryptedDeviceToken")) {
                    final byte[] encryptedDeviceToken = Base64.decodeBase64(root.getString(
                            "encryptedDeviceToken").getBytes());
                    try {
                        // let the device authenticator update its token
                        DeviceAuthenticatorClient deviceAuthenticatorClient = (DeviceAuthenticatorClient) param.getExtra();
                        deviceAuthenticatorClient.getSession().storeDeviceToken(encryptedDeviceToken);

                    } catch (IllegalStateException | DeviceAuthenticatorException e) {
                        // Token store failures are only logged; the roaming context is still
                        // installed.
                        LogUtil.log(6, TAG, "Unable to update device token", e);
                    }
                }
                // random transcipher key
                byte[] transcipherKey = SP800SecureRandomHelper.generateRandomBytes(32);
                // derive KdfTrans from the transcipher key and a fixed value
                byte[] kdfTrans = HashUtil.hash(transcipherKey, "1234".getBytes());

                // Set only on success, this context is shared through the caller's CryptoContext
                // rather than returned in the Bundle.
                RoamingCryptoContext ctx = new RoamingCryptoContext();
                ctx.setTranscipherKey(transcipherKey);
                ctx.setKdfTrans(kdfTrans);
                cryptoContext.setRoamingCryptoContext(ctx);

                result = new Bundle();
            } else {
                // If handleFailure returns normally, result is null.
                handleFailure(cryptoContext, getStatusCode(), getException(), root);
                result = null;
            }
        } catch (CcmidException e) {
            // CcmidException is passed through; any other exception is rewrapped as a validation
            // failure.
            throw e;
        } catch (Exception e) {
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
        return result;
    }

}
