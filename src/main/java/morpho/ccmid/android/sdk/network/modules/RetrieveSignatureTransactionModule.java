/*
 * Fetches one signature transaction by its id with an authenticated GET and turns the JSON reply
 * into a SignatureTransaction. The endpoint's {version} comes from the API version that
 * AccountSettingsDAO holds for the server URL, and buildUrl appends the transaction id. The
 * session id from the bundle goes into the Authorization header. On a 2xx reply the transaction is
 * built from the response, the crypto context and the tid stored for that server, and is then
 * given the session id and an optional UNIQUE_ID. Any other status goes to the inherited failure
 * handler.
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
import morpho.ccmid.sdk.data.SignatureTransaction;

import org.json.JSONObject;

public class RetrieveSignatureTransactionModule extends GenericNetworkModule<SignatureTransaction> {

    private static final String TAG = RetrieveSignatureTransactionModule.class.getSimpleName();

    @Override
    protected String buildEndpointUrl(Context context, String identifier) {
        // The identifier passed in is the server URL, and the API version stored for it replaces
        // {version}.
        AccountSettingsDAO accountSettingsDAO = AccountSettingsDAO.getInstance();
        String version = accountSettingsDAO.getApiVersion(context, identifier);
        return replaceVersionPlaceholder("api/{version}/transactions/signatures", version);
    }

    public RetrieveSignatureTransactionModule(Context context) {
        super(NetworkRequest.RETRIEVE_SIGNATURE_TRANSACTION, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    public SignatureTransaction retrieveSignatureTransaction(NetworkParameter networkParameter) throws CcmidException {

        Context context = networkParameter.getContext();
        CryptoContext cryptoContext = networkParameter.getCryptoContext();
        BaseBundle bundleParam = networkParameter.getBundle();

        // Both ids are checked before any network work, so a missing one fails at once with
        // IllegalArgumentException rather than a CcmidException.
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
        // The header is always sent; when UNIQUE_ID is absent or null, its value is the empty
        // string.
        headerParams.put("UNIQUE_ID", bundleParam.getString("UNIQUE_ID", ""));

        // Not needed for this REST call
        RequestParams requestParams = new RequestParams();

        this.get(context, TAG, url, requestParams, headerParams);
        int statusCode = this.getStatusCode();
        JSONObject serverResponse = this.getResponseJson();

        // SUCCESS
        if (statusCode / 100 == 2) {
            // The tid is read after the request succeeds, from TidTkHolder keyed by the server
            // URL.
            String tid = TidTkHolder.getInstance(context).getTid(cryptoContext.getServerUrl());
            SignatureTransaction signatureTransaction = new SignatureTransaction(serverResponse,cryptoContext,tid);
            signatureTransaction.getSessionContext().setAppInstanceSessionId(appInstanceSessionId);
            // Unlike the header, the transaction gets a unique id only when a non-null value
            // exists, so the empty default never reaches it.
            if (bundleParam.containsKey("UNIQUE_ID") && bundleParam.getString("UNIQUE_ID") != null){
                signatureTransaction.setUniqueId(bundleParam.getString("UNIQUE_ID"));
            }
            return signatureTransaction;
        } else {
            this.handleFailure(cryptoContext, this.getStatusCode(), this.getException(), serverResponse);
        }
        // Reached only when handleFailure returns instead of throwing.
        return null;
    }
}
