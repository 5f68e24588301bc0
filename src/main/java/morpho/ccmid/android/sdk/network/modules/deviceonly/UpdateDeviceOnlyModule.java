/*
 * Posts the device-only update event for a transaction to the versioned updateAfs endpoint and, on
 * a 2xx status, echoes the caller's UNIQUE_ID back in the result. execute assembles the URL from
 * the server URL, endpoint and transaction id. buildRequestBody then adds the device public key
 * and an encrypted key derived from the stored TK when AUTHENTICATION_DATA is present. The status
 * code and response JSON are read from the module after the inherited postJson, and a non-2xx
 * status goes to handleFailure.
 */
package morpho.ccmid.android.sdk.network.modules.deviceonly;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.android.sdk.util.StringUtils;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.utils.HashUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDeviceOnlyModule extends GenericNetworkModule<Bundle> {

    private static final String TAG = UpdateDeviceOnlyModule.class.getSimpleName();


    public UpdateDeviceOnlyModule(Context context) {
        // Binds the module to the UPDATE_DEVICE_ONLY request and the NetworkEngine singleton's
        // client.
        super(NetworkRequest.UPDATE_DEVICE_ONLY, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    @Override
    protected String buildEndpointUrl(Context context, String baseUrl) {
        String apiVersion = AccountSettingsDAO.getInstance().getApiVersion(context, baseUrl);

        return replaceVersionPlaceholder("api/{version}/transactions/updateAfs", apiVersion);
    }

    protected JSONObject buildRequestBody(final NetworkParameter param,
                                          final NetworkEvent event) throws SecurityException, CcmidException {
        final Context context = param.getContext();
        final CryptoContext cryptoContext = param.getCryptoContext();
        final Bundle extras = param.getBundle();

        // The base body comes from the inherited overload; it is the whole result when
        // AUTHENTICATION_DATA is absent.
        final JSONObject root = buildRequestBody(event, extras);

        try {
            if (extras.containsKey("AUTHENTICATION_DATA")) {
                final Transaction transaction = param.getTransaction();

                final String strPublicKey = StringUtils.encodeBase64(extras.getByteArray("AUTHENTICATION_DATA"));
                root.put("devicePublicKey", strPublicKey);

                // encrypted KdfAppKey
                String strApplicationId = transaction.getApplicationInstance().getId();
                // HashUtil.hash is given the stored TK bytes and the application-instance id
                // bytes; the digest is encrypted by the crypto context, not sent raw.
                byte[] kdfAppKey = HashUtil.hash(TidTkHolder.getInstance(context).getTk().getBytes(), strApplicationId.getBytes());
                byte[] encryptedKdfAppKey = cryptoContext.encryptData(kdfAppKey, keyDerivationEnabled);
                root.put("encryptedKdfAppKey", StringUtils.encodeBase64(encryptedKdfAppKey));
            }

        } catch (JSONException e) {
            // The JSONException clause must come before the Exception clause, which Java requires
            // for a subclass; every other failure becomes a plain CcmidException.
            throw new CcmidRequestValidationFailureException("Error building JSON request", e);
        } catch (Exception e) {
            throw new CcmidException("Error building JSON request", e);
        }

        return root;
    }

    /**
     * Execute request.
     *
     * @param param the param
     * @return Bundle containing the unique id, if one was given.
     * @throws CcmidException the ccmid exception
     */
    public Bundle execute(final NetworkParameter param) throws CcmidException {

        try {
            final Context context = param.getContext();
            final CryptoContext cryptoContext = param.getCryptoContext();
            final Bundle extras = param.getBundle();
            final NetworkEvent event = NetworkEvent.UPDATE_DEVICE_ONLY;
            final Transaction transaction = param.getTransaction();

            final String serverUrl = cryptoContext.getServerUrl();
            final String finalUrl = buildEventUrl(serverUrl, buildEndpointUrl(context, serverUrl), transaction.getId(), "events", event, context);

            final JSONObject jsonRequest = buildRequestBody(param, event);
            // Both the key and a non-null value are required, so a UNIQUE_ID stored as null is
            // left out; a JSONException here is only printed and the post still runs.
            if (extras.containsKey("UNIQUE_ID") && extras.getString("UNIQUE_ID") != null) {
                try {
                    jsonRequest.put("UNIQUE_ID", extras.getString("UNIQUE_ID"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            postJson(context, TAG, finalUrl, jsonRequest);

            final Bundle result = new Bundle();
            final int statusCode = getStatusCode();
            final JSONObject root = getResponseJson();

            // Any 2xx passes: 204 / 100 is 2, while 404 / 100 is 4 and falls to handleFailure.
            if ((statusCode / 100) == 2) {
                // The result carries only the echoed UNIQUE_ID; without one, success returns an
                // empty Bundle.
                if (extras.containsKey("UNIQUE_ID") && extras.getString("UNIQUE_ID") != null) {
                    result.putString("UNIQUE_ID", extras.getString("UNIQUE_ID"));
                }
            } else {
                handleFailure(cryptoContext, getStatusCode(), getException(), root);
            }
            // Reached on failure too when handleFailure returns normally, so the caller then gets
            // an empty Bundle.
            return result;
        } catch (CcmidException e) {
            // CcmidException passes through as thrown; any other exception becomes
            // CcmidRequestValidationFailureException.
            throw e;
        } catch (Exception e) {
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
    }
}
