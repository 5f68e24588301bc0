/*
 * Posts a keyring update request to the versioned updateAfs transaction endpoint and turns a 2xx
 * JSON reply into an UpdateTransaction bound to the caller's app-instance session. execute reads
 * the session id and keyring id from the parameter bundle and builds the URL through
 * buildEndpointUrl and the inherited buildUrl. It sends the body with session-based Authorization
 * headers through postJson, then reads status and body back from the base module, so those getters
 * are only meaningful after the post has run.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.UpdateTransaction;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUpdateTransactionModule
  extends GenericNetworkModule<UpdateTransaction>
{
  private static final String TAG = "GetUpdateTransactionModule";
  
  public GetUpdateTransactionModule(Context context)
  {
    super(NetworkRequest.GET_UPDATE_TRANSACTION, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
  }
  
  public UpdateTransaction execute(NetworkParameter params)
    throws CcmidException
  {
    try
    {
      Context context = params.getContext();
      CryptoContext cryptoContext = params.getCryptoContext();
      Bundle inBundle = params.getBundle();
      // The session id and keyring id are both required. A missing entry throws
      // IllegalArgumentException before any network call, and the JSONException handler below does
      // not convert it.
      String sessionId = inBundle.getString("APP_INSTANCE_SESSION_ID");
      if (sessionId == null) {
        throw new IllegalArgumentException("The session id is null");
      }
      String keyringId = inBundle.getString("KEYRING_ID");
      if (keyringId == null) {
        throw new IllegalArgumentException("The keyring id is null");
      }
      String endpointUrl = buildEndpointUrl(context, cryptoContext.getServerUrl());
      String requestUrl = buildUrl(cryptoContext.getServerUrl(), endpointUrl, null, null);
      Map<String, String> headers = new HashMap<String, String>();
      headers.put("Accept", "application/json");
      headers.put("Authorization", "AppInstanceSession id=" + sessionId);
      JSONObject jsonRequest = buildRequestBody(null, inBundle);
      jsonRequest.put("keyringId", keyringId);
      // UNIQUE_ID is added only when the bundle holds a non-null value, so an absent id leaves the
      // field out instead of sending null.
      if ((inBundle.containsKey("UNIQUE_ID")) && (inBundle.getString("UNIQUE_ID") != null)) {
        jsonRequest.put("UNIQUE_ID", inBundle.getString("UNIQUE_ID"));
      }
      postJson(context, TAG, requestUrl, jsonRequest, headers);
      
      int status = getStatusCode();
      JSONObject jsonResponse = getResponseJson();
      // Integer division accepts every 2xx code: 201/100 is 2, while 302/100 is 3 and falls
      // through to handleFailure.
      if (status / 100 == 2)
      {
        // The tid is looked up by the same server URL the request went to, so the transaction is
        // tied to that server.
        String tid = TidTkHolder.getInstance(context).getTid(cryptoContext.getServerUrl());
        UpdateTransaction transaction = new UpdateTransaction(jsonResponse, cryptoContext, tid);
        transaction.getSessionContext().setAppInstanceSessionId(sessionId);
        if ((inBundle.containsKey("UNIQUE_ID")) && (inBundle.getString("UNIQUE_ID") != null)) {
          transaction.setUniqueId(inBundle.getString("UNIQUE_ID"));
        }
        return transaction;
      }
      handleFailure(cryptoContext, getStatusCode(), getException(), jsonResponse);
    }
    catch (JSONException exc)
    {
      throw new CcmidRequestValidationFailureException("Unable to parse", exc);
    }
    // Reached only when handleFailure returns instead of throwing.
    return null;
  }
  
  @Override
  protected String buildEndpointUrl(Context context, String targetEntity)
  {
    AccountSettingsDAO acountSettingsDao = AccountSettingsDAO.getInstance();
    String apiVersion = acountSettingsDao.getApiVersion(context, targetEntity);
    
    // The {version} segment is filled with the API version stored for this server URL.
    return replaceVersionPlaceholder("api/{version}/transactions/updateAfs", apiVersion);
  }
}
