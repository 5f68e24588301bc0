/*
 * Fetches one authentication transaction by id with a GET to the versioned authentications
 * endpoint and builds an AuthenticationTransaction from the 2xx JSON reply. The app-instance
 * session id from the bundle authorizes the request and is then stored on the result's session
 * context, so later steps on that transaction reuse the same session. Status and body are read
 * from the base module after get returns.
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
import morpho.ccmid.sdk.data.AuthenticationTransaction;

import org.json.JSONObject;

public class RetrieveAuthenticationTransactionModule
  extends GenericNetworkModule<AuthenticationTransaction>
{
  private static final String TAG = "RetrieveAuthenticationTransactionModule";
  
  public RetrieveAuthenticationTransactionModule(Context context)
  {
    super(NetworkRequest.RETRIEVE_AUTHENTICATION_TRANSACTION, NetworkEngine.getInstance(context)
      .getSyncHttpClientCcmid());
  }
  
  public AuthenticationTransaction execute(NetworkParameter params)
    throws CcmidException
  {
    Context context = params.getContext();
    CryptoContext cryptoContext = params.getCryptoContext();
    BaseBundle inBundle = params.getBundle();
    String sessionId = inBundle.getString("APP_INSTANCE_SESSION_ID");
    // Both ids are checked before any network call. No try block wraps this method, so these
    // IllegalArgumentExceptions reach the caller unchanged.
    if (sessionId == null) {
      throw new IllegalArgumentException("The session id is null");
    }
    String transactionId = inBundle.getString("TRANSACTION_ID");
    if (transactionId == null) {
      throw new IllegalArgumentException("The transaction id is null");
    }
    String endpointUrl = buildEndpointUrl(context, cryptoContext.getServerUrl());
    // transactionId is passed to buildUrl together with the endpoint, so the request targets that
    // single transaction.
    String requestUrl = buildUrl(cryptoContext.getServerUrl(), endpointUrl, transactionId, null);
    Map<String, String> headers = new HashMap<String, String>();
    headers.put("Accept", "application/json");
    headers.put("Authorization", "AppInstanceSession id=" + sessionId);
    // The header is always sent, with an empty string when UNIQUE_ID is absent. The result,
    // however, only gets setUniqueId when the bundle holds a non-null value.
    headers.put("UNIQUE_ID", inBundle.getString("UNIQUE_ID", ""));
    RequestParams restParams = new RequestParams();
    get(context, TAG, requestUrl, restParams, headers);
    
    int status = getStatusCode();
    JSONObject jsonResponse = getResponseJson();
    // Any 2xx code counts as success: 200/100 is 2, while 404/100 is 4 and goes to handleFailure.
    if (status / 100 == 2)
    {
      String tid = TidTkHolder.getInstance(context).getTid(cryptoContext.getServerUrl());
      AuthenticationTransaction transaction = new AuthenticationTransaction(jsonResponse, cryptoContext, tid);
      transaction.getSessionContext().setAppInstanceSessionId(sessionId);
      if ((inBundle.containsKey("UNIQUE_ID")) && (inBundle.getString("UNIQUE_ID") != null)) {
        transaction.setUniqueId(inBundle.getString("UNIQUE_ID"));
      }
      return transaction;
    }
    handleFailure(cryptoContext, getStatusCode(), getException(), jsonResponse);
    // Null is returned only if handleFailure returns instead of throwing.
    return null;
  }
  
  @Override
  protected String buildEndpointUrl(Context context, String targetEntity)
  {
    AccountSettingsDAO acountSettingsDao = AccountSettingsDAO.getInstance();
    String apiVersion = acountSettingsDao.getApiVersion(context, targetEntity);
    
    return replaceVersionPlaceholder("api/{version}/transactions/authentications", apiVersion);
  }
}
