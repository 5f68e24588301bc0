/*
 * Posts a VERIFY_APP_INSTANCE event for the app instance named by the crypto context identity and
 * checks the challenge in the server's reply. The body is the inherited authenticated body plus an
 * optional UNIQUE_ID. A 2xx reply whose challenge passes verifyChallenge returns a Bundle holding
 * UNIQUE_ID. An IOException becomes a CcmidNetworkException, and JSON or decoding errors become a
 * CcmidRequestValidationFailureException, both through setException. A CcmidException is given the
 * device authenticator's earlier init exception details, or a marker entry, before it is rethrown.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.responses.ChallengeResponse;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidNetworkException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import org.apache.commons.codec.DecoderException;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthenticatorIdentity;
import unnamed.DeviceAuthenticatorClient;

public class VerifyAuthenticationApplicationInstanceModule extends GenericNetworkModule<Bundle> {

  private static final String TAG = VerifyAuthenticationApplicationInstanceModule.class.getSimpleName();

  @Override
  protected String buildEndpointUrl(Context context, String identifier) {
    AccountSettingsDAO accountSettingsDAO = AccountSettingsDAO.getInstance();
    String version = accountSettingsDAO.getApiVersion(context, identifier);
    return replaceVersionPlaceholder("api/{version}/appInstances", version);
  }

  public VerifyAuthenticationApplicationInstanceModule(Context context) {
    super(NetworkRequest.VERIFY_AUTHENTICATE_APPLICATION_INSTANCE,
        NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
  }

  public Bundle verifyAuthenticationApplicationInstance(NetworkParameter networkParameter) throws CcmidException {
    // The identity is read outside the try block so the CcmidException handler below can inspect
    // it.
    AuthenticatorIdentity identity = networkParameter.getExtra();
    try {
      Context context = networkParameter.getContext();
      CryptoContext cryptoContext = networkParameter.getCryptoContext();
      Bundle bundleParam = networkParameter.getBundle();

      // First build the event end point path
      NetworkEvent event = NetworkEvent.VERIFY_APP_INSTANCE;

      String keyringId = null;
      if (bundleParam.containsKey("KEYRING_ID")) {
        keyringId = bundleParam.getString("KEYRING_ID");
      }

      // The identity bytes are decoded as UTF-8, which declares the IOException handled below.
      String url = buildEventUrl(
          cryptoContext.getServerUrl(), this.buildEndpointUrl(context, cryptoContext.getServerUrl()),
          new String(cryptoContext.getIdentity(), "UTF-8"),
          "events",
          event, context);

      JSONObject jsonObject = this.buildAuthenticatedBody(networkParameter, event);
      // add UNIQUE_ID in the request body
      if (bundleParam.containsKey("UNIQUE_ID") && bundleParam.getString("UNIQUE_ID") != null) {
          try {
              // A JSONException here is only printed, and the request goes out without UNIQUE_ID.
              jsonObject.put("UNIQUE_ID", bundleParam.getString("UNIQUE_ID"));
          } catch (JSONException e) {
              e.printStackTrace();
          }
      }
      this.postJson(context, TAG, url, jsonObject);
      int statusCode = this.getStatusCode();
      JSONObject serverResponse = this.getResponseJson();

      if (statusCode / 100 == 2) {
        // Verify the challenge returned by the server
        this.verifyChallenge(new ChallengeResponse(serverResponse).getChallenge(), cryptoContext);
        Bundle bundle = new Bundle();
        // Add UNIQUE_ID in the response
        bundle.putString("UNIQUE_ID", bundleParam.getString("UNIQUE_ID"));
        return  bundle;
      } else {
        // Error managed by the default method of the super class
        this.handleFailure(cryptoContext, this.getStatusCode(),
            this.getException(), serverResponse);
      }
    } catch (IOException e) {
      CcmidException ee = setException(new CcmidNetworkException("Unable to get data from remote server", e));
      throw ee;
    } catch (JSONException | DecoderException e) {
      throw setException(new CcmidRequestValidationFailureException("Unable to parse server response", e));
    } catch(CcmidException ce){
      // Attach the device authenticator's previous error, if any, to the thrown exception
      DeviceAuthenticatorException dae = null;
      // Only a DeviceAuthenticatorClient carries an init exception; any other identity, or none,
      // leads to the marker entry.
      if(identity != null && identity instanceof DeviceAuthenticatorClient){
        DeviceAuthenticatorClient client = (DeviceAuthenticatorClient) identity;
        dae = client.getInitException();
      }
      if(dae != null){
        // The device authenticator's user info is merged into the user info of the exception being
        // thrown.
        ce.getUserInfo().putAll(dae.getUserInfo());
      }else{
        // The marker records that no earlier device authenticator error was found.
        ce.getUserInfo().put("deviceauth.verifyappinstance","no previous exception");
      }
      // Unlike the other catch branches, this one rethrows without passing through setException.
      throw ce;
    }
    return null;
  }
}
