/*
 * Sends the terminal's metadata to the server as an UPDATE_METADATA event on the app instance
 * resource. updateMetadata requires a session id and a TERMINAL_METADATA object in the bundle, and
 * decodes the crypto context identity as UTF-8 to address the app instance. The body it posts is
 * the common event fields, every metadata key and an optional UNIQUE_ID. A 2xx reply returns an
 * empty Bundle; other statuses go to the inherited failure handler. An IOException is turned into
 * a CcmidNetworkException, recorded with setException and thrown.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.Iterator;

import morpho.ccmid.android.sdk.model.AndroidTerminalMetadata;
import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidNetworkException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMetadataModule extends GenericNetworkModule<Bundle> {

  private static final String TAG = UpdateMetadataModule.class.getSimpleName();

  @Override
  protected String buildEndpointUrl(Context context, String identifier) {
    AccountSettingsDAO accountSettingsDAO = AccountSettingsDAO.getInstance();
    String version = accountSettingsDAO.getApiVersion(context, identifier);
    return replaceVersionPlaceholder("api/{version}/appInstances", version);
  }

  /**
   * The constructor
   */
  public UpdateMetadataModule(Context context) {
    super(NetworkRequest.UPDATE_METADATA,
        NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
  }

  public Bundle updateMetadata(NetworkParameter networkParameter)
      throws CcmidException {
    try {
      Context context = networkParameter.getContext();
      CryptoContext cryptoContext = networkParameter.getCryptoContext();
      Bundle bundleParam = networkParameter.getBundle();
      // This method only checks that the session id exists; it does not itself add the id to the
      // body.
      if (bundleParam.getString("APP_INSTANCE_SESSION_ID") == null) {
        throw new IllegalArgumentException("The sessionId id is null");
      }
      if ((AndroidTerminalMetadata) bundleParam.getSerializable("TERMINAL_METADATA") == null) {
        throw new IllegalArgumentException("The androidTerminalMetadata id is null");
      }
      // Decoding with a named charset declares UnsupportedEncodingException, an IOException, which
      // the catch below turns into a CcmidNetworkException.
      String identity = new String(cryptoContext.getIdentity(), "UTF-8");
      // First build the event end point path
      NetworkEvent event = NetworkEvent.UPDATE_METADATA;
      String url = buildEventUrl(cryptoContext.getServerUrl(),
          this.buildEndpointUrl(context, cryptoContext.getServerUrl()),
          identity,
          "events",
          event, context);

      JSONObject jsonObject = this.buildRequestBody(networkParameter, event);
      // add UNIQUE_ID in the request body
      if (bundleParam.containsKey("UNIQUE_ID") && bundleParam.getString("UNIQUE_ID") != null) {
          try {
              jsonObject.put("UNIQUE_ID", bundleParam.getString("UNIQUE_ID"));
          } catch (JSONException e) {
              e.printStackTrace();
          }
      }
      this.postJson(context, TAG, url, jsonObject);
      int statusCode = this.getStatusCode();
      JSONObject serverResponse = this.getResponseJson();

      if (statusCode / 100 == 2) {
        return new Bundle();
      } else {
        // Error managed by the default method of the super class
        this.handleFailure(cryptoContext, this.getStatusCode(),
            this.getException(), serverResponse);
      }
    } catch (IOException e) {
      CcmidException ee = setException(new CcmidNetworkException("Unable to get data from remote server", e));
      throw ee;
    }

    // Reached only if handleFailure returns for a non-2xx status.
    return null;
  }

  /**
   * Every key of the metadata JSON is put onto the common body, so a metadata key with the same
   * name as a common field replaces that field's value.
   */
  protected JSONObject buildRequestBody(NetworkParameter networkParameter, NetworkEvent event)
      throws SecurityException, CcmidException {
    CryptoContext cryptoContext = networkParameter.getCryptoContext();
      Bundle bundleParam = networkParameter.getBundle();
      // Retrieve the common JSON object
      JSONObject jsonObject = this.buildRequestBody(event, bundleParam);
    try {
        // Copy every metadata entry into the request body
        AndroidTerminalMetadata terminalMetadata = (AndroidTerminalMetadata) bundleParam.getSerializable("TERMINAL_METADATA");
        JSONObject jsonObjectMetadata = terminalMetadata.getJSONObject();
        Iterator<String> it = jsonObjectMetadata.keys();
        while (it.hasNext()) {
            String key = it.next();
            jsonObject.put(key,jsonObjectMetadata.get(key));
        }
    } catch (JSONException e) {
      throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
    }

    return jsonObject;
  }
}
