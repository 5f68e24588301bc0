/*
 * Fetches one update-authentication-factor transaction by id with an authenticated GET and wraps
 * the reply in an UpdateTransaction. The URL joins the server URL, the updateAfs path versioned
 * from AccountSettingsDAO, and the transaction id. The request carries the app instance session id
 * in the Authorization header and UNIQUE_ID as a header. A 2xx reply is combined with the crypto
 * context and the tid held by TidTkHolder for that server. The session id is copied into the
 * transaction's session context. Other statuses are passed to the inherited handleFailure.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.BaseBundle;

import java.util.HashMap;
import java.util.Map;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.http.RequestParams;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.UpdateTransaction;

import org.json.JSONObject;

public class RetrieveUpdateAfTransactionModule extends GenericNetworkModule<UpdateTransaction> {

    private static final String TAG = RetrieveUpdateAfTransactionModule.class.getSimpleName();

    @Override
    protected String buildEndpointUrl(Context context, String identifier) {
        // The server URL serves as the lookup key for the stored API version that fills {version}.
        AccountSettingsDAO accountSettingsDAO = AccountSettingsDAO.getInstance();
        String version = accountSettingsDAO.getApiVersion(context, identifier);
        return replaceVersionPlaceholder("api/{version}/transactions/updateAfs", version);
    }

    public RetrieveUpdateAfTransactionModule(Context context) {
        super(NetworkRequest.RETRIEVE_UPDATE_AF_TRANSACTION, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    public UpdateTransaction retrieveUpdateAfTransaction(NetworkParameter networkParameter) throws CcmidException {

        Context context = networkParameter.getContext();
        CryptoContext cryptoContext = networkParameter.getCryptoContext();
        BaseBundle bundleParam = networkParameter.getBundle();

        // The session and transaction ids are validated up front, and a missing one throws
        // IllegalArgumentException before the URL is built.
        final String appInstanceSessionId = bundleParam.getString("APP_INSTANCE_SESSION_ID");
        if (appInstanceSessionId == null) {
            throw new IllegalArgumentException("The session id is null");
        }

        final String transactionId = bundleParam.getString("TRANSACTION_ID");
        if (transactionId == null) {
            throw new IllegalArgumentException("The transaction id is null");
        }

        // First we must build the full URL (the base URL, the endpoint and
        // the transaction id)
        String url = buildUrl(
                cryptoContext.getServerUrl(),
                this.buildEndpointUrl(context, cryptoContext.getServerUrl()),
                transactionId, null);

        // The specific headers parameters are created
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Accept", "application/json");
        headerParams.put("Authorization", "AppInstanceSession id=" + appInstanceSessionId);
        // When the bundle has no UNIQUE_ID, or maps it to null, the header is still sent with an
        // empty value.
        headerParams.put("UNIQUE_ID", bundleParam.getString("UNIQUE_ID", ""));

        // Not needed for this REST call
        RequestParams requestParams = new RequestParams();

        this.get(context, TAG, url, requestParams, headerParams);
        int statusCode = this.getStatusCode();
        JSONObject serverResponse = this.getResponseJson();

        // SUCCESS
        if (statusCode / 100 == 2) {
            // The tid is looked up only on success, using the same server URL that built the
            // request.
            String tid = TidTkHolder.getInstance(context).getTid(cryptoContext.getServerUrl());
            UpdateTransaction updateTransaction = new UpdateTransaction(serverResponse,cryptoContext,tid);
            updateTransaction.getSessionContext().setAppInstanceSessionId(appInstanceSessionId);
            // The unique id is set on the transaction only if the bundle holds a non-null value,
            // so the transaction never receives the header's empty fallback.
            if (bundleParam.containsKey("UNIQUE_ID") && bundleParam.getString("UNIQUE_ID") != null){
                updateTransaction.setUniqueId(bundleParam.getString("UNIQUE_ID"));
            }
            return updateTransaction;
        } else {
            this.handleFailure(cryptoContext, this.getStatusCode(), this.getException(), serverResponse);
        }
        // Returned only if handleFailure does not throw for the failed status.
        return null;
    }
}
