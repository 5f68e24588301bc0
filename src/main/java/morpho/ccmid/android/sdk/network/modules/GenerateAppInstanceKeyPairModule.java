/*
 * Runs the key-pair generation step of a device registration transaction against the CCMID server.
 * execute builds the transaction's event URL, asks the device authenticator carried in the
 * parameter's extra for an init request, and posts its client random and device public key with
 * the app instance id and an optional unique id. On a 2xx status it decodes the base64 server
 * random, certificate and signature into a KeyGenResponse and returns it in a Bundle with the
 * session ids. Other statuses go to handleFailure, and any CcmidException is passed through
 * attachRequestInfo before being rethrown.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.android.sdk.util.ExceptionUtil;
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticationException;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.RegistrationTransaction;
import morpho.ccmid.sdk.data.Transaction;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.messages.InitRequest;
import morpho.etis.deviceauthenticator.messages.KeyGenResponse;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthenticatorIdentity;
import unnamed.DeviceAuthenticationClient;

public class GenerateAppInstanceKeyPairModule extends GenericNetworkModule<Bundle> {
    private static final String LOG_TAG;

    static {
        LOG_TAG = "GenerateAppInstanceKeyPairModule";
    }

    public GenerateAppInstanceKeyPairModule(Context context) {
        // Requests go through the synchronous CCMID HTTP client of the NetworkEngine singleton for
        // this context.
        super(NetworkRequest.GENERATE_APP_INSTANCE_KEYPAIR, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    @Override
    protected String buildEndpointUrl(Context context, String serverUrl) {
        // buildUrl fills the path template using the account settings stored for this server URL.
        return buildUrl("api/{version}/transactions/registrations", AccountSettingsDAO.getInstance().getAccountSettings(context, serverUrl));
    }

    protected JSONObject buildKeyGenRequest(NetworkParameter param, NetworkEvent networkEvent) throws SecurityException, CcmidException {
        Context context = param.getContext();
        CryptoContext cryptoContext = param.getCryptoContext();

        JSONObject requestJson = buildRequestBody(networkEvent, param.getBundle());
        RegistrationTransaction transaction = (RegistrationTransaction) param.getTransaction();

        // The app instance id sent to the server is the tid stored for the crypto context's server
        // URL.
        String deviceTid = TidTkHolder.getInstance(context).getTid(cryptoContext.getServerUrl());
        AuthenticatorIdentity deviceAuthenticator = param.getExtra();

        try {
            // The extra must be a DeviceAuthenticationClient; any other AuthenticatorIdentity
            // makes this cast throw ClassCastException, which neither catch handles.
            InitRequest initRequestData = ((DeviceAuthenticationClient)deviceAuthenticator).createInitRequest();
            requestJson.put("appInstanceId", deviceTid);
            // Base64 output is ASCII, so building the String with the default charset keeps the
            // encoded text unchanged.
            requestJson.put("clientRandom", new String(Base64.encodeBase64(initRequestData.getClientRandom())));
            requestJson.put("devicePublicKey", new String(Base64.encodeBase64(initRequestData.getDevicePublicKey())));
            return requestJson;
        } catch (DeviceAuthenticatorException e) {
            // Authenticator failures carry the authenticator's tid, server id and storage id as
            // user info for diagnosis.
            throw new ExceptionUtil(attachRequestInfo(new CcmidDeviceAuthenticationException
                    ("Unable to initialize registration", e)))
                    .addUserInfo("deviceauth.tid", deviceAuthenticator.getTid())
                    .addUserInfo("deviceauth.serverId", deviceAuthenticator.getServerId())
                    .addUserInfo("deviceauth.storageId", deviceAuthenticator.getStorageId())
                    .getException();
        } catch (JSONException jsonExp) {
            // A JSONException here comes from filling the request object, and is reported as a
            // request validation failure.
            throw attachRequestInfo(new CcmidRequestValidationFailureException
                    ("Unable to parse server response", jsonExp));
        }
    }

    /**
     * Parses the server's key generation response.
     *
     * @param json response
     * @return parsed key generation response
     */
    private KeyGenResponse parseKeyGenResponse(JSONObject json) throws CcmidException {
        KeyGenResponse response = new KeyGenResponse();
        try {
            // Each field is optional; an absent key leaves that field unset on the response
            // instead of failing.
            if (json.has("serverRandom"))
                response.setServerRandom(Base64.decodeBase64(json.getString("serverRandom").getBytes()));
            if (json.has("serverCertificate"))
                response.setServerCertificate(Base64.decodeBase64(json.getString("serverCertificate").getBytes()));
            if (json.has("signature"))
                response.setSignature(Base64.decodeBase64(json.getString("signature").getBytes()));
            return response;
        } catch (JSONException e) {
            throw attachRequestInfo(new CcmidRequestValidationFailureException("Unable to parse network response.", e));
        }
    }

    @Override
    public Bundle execute(NetworkParameter param) throws CcmidException {
        try {
            final Context context = param.getContext();
            final CryptoContext cryptoContext = param.getCryptoContext();
            final BaseBundle bundle = param.getBundle();
            NetworkEvent networkEvent = NetworkEvent.GENERATE_APP_INSTANCE_KEYPAIR;

            Transaction transaction = (RegistrationTransaction) param.getTransaction();
            String endPointUrl = buildEndpointUrl(context, cryptoContext.getServerUrl());
            // The event URL combines the server URL, registration endpoint, transaction id, the
            // "events" segment and this event.
            String networkUrl = buildEventUrl(cryptoContext.getServerUrl(), endPointUrl, transaction.getId(), "events", networkEvent, context);

            JSONObject keyGenRequestData = buildKeyGenRequest(param, networkEvent);
            // UNIQUE_ID is added only when present and non-null; if the put fails, the trace is
            // printed and the request is still sent without it.
            if (bundle.containsKey("UNIQUE_ID") && bundle.getString("UNIQUE_ID")!=null) {
                try {
                    keyGenRequestData.put("UNIQUE_ID", bundle.getString("UNIQUE_ID"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            postJson(context, LOG_TAG, networkUrl, keyGenRequestData);

            // Integer division maps every status from 200 to 299 to 2, e.g. 204/100 = 2 while
            // 302/100 = 3.
            if(getStatusCode()/100 == 2) {
                JSONObject responseJson = getResponseJson();
                KeyGenResponse response = parseKeyGenResponse(responseJson);

                Bundle returnBundle = new Bundle();
                // APP_INSTANCE_SESSION_ID is always copied, as null if the input lacks it, whereas
                // REGISTRATION_SESSION_ID is copied only when present.
                returnBundle.putString("APP_INSTANCE_SESSION_ID", bundle.getString("APP_INSTANCE_SESSION_ID"));
                if (bundle.containsKey("REGISTRATION_SESSION_ID"))
                    returnBundle.putString("REGISTRATION_SESSION_ID", bundle.getString("REGISTRATION_SESSION_ID"));

                // The unique id is recorded on the transaction only after the server accepted the
                // request.
                if (bundle.containsKey("UNIQUE_ID") && bundle.getString("UNIQUE_ID")!=null) ((RegistrationTransaction)transaction).setUniqueId(bundle.getString("UNIQUE_ID"));
                returnBundle.putSerializable("DEVICE_REGISTRATION_KEYGEN_RESPONSE", response);
                return returnBundle;
            }
            // If handleFailure returns without throwing, execute falls through and returns null.
            handleFailure(cryptoContext, getStatusCode(), getException(), getResponseJson());
        } catch (CcmidException e) {
            throw attachRequestInfo(e);
        }
        return null;
    }
}
