/*
 * Starts registration with an activation code. It posts an HMAC-signed event to the versioned
 * registrations endpoint, and on a 2xx reply feeds the server's salt and public value into the
 * CryptoContext to derive a session key and a client challenge. The request carries the terminal
 * model and OS, and the SRP key in use when it differs from the one already registered. The
 * returned Bundle holds the registration session id and a unique id. The CryptoContext is changed
 * in place, so the caller must keep using that same instance for the next step.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

import morpho.ccmid.android.sdk.model.AndroidTerminalMetadata;
import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.responses.HandSakeResponse;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidNetworkException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidSRPHandshakeException;
import morpho.ccmid.api.network.CryptoContext;

import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.crypto.CryptoException;

public class InitActivationCodeModule
  extends GenericNetworkModule<Bundle>
{
  private static final String TAG = "InitActivationCodeModule";
  
  public InitActivationCodeModule(Context context)
  {
    super(NetworkRequest.INIT_ACTIVATION_CODE, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
  }
  
  public Bundle execute(NetworkParameter params)
    throws CcmidException
  {
    try
    {
      Context context = params.getContext();
      CryptoContext cryptoContext = params.getCryptoContext();
      Bundle inBundle = params.getBundle();
      NetworkEvent event = NetworkEvent.INIT_ACTIVATION_CODE;
      String endpointUrl = buildEndpointUrl(context, cryptoContext.getServerUrl());
      // The identity bytes are decoded as UTF-8 into the URL. An unsupported encoding is an
      // IOException and is mapped to CcmidNetworkException below.
      String requestUrl = buildEventUrl(cryptoContext.getServerUrl(), endpointUrl, new String(cryptoContext.getIdentity(), "UTF-8"), "events", event, context);
      JSONObject jsonRequest = buildHmacRequestBody(cryptoContext, event, inBundle);
      String srpKey = null;
      // A custom SRP key stored in terminal preferences takes precedence over the one held by the
      // CryptoContext.
      if (CcmidTerminalPrefs.getInstance(context).hasCustomSrpKey()) {
        srpKey = CcmidTerminalPrefs.getInstance(context).getCustomSrpKey();
      } else {
        srpKey = cryptoContext.getSrpKey();
      }
      // The key is sent only when it differs from the registered key, so a terminal that
      // re-registers with the same key omits the srpKey field.
      if (!srpKey.equals(CcmidTerminalPrefs.getInstance(context).getRegisteredSrpKey())) {
        jsonRequest.put("srpKey", srpKey);
      }
      // TERMINAL_METADATA is a precondition: the following lines call its getters directly.
      AndroidTerminalMetadata metadata = (AndroidTerminalMetadata)inBundle.getSerializable("TERMINAL_METADATA");
      jsonRequest.put("model", metadata.getTerminalModel());
      jsonRequest.put("os", metadata.getTerminalOS());
      if ((inBundle.containsKey("UNIQUE_ID")) && (inBundle.getString("UNIQUE_ID") != null)) {
        jsonRequest.put("UNIQUE_ID", inBundle.getString("UNIQUE_ID"));
      }
      postJson(context, TAG, requestUrl, jsonRequest);
      
      int status = getStatusCode();
      JSONObject jsonResponse = getResponseJson();
      if (status / 100 == 2)
      {
        HandSakeResponse handSakeResponse = new HandSakeResponse(jsonResponse);
        // The session key is derived from the response's salt and server value before the client
        // challenge is computed. Both results stay on the shared CryptoContext.
        cryptoContext.computeSessionKey(handSakeResponse.getSalt(), handSakeResponse.getServerPublicValue());
        cryptoContext.computeClientChallengeM1();
        Bundle outBundle = new Bundle();
        outBundle.putString("REGISTRATION_SESSION_ID", handSakeResponse.getSessionId());
        // The caller's UNIQUE_ID wins. Only without it is the id from the server response used, so
        // the output always has a UNIQUE_ID key, though its value may be null.
        if ((inBundle.containsKey("UNIQUE_ID")) && (inBundle.getString("UNIQUE_ID") != null)) {
          outBundle.putString("UNIQUE_ID", inBundle.getString("UNIQUE_ID"));
        } else {
          outBundle.putString("UNIQUE_ID", handSakeResponse.getUniqueId());
        }
        return outBundle;
      }
      handleFailure(cryptoContext, getStatusCode(), getException(), jsonResponse);
    }
    catch (CryptoException e)
    {
      // Each checked failure is wrapped in a specific CcmidException and passed through
      // setException, whose result is what gets thrown.
      throw setException(new CcmidSRPHandshakeException("Exception during SRP handshake", e));
    }
    catch (IOException e)
    {
      throw setException(new CcmidNetworkException("Unable to get data from remote server", e));
    }
    catch (JSONException exc)
    {
      throw setException(new CcmidRequestValidationFailureException("Unable to parse server response", exc));
    }
    return null;
  }
  
  @Override
  protected String buildEndpointUrl(Context context, String targetEntity)
  {
    AccountSettingsDAO acountSettingsDao = AccountSettingsDAO.getInstance();
    String apiVersion = acountSettingsDao.getApiVersion(context, targetEntity);
    
    return replaceVersionPlaceholder("api/{version}/transactions/registrations", apiVersion);
  }
}
