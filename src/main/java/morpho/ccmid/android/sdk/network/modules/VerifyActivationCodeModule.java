/*
 * Posts a VERIFY_ACTIVATION_CODE event for a registration and checks the challenge the server
 * sends back. The URL addresses the registrations resource by the crypto context identity. The
 * body comes from the inherited buildAuthenticatedBody, plus UNIQUE_ID when one is given. A 2xx
 * reply must carry a challenge that verifyChallenge accepts before a Bundle, echoing UNIQUE_ID
 * when present, is returned. JSON and decoding errors become
 * CcmidRequestValidationFailureException, and both these and any CcmidException go through
 * setException before being rethrown.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.responses.ChallengeResponse;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;

import org.apache.commons.codec.DecoderException;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyActivationCodeModule extends
    GenericNetworkModule<Bundle> {

  private static final String TAG = VerifyActivationCodeModule.class.getSimpleName();

  @Override
  protected String buildEndpointUrl(Context context, String identifier) {
    AccountSettingsDAO accountSettingsDAO = AccountSettingsDAO.getInstance();
    String version = accountSettingsDAO.getApiVersion(context, identifier);
    return replaceVersionPlaceholder("api/{version}/transactions/registrations", version);
  }

  /**
   * The constructor
   */
  public VerifyActivationCodeModule(Context context) {
    super(NetworkRequest.VERIFY_ACTIVATION_CODE,
        NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
  }

  public Bundle verifyActivationCode(NetworkParameter networkParameter)
      throws CcmidException {

    Context context;
    CryptoContext cryptoContext;
    Bundle bundleParam;
    try {
      context = networkParameter.getContext();
      cryptoContext = networkParameter.getCryptoContext();
      bundleParam = networkParameter.getBundle();
      // The identity bytes are decoded with the platform default charset, where the other modules
      // name UTF-8.
      String identity = new String(cryptoContext.getIdentity());
      // First build the event end point path
      NetworkEvent event = NetworkEvent.VERIFY_ACTIVATION_CODE;
      String url = buildEventUrl(cryptoContext.getServerUrl(),
          this.buildEndpointUrl(context, cryptoContext.getServerUrl()),
          identity, "events", event, context);
      final JSONObject jsonObject = this.buildAuthenticatedBody(networkParameter, event);
      // add UNIQUE_ID in the request body
      if (bundleParam.containsKey("UNIQUE_ID") && bundleParam.getString("UNIQUE_ID") != null) {
          // Unlike the other modules, a JSONException from this put is not swallowed; it reaches
          // the catch below and ends the call.
          jsonObject.put("UNIQUE_ID", bundleParam.getString("UNIQUE_ID"));
      }
      this.postJson(context, TAG, url, jsonObject);
      int statusCode = this.getStatusCode();
      JSONObject serverResponse = this.getResponseJson();

      if (statusCode / 100 == 2) {
        // Verify the challenge returned by the server
        this.verifyChallenge(new ChallengeResponse(serverResponse).getChallenge(), cryptoContext);
        Bundle bundle = new Bundle();
        // Add UNIQUE_ID in the response
        if (bundleParam.containsKey("UNIQUE_ID") && bundleParam.getString("UNIQUE_ID") != null) {
            // UNIQUE_ID is echoed only when the caller supplied a non-null value.
            bundle.putString("UNIQUE_ID", bundleParam.getString("UNIQUE_ID"));
        }
        return  bundle;
      } else {
        // Error managed by the default method of the super class
        this.handleFailure(cryptoContext, this.getStatusCode(),
            this.getException(), serverResponse);
      }
    } catch (JSONException | DecoderException e) {
      throw setException(new CcmidRequestValidationFailureException("Unable to parse server response", e));
    } catch(CcmidException ce){
      throw setException(ce);
    }
    // Reached only when handleFailure returns without throwing.
    return null;
  }

}
