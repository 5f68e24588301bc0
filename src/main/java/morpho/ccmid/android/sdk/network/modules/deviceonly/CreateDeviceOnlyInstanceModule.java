/*
 * Posts the device-only registration event for a registration transaction and returns an accepted
 * enrolment when the server answers with a 2xx status. execute builds the URL from the crypto
 * context's server URL, the versioned registrations endpoint and the transaction id. It then calls
 * buildRequestBody, which adds the device public key and an encrypted key derived from the stored
 * TK only when the extras hold AUTHENTICATION_DATA. After the inherited postJson, the status code
 * and response JSON are read back from the module, and any other status is passed to
 * handleFailure.
 */
package morpho.ccmid.android.sdk.network.modules.deviceonly;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.responses.EnrolmentData;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.android.sdk.util.StringUtils;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.RegistrationTransaction;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.utils.HashUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateDeviceOnlyInstanceModule extends GenericNetworkModule<Bundle> {

    private static final String TAG = CreateDeviceOnlyInstanceModule.class.getSimpleName();


    public CreateDeviceOnlyInstanceModule(Context context) {
        // Ties the module to the CREATE_DEVICE_ONLY request and to the client held by the
        // NetworkEngine singleton.
        super(NetworkRequest.CREATE_DEVICE_ONLY, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    @Override
    protected String buildEndpointUrl(Context context, String baseUrl) {
        String apiVersion = AccountSettingsDAO.getInstance().getApiVersion(context, baseUrl);

        return replaceVersionPlaceholder("api/{version}/transactions/registrations", apiVersion);
    }

    /**
     * Extends the body from the inherited buildRequestBody(event, extras) overload; without
     * AUTHENTICATION_DATA that base body is returned unchanged.
     */
    protected JSONObject buildRequestBody(final NetworkParameter param,
                                          final NetworkEvent event) throws SecurityException, CcmidException {
        final Context context = param.getContext();
        final CryptoContext cryptoContext = param.getCryptoContext();
        final Bundle extras = param.getBundle();

        final JSONObject root = buildRequestBody(event, extras);

        try {
            if (extras.containsKey("AUTHENTICATION_DATA")) {
                final Transaction transaction = param.getTransaction();
                // device generated public key
                root.put("devicePublicKey", StringUtils.encodeBase64(extras.getByteArray("AUTHENTICATION_DATA")));
                // encrypted KdfAppKey
                String strApplicationId = transaction.getApplicationInstance().getId();
                // HashUtil.hash takes the TK bytes and the application-instance id bytes, both
                // from String.getBytes in the platform default charset; the digest is encrypted by
                // the crypto context before Base64.
                byte[] kdfAppKey = HashUtil.hash(TidTkHolder.getInstance(context).getTk().getBytes(), strApplicationId.getBytes());
                byte[] encryptedKdfAppKey = cryptoContext.encryptData(kdfAppKey, keyDerivationEnabled);
                root.put("encryptedKdfAppKey", StringUtils.encodeBase64(encryptedKdfAppKey));
            }

        } catch (JSONException e) {
            // JSON errors become validation failures; any other exception, a CcmidException from
            // encryptData included, is wrapped in a new CcmidException.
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
     * @return Bundle containing the enrolment data.
     * @throws CcmidException the ccmid exception
     */
    public Bundle execute(final NetworkParameter param) throws CcmidException {

        try {
            final Context context = param.getContext();
            final CryptoContext cryptoContext = param.getCryptoContext();
            final Bundle extras = param.getBundle();
            final NetworkEvent event = NetworkEvent.CREATE_DEVICE_ONLY;
            // A transaction that is not a RegistrationTransaction throws ClassCastException here,
            // which the outer catch reports as a validation failure.
            final Transaction transaction = (RegistrationTransaction) param.getTransaction();
            final String serverUrl = cryptoContext.getServerUrl();
            final String finalUrl = buildEventUrl(serverUrl, buildEndpointUrl(context, serverUrl), transaction.getId(), "events", event, context);

            final JSONObject jsonRequest = buildRequestBody(param, event);
            // Only key presence is checked, so a null UNIQUE_ID is still put; a JSONException here
            // is printed and the post goes ahead.
            if (extras.containsKey("UNIQUE_ID")) {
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

            // Integer division accepts every 2xx code: 201 / 100 is 2, while 302 / 100 is 3 and
            // goes to handleFailure.
            if ((statusCode / 100) == 2) {
                // Built from fixed values; nothing from the response body is copied into it.
                final EnrolmentData data = new EnrolmentData(0, 1, IEnrolmentData.STATUS_ENROLLMENT.ACCEPTED, "");
                result.putParcelable("ENROLMENT_DATA", data);
                return result;
            } else {
                // If handleFailure returns rather than throws, the method falls through to return
                // null.
                handleFailure(cryptoContext, getStatusCode(), getException(), root);
            }
        } catch (CcmidException e) {
            throw e;
        } catch (Exception e) {
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }

        return null;
    }
}
