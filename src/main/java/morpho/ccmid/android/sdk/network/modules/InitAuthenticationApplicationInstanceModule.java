/*
 * Opens an authenticated app-instance session by combining a device-authentication init step with
 * the same handshake used for registration. execute asks the DeviceAuthenticatorClient for a
 * client random and key id and Base64-encodes them into an HMAC-signed event body. The body also
 * carries an optional UNIQUE_ID, the SRP key when it changed, and a rooted-device flag, and is
 * posted to the appInstances endpoint. On 2xx the CryptoContext derives the session key and client
 * challenge. The returned Bundle holds the app-instance session id under the key the transaction
 * modules read, plus a DeviceAuthInitResponse built from the server random and signature.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.responses.HandSakeResponse;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.android.sdk.util.ExceptionUtil;
import morpho.ccmid.android.sdk.util.root_detector.RootDetector;
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticationException;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidNetworkException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidSRPHandshakeException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.messages.DeviceAuthInitRequest;
import morpho.etis.deviceauthenticator.messages.DeviceAuthInitResponse;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.crypto.CryptoException;

import unnamed.AuthenticatorIdentity;
import unnamed.DeviceAuthenticatorClient;

public class InitAuthenticationApplicationInstanceModule
  extends GenericNetworkModule<Bundle>
{
  private static final String TAG = "InitAuthenticationApplicationInstanceModule";
  
  public InitAuthenticationApplicationInstanceModule(Context context)
  {
    super(NetworkRequest.INIT_AUTHENTICATE_APPLICATION_INSTANCE, NetworkEngine.getInstance(context)
      .getSyncHttpClientCcmid());
  }
  
  public Bundle execute(NetworkParameter params)
    throws CcmidException
  {
    // client is read outside the try block so the DeviceAuthenticatorException handler can attach
    // its tid, server id, storage id and key id to the error.
    AuthenticatorIdentity client = params.getExtra();
    try
    {
      Context context = params.getContext();
      CryptoContext cryptoContext = params.getCryptoContext();
      Bundle inBundle = params.getBundle();
      NetworkEvent event = NetworkEvent.INIT_APP_INSTANCE;
      String keyringId = null;
      if (inBundle.containsKey("KEYRING_ID")) {
        keyringId = inBundle.getString("KEYRING_ID");
      }
      String endpointUrl = buildEndpointUrl(context, cryptoContext.getServerUrl());
      String requestUrl = buildEventUrl(cryptoContext.getServerUrl(), endpointUrl, new String(cryptoContext.getIdentity(), "UTF-8"), "events", event, context);
      
      // The cast requires params.getExtra() to be a DeviceAuthenticatorClient; any other
      // AuthenticatorIdentity throws ClassCastException, which none of the handlers here catch.
      DeviceAuthInitRequest initRequest = ((DeviceAuthenticatorClient)client).buildInitRequest();
      byte[] clientRandom = initRequest.getClientRandom();
      byte[] keyId = initRequest.getKeyId();
      
      JSONObject jsonRequest = buildHmacRequestBody(cryptoContext, event, inBundle);
      // Binary values travel through JSON as Base64 text. The server's serverRandom and signature
      // come back the same way and are decoded below.
      jsonRequest.put("clientRandom", new String(Base64.encodeBase64(clientRandom)));
      jsonRequest.put("keyId", new String(Base64.encodeBase64(keyId)));
      if ((inBundle.containsKey("UNIQUE_ID")) && (inBundle.getString("UNIQUE_ID") != null)) {
        // A JSONException here is only printed, so a failure to add UNIQUE_ID does not abort the
        // request.
        try
        {
          jsonRequest.put("UNIQUE_ID", inBundle.getString("UNIQUE_ID"));
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
      }
      String srpKey = null;
      // A custom SRP key stored in terminal preferences overrides the CryptoContext's key, and it
      // is sent only when it differs from the registered one.
      if (CcmidTerminalPrefs.getInstance(context).hasCustomSrpKey()) {
        srpKey = CcmidTerminalPrefs.getInstance(context).getCustomSrpKey();
      } else {
        srpKey = cryptoContext.getSrpKey();
      }
      if (!srpKey.equals(CcmidTerminalPrefs.getInstance(context).getRegisteredSrpKey())) {
        jsonRequest.put("srpKey", srpKey);
      }
      RootDetector testRooted = new RootDetector(context);
      // deviceRooted is added only when root is detected. A non-rooted device sends no such field
      // at all, rather than false.
      if (testRooted.isRooted()) {
        jsonRequest.put("deviceRooted", true);
      }
      postJson(context, TAG, requestUrl, jsonRequest);
      
      int status = getStatusCode();
      JSONObject jsonResponse = getResponseJson();
      if (status / 100 == 2)
      {
        HandSakeResponse handSakeResponse = new HandSakeResponse(jsonResponse);
        // The CryptoContext is updated in place: the session key first, then the client challenge.
        cryptoContext.computeSessionKey(handSakeResponse.getSalt(), handSakeResponse.getServerPublicValue());
        cryptoContext.computeClientChallengeM1();
        
        DeviceAuthInitResponse response = new DeviceAuthInitResponse();
        // A 2xx reply must include serverRandom and signature. A missing one makes getString throw
        // JSONException, which surfaces as CcmidRequestValidationFailureException.
        response.setServerRandom(Base64.decodeBase64(jsonResponse.getString("serverRandom").getBytes()));
        response.setSignature(Base64.decodeBase64(jsonResponse.getString("signature").getBytes()));
        Bundle outBundle = new Bundle();
        outBundle.putString("APP_INSTANCE_SESSION_ID", handSakeResponse.getSessionId());
        outBundle.putSerializable("DEVICE_AUTHENTICATION_INIT_RESPONSE", response);
        // Unlike registration, no server-issued unique id is used here; UNIQUE_ID is copied only
        // when the caller supplied one.
        if ((inBundle.containsKey("UNIQUE_ID")) && (inBundle.getString("UNIQUE_ID") != null)) {
          outBundle.putString("UNIQUE_ID", inBundle.getString("UNIQUE_ID"));
        }
        return outBundle;
      }
      handleFailure(cryptoContext, getStatusCode(), getException(), jsonResponse);
    }
    catch (CryptoException e)
    {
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
    catch (DeviceAuthenticatorException e)
    {
      // Device authenticator failures carry the client's identifiers plus the exception's own user
      // info, so the thrown error names the key and storage involved.
      throw new ExceptionUtil(setException(new CcmidDeviceAuthenticationException("Unable to instanciate device authenticator", e)))
        .addUserInfo("deviceauth.tid", client.getTid())
        .addUserInfo("deviceauth.serverId", client.getServerId())
        .addUserInfo("deviceauth.storageId", client.getStorageId())
        .addUserInfo("deviceauth.keyId", client.getKeyId())
        .addAllUserInfo(e.getUserInfo())
        .getException();
    }
    return null;
  }
  
  @Override
  protected String buildEndpointUrl(Context context, String targetEntity)
  {
    AccountSettingsDAO acountSettingsDao = AccountSettingsDAO.getInstance();
    String apiVersion = acountSettingsDao.getApiVersion(context, targetEntity);
    
    return replaceVersionPlaceholder("api/{version}/appInstances", apiVersion);
  }
}
