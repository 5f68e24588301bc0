/*
 * Completes the PUK step on the server. execute posts the VERIFY_PUK_SRP event with an
 * authenticated body to the updateAfs endpoint. On a 2xx answer it checks the returned challenge
 * against the crypto context passed in the parameters. It then stores the encrypted device token
 * from the response through the device authenticator client carried as the parameters' extra.
 */
package morpho.ccmid.android.sdk.network.modules.puk;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.responses.ChallengeResponse;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.util.LogUtil;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceAuthenticatorClient;

/**
 * Module for the verifyApprovePUK case.
 */
public class VerifyPinPukModule extends GenericNetworkModule<Bundle>
{
    /** The log tag. */
    private static final String logTag = VerifyPinPukModule.class.getSimpleName();

    /** Sends the verify PUK event, updates the device token and checks the server challenge. */
    public Bundle execute(NetworkParameter params) throws CcmidException
    {
        try
        {
            final Context context = params.getContext();
            final CryptoContext cryptoContext = params.getCryptoContext();
            final Bundle bundle = params.getBundle();
            final Transaction transaction = params.getTransaction();
            if (transaction == null)
            {
                // This exception is not caught by either catch clause below, so it reaches the
                // caller unwrapped.
                throw new IllegalArgumentException("Transaction can't be null");
            }
            final String transactionId = transaction.getId();
            final NetworkEvent event = NetworkEvent.VERIFY_PUK_SRP;
            int statusCode;
            JSONObject responseJson;

            // Build the endpoint URL
            final String endpoint = buildEndpointUrl(context, cryptoContext.getServerUrl());
            final String url =
                            buildEventUrl(cryptoContext.getServerUrl(), endpoint, transactionId, "events", event,
                                            context);

            // The body comes from buildAuthenticatedBody on the whole parameter set, and UNIQUE_ID
            // is added afterwards only when present and non-null.
            final JSONObject body = buildAuthenticatedBody(params, event);
            if (bundle.containsKey("UNIQUE_ID") && bundle.getString("UNIQUE_ID") != null)
            {
                body.put("UNIQUE_ID", bundle.getString("UNIQUE_ID"));
            }
            postJson(context, logTag, url, body);

            statusCode = getStatusCode();
            responseJson = getResponseJson();
            // Build response from server response
            if (statusCode / 100 == 2)
            {
                final ChallengeResponse output = new ChallengeResponse(responseJson);

                // The challenge is checked before any token update, so an unverified response
                // replaces no device token.
                verifyChallenge(output.getChallenge(), cryptoContext);

                // update devicetoken
                if (request != NetworkRequest.VERIFY_APPROVE_REGISTRATION_PIN)
                {
                    // A 2xx response without encryptedDeviceToken throws JSONException, which is
                    // reported as a parse failure.
                    final byte[] dataToSave = Base64.decodeBase64(responseJson.getString("encryptedDeviceToken")
                                    .getBytes());
                    try
                    {
                        // The parameters' extra must be a DeviceAuthenticatorClient. Only
                        // IllegalStateException and DeviceAuthenticatorException from this block
                        // are caught, so any other exception here leaves execute.
                        DeviceAuthenticatorClient client = (DeviceAuthenticatorClient) params.getExtra();
                        client.getSession().storeDeviceToken(dataToSave);
                    }
                    catch (IllegalStateException | DeviceAuthenticatorException e)
                    {
                        // A failed token update is only logged, and the step still succeeds.
                        LogUtil.log(android.util.Log.ERROR, logTag, "Unable to update device token", e);
                    }
                }

                // A valid challenge yields an empty bundle.
                return new Bundle();

            }
            else
            {
                // If handleFailure returns instead of throwing, execute returns null.
                handleFailure(cryptoContext, getStatusCode(), getException(), responseJson);
            }
        }
        catch (final JSONException | DecoderException e)
        {
            // A CcmidException from verifyChallenge or handleFailure is not caught and propagates
            // as declared; only JSON and decoder failures are wrapped here.
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected String buildEndpointUrl(Context context, String server)
    {
        final String api = AccountSettingsDAO.getInstance().getApiVersion(context, server);
        // This is the same updateAfs path that UpdatePinModule and InitPinApprovePukModule post
        // to.
        return buildUrl("api/{version}/transactions/updateAfs", api);
    }

    /** Construct a new instance of {@link VerifyPinPukModule}. */
    public VerifyPinPukModule(Context context)
    {
        super(NetworkRequest.VERIFY_APPROVE_PUK_PIN, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }
}
