/*
 * Asks the server which API versions it offers and reduces the answer to one integer, stored under
 * SERVER_API_LEVEL in the returned Bundle. retrieveApiLevel builds the URL from the SERVER_URL
 * bundle entry and a fixed path, then sends a synchronous GET through the inherited get method. It
 * reads the status and JSON back from the module's own state with getStatusCode and
 * getResponseJson, so those reads must come after the get call.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.http.RequestParams;
import morpho.ccmid.android.sdk.util.VersionUtils;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetrieveServerApiLevelModule extends GenericNetworkModule<Bundle> {

  private static final String TAG = RetrieveServerApiLevelModule.class.getSimpleName();

  public RetrieveServerApiLevelModule(Context context) {
    super(NetworkRequest.RETRIEVE_SERVER_API_LEVEL, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
  }

  @Override
  protected String buildEndpointUrl(Context context, String serverUrl) {
    // The serverUrl argument is not used, and the path has no {version} placeholder, unlike the
    // versioned endpoints of the other modules.
    return "api/version";
  }

  public Bundle retrieveApiLevel(NetworkParameter networkParameter)
      throws CcmidException {
    Context context = networkParameter.getContext();
    CryptoContext cryptoContext = networkParameter.getCryptoContext();
    Bundle bundleParam = networkParameter.getBundle();

    // The path literal matches what buildEndpointUrl returns, so either source gives the same URL.
    String url = buildUrl(
        bundleParam.getString("SERVER_URL"),
        "api/version", null, null);

    // The specific headers parameters are created
    Map<String, String> headerParams = new HashMap<>();
    headerParams.put("Accept", "application/json");

    // Not needed for this REST call
    RequestParams requestParams = new RequestParams();

    this.get(context, TAG, url, requestParams, headerParams);
    int statusCode = this.getStatusCode();
    JSONObject serverResponse = this.getResponseJson();

    Bundle result = new Bundle();

    // SUCCESS
    if (statusCode / 100 == 2) {
      try {
        // Keep the highest API level announced by the server that this SDK supports
        JSONArray arrayApiLevelServer = serverResponse.getJSONArray("api");
        int firstApi = 0;
        for (int i =0; i < arrayApiLevelServer.length(); i++){
            String api = arrayApiLevelServer.getString(i);
            // Every non-digit character is removed, so an entry such as "v3" becomes 3.
            api = api.replaceAll("[^0-9]","");
            int intApi = Integer.valueOf(api);
            // firstApi starts at 0 and only grows. With entries ["v2","v5","v3"], where 2 and 5
            // are supported, the result is 5. If no entry is supported, the stored level is 0.
            if(firstApi < intApi && VersionUtils.isServerVersionSupported(intApi)) {
              firstApi = intApi;
            }
        }
        result.putInt("SERVER_API_LEVEL", firstApi);
      } catch (JSONException e) {
        throw new CcmidRequestValidationFailureException("Unable to parse response.", e);
      }

    } else if (statusCode == 0) {
      // If handleFailure returns without throwing, the Bundle is returned with no SERVER_API_LEVEL
      // entry.
      handleFailure(cryptoContext, this.getStatusCode(), this.getException(),
          serverResponse);
    } else {
      // Any other non-2xx status is not raised as an error; the level is set to the fixed value 4.
      result.putInt("SERVER_API_LEVEL", 4);
    }

    return result;
  }
}
