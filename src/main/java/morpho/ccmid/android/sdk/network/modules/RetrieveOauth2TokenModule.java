/*
 * Obtains an access token for a pending transaction from the identity provider given by the
 * bundle's IDP entry, not from the main server URL. execute checks the transaction and the Idp,
 * then GETs the provider's accessToken path with the transaction id as a request parameter. It
 * returns a Bundle whose PARAM_TOKEN holds the reply's access_token. It uses the engine's Idp HTTP
 * client rather than the one used by the other modules.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import morpho.ccmid.android.sdk.model.Idp;
import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.http.RequestParams;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.PendingTransaction;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.utils.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrieveOauth2TokenModule
  extends GenericNetworkModule<Bundle>
{
  private static final String TAG = "RetrieveOauth2TokenModule";
  
  public RetrieveOauth2TokenModule(Context context)
  {
    super(NetworkRequest.RETRIEVE_OAUTH2_TOKEN, NetworkEngine.getInstance(context).getSyncHttpClientIdp());
  }
  
  public Bundle execute(NetworkParameter params)
    throws CcmidException
  {
    try
    {
      Context context = params.getContext();
      CryptoContext cryptoContext = params.getCryptoContext();
      Bundle inBundle = params.getBundle();
      Bundle outBundle = new Bundle();
      
      // The cast requires any non-null transaction to be a PendingTransaction, or
      // ClassCastException is thrown. A null passes the cast and is rejected by the check below.
      Transaction transaction = (PendingTransaction)params.getTransaction();
      Idp idp = (Idp)inBundle.getSerializable("IDP");
      if (transaction == null) {
        throw new IllegalArgumentException("The pendingTransaction id is null");
      }
      // The Idp needs both a client id and a URL, although only the URL is used to build this
      // request.
      if ((idp == null) || (idp.getClientId() == null) || (idp.getIdpUrl() == null)) {
        throw new IllegalArgumentException("The idp is not valid");
      }
      // The fixed accessToken path is appended to the normalized Idp URL, so no API version lookup
      // happens here.
      String requestUrl = UrlUtils.normalizeUrl(idp.getIdpUrl()) + buildEndpointUrl(context, idp.getIdpUrl());
      
      RequestParams restParams = new RequestParams();
      restParams.put("transactionId", transaction.getId());
      Map<String, String> headers = new HashMap<String, String>();
      headers.put("Accept", "application/json");
      get(context, TAG, requestUrl, restParams, headers);
      
      int status = getStatusCode();
      JSONObject jsonResponse = getResponseJson();
      if (status / 100 == 2)
      {
        // A 2xx reply without access_token makes getString throw JSONException, which is rethrown
        // as CcmidRequestValidationFailureException.
        outBundle.putString("PARAM_TOKEN", jsonResponse.getString("access_token"));
        return outBundle;
      }
      // cryptoContext is handed to handleFailure even though the request itself did not use it.
      handleFailure(cryptoContext, getStatusCode(), getException(), jsonResponse);
    }
    catch (JSONException exc)
    {
      throw new CcmidRequestValidationFailureException("Unable to parse server response", exc);
    }
    return null;
  }
  
  @Override
  protected String buildEndpointUrl(Context context, String targetEntity)
  {
    // A fixed relative path; context and targetEntity are ignored.
    return "accessToken";
  }
}
