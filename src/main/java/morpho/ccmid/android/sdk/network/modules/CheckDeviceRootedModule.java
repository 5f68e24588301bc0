/*
 * Posts the check-device-rooted event of a registration transaction, adding the transaction's
 * registration session id to the base event body. On a 2xx reply it stores the keyring's enhanced
 * key encryption flag, when the policy defines one, and returns an empty Bundle. No exception here
 * is wrapped, so errors from URL building, JSON or posting reach the caller as thrown.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.RegistrationTransaction;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckDeviceRootedModule extends GenericNetworkModule<Bundle> {

    private static final String logTag = "CheckDeviceRootedModule";

    public CheckDeviceRootedModule(Context applicationContext) {
        super(NetworkRequest.CHECK_DEVICE_ROOTED, NetworkEngine.getInstance(applicationContext)
                .getSyncHttpClientCcmid());
    }

    public Bundle execute(NetworkParameter parameter) throws CcmidException {
        Context context = parameter.getContext();
        CryptoContext cryptoContext = parameter.getCryptoContext();
        Bundle applicationBundle = parameter.getBundle();
        NetworkEvent event = NetworkEvent.CHECK_DEVICE_ROOTED;

        // A transaction of another type fails the cast with ClassCastException; a null one fails
        // on getId just below.
        RegistrationTransaction transaction = (RegistrationTransaction) parameter.getTransaction();

        String subUrl = buildEndpointUrl(context, cryptoContext.getServerUrl());
        String url = buildEventUrl(cryptoContext.getServerUrl(), subUrl, transaction.getId(), "events", event, context);

        // This four-argument overload belongs to this class; the two-argument call inside it
        // builds the shared event body.
        JSONObject requestBody = buildRequestBody(cryptoContext, event, applicationBundle, transaction);
        // Add the unique id to the request body
        if (applicationBundle.containsKey("UNIQUE_ID") && applicationBundle.getString("UNIQUE_ID") != null) {
            try {
                requestBody.put("UNIQUE_ID", applicationBundle.getString(("UNIQUE_ID")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        postJson(context, logTag, url, requestBody);

        // Any status from 200 to 299 counts as success, since integer division maps 204 to 2 and
        // 404 to 4.
        if(getStatusCode() /100 == 2){
            Bundle extras = new Bundle();

            // Skipped when the policy has no enhanced-security section, which leaves any stored
            // setting for this keyring as it was.
            if (transaction.getKeyring().getPolicy().getEnhancedSecurity() != null) {
                AccountSettingsDAO.getInstance().setEnhancedKeyEncryption(context, transaction.getKeyring().getId(), transaction.getKeyring().getPolicy().getEnhancedSecurity().isEnhancedKeyEncryption());
            }

            return extras;
        }else{
            handleFailure(cryptoContext, getStatusCode(), getException(), getResponseJson());
            return null;
        }
    }


    @Override
    protected String buildEndpointUrl(Context context, String serverUrl){
        String enforcedApiVersion = AccountSettingsDAO.getInstance().getEnforcedApiVersion(context, serverUrl);
        return buildUrl("api/{version}/transactions/registrations", enforcedApiVersion);
    }


    /**
     * Only registrationSessionId is added. A JSONException here becomes a CcmidException, whereas
     * a failed unique id put in execute is only printed.
     */
    protected JSONObject buildRequestBody(CryptoContext cryptoContext, NetworkEvent event, Bundle bundle,
            RegistrationTransaction transaction) throws CcmidException {

        JSONObject jsonData = this.buildRequestBody(event, bundle);

        try {
            jsonData.put("registrationSessionId", transaction.getRegistrationSessionId());
        } catch (JSONException e) {
            throw new CcmidException("Error building the JSON message", e);
        }


        return jsonData;
    }

}
