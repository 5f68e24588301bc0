/*
 * Cancels a signature, registration or authentication transaction by posting the cancel event to
 * the matching transactions endpoint. The NetworkRequest given to the constructor picks the
 * endpoint, so one class serves all three cancel kinds. The network client is supplied by the
 * caller rather than taken from the engine. A 2xx reply yields an empty Bundle.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkClient;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.registry.ScopeRegistry;

public class CancelTransactionModule extends GenericNetworkModule<Bundle> {

    private static final String logTag = "CancelTransactionModule";

    public CancelTransactionModule(NetworkRequest request, NetworkClient networkClient) {
        super(request, networkClient);
    }

    public Bundle execute(NetworkParameter parameter) throws CcmidException {
        Context context = parameter.getContext();
        CryptoContext cryptoContext = parameter.getCryptoContext();
        Bundle applicationBundle = parameter.getBundle();


        Transaction transaction = parameter.getTransaction();
        if (transaction == null) {
            // Checked before any URL is built, because the transaction id is part of the event
            // URL.
            throw new IllegalArgumentException("Transaction can't be null");
        }

        String transactionId = transaction.getId();
        NetworkEvent event = NetworkEvent.CANCEL_TRANSACTION;

        String subUrl = buildEndpointUrl(context, cryptoContext.getServerUrl());
        String url = buildEventUrl(cryptoContext.getServerUrl(), subUrl, transactionId, "events", event, context);

        JSONObject requestBody = buildRequestBody(event, applicationBundle);
        // Add the unique id to the request body
        if (applicationBundle.containsKey("UNIQUE_ID")) {
            try {
                requestBody.put("UNIQUE_ID", applicationBundle.getString(("UNIQUE_ID")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Exceptions from building or posting are not wrapped here and reach the caller as thrown.
        postJson(context, logTag, url, requestBody);

        int statusCode = getStatusCode();
        JSONObject response = getResponseJson();

        if (statusCode / 100 == 2) {
            return new Bundle();
        } else {
            handleFailure(cryptoContext, getStatusCode(), getException(), response);
        }

        // Reached only when handleFailure returns without throwing.
        return null;
    }

    @Override
    protected String buildEndpointUrl(Context context, String serverUrl){
        // Each cancel request maps to its transactions path, using the API version enforced for
        // this server. Any other request gives null.
        if(request.equals(NetworkRequest.CANCEL_SIGNATURE))
        {
            String enforcedApiVersion = AccountSettingsDAO.getInstance().getEnforcedApiVersion(context, serverUrl);
            return buildUrl("api/{version}/transactions/signatures", enforcedApiVersion);
        } else if (request.equals(NetworkRequest.CANCEL_REGISTRATION)) {
            String enforcedApiVersion = AccountSettingsDAO.getInstance().getEnforcedApiVersion(context, serverUrl);
            return buildUrl("api/{version}/transactions/registrations", enforcedApiVersion);
        } else if (request.equals(NetworkRequest.CANCEL_AUTHENTICATION)) {
            String enforcedApiVersion = AccountSettingsDAO.getInstance().getEnforcedApiVersion(context, serverUrl);
            return buildUrl("api/{version}/transactions/authentications", enforcedApiVersion);
        }

        return null;
    }


}
