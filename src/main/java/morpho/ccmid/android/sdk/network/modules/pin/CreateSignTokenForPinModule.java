/*
 * Posts a CREATE_SIGN_TOKEN event for an existing transaction to the updateAfs endpoint.
 * sendRequest builds the URL and the base event body, adds UNIQUE_ID when it has a value, posts
 * the body and checks the status. On 2xx it returns a new bundle that echoes UNIQUE_ID. Otherwise
 * it hands the status, exception and response JSON to handleFailure.
 */
package morpho.ccmid.android.sdk.network.modules.pin;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;

import org.json.JSONObject;

public class CreateSignTokenForPinModule extends GenericNetworkModule<Bundle> {

    private static final String TAG = "CreateSignTokenForPinModule";

    public CreateSignTokenForPinModule(Context context) {
        super(NetworkRequest.CREATE_SIGN_TOKEN, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    public Bundle sendRequest(final NetworkParameter parameter) throws CcmidException {
        try {

            final Context context = parameter.getContext();
            final CryptoContext cryptoContext = parameter.getCryptoContext();
            final Bundle requestBundle = parameter.getBundle();
            // Stays null unless the status is 2xx, so if handleFailure returns normally the caller
            // receives null.
            Bundle responseBundle = null;

            Transaction transaction = parameter.getTransaction();

            // Caught by the generic catch below and rethrown as
            // CcmidRequestValidationFailureException.
            if (transaction == null) {
                throw new IllegalArgumentException("Transaction can't be null");
            }

            final String transactionId = transaction.getId();
            final NetworkEvent event = NetworkEvent.CREATE_SIGN_TOKEN;
            // network call processing with event params
            final String url = buildEventUrl(cryptoContext.getServerUrl(), buildEndpointUrl(context, cryptoContext.getServerUrl()),
                    transactionId, "events", event, context);
            final JSONObject jsonRequestData = this.buildRequestBody(event, requestBundle);

            // The key must be present and its value non-null, so a UNIQUE_ID mapped to null is
            // left out of both the body and the response.
            if (requestBundle.containsKey("UNIQUE_ID") && requestBundle.getString("UNIQUE_ID") != null) {
                jsonRequestData.put("UNIQUE_ID", requestBundle.getString("UNIQUE_ID"));
            }
            this.postJson(context, TAG, url, jsonRequestData);

            final int currentStatusCode = this.getStatusCode();

            // Integer division gives 2 for every status from 200 to 299. For example 204 / 100 =
            // 2, but 401 / 100 = 4 goes to handleFailure.
            if (currentStatusCode / 100 == 2) {
                responseBundle = new Bundle();
                if (requestBundle.containsKey("UNIQUE_ID") && requestBundle.getString("UNIQUE_ID") != null) {
                    responseBundle.putString("UNIQUE_ID", requestBundle.getString("UNIQUE_ID"));
                }
            } else {
                this.handleFailure(cryptoContext, currentStatusCode, getException(), getResponseJson());
            }
            return responseBundle;

        } catch (CcmidException e) {
            throw e;
        } catch (Exception e) {
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
    }

    @Override
    protected String buildEndpointUrl(final Context context, final String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/updateAfs",
                AccountSettingsDAO.getInstance().getServerVersion(context, serverUrl));
    }

}
