/*
 * Runs the verify-password event, which completes the SRP password check started by the init step
 * on the same CryptoContext. execute posts an authenticated body and checks the challenge in a 2xx
 * reply. Then it always decodes encryptedDeviceToken from the reply and stores it through the
 * DeviceAuthenticatorClient carried as the parameter's extra. Subclasses supply only the endpoint
 * path and the NetworkRequest.
 */
package morpho.ccmid.android.sdk.network.modules.password;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import morpho.ccmid.android.sdk.network.NetworkClient;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.responses.ChallengeResponse;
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

public abstract class AbstractVerifyPasswordAuthenticationModule extends GenericNetworkModule<Bundle>
{
    private static final String logTag = AbstractVerifyPasswordAuthenticationModule.class.getSimpleName();

    @Override
    public Bundle execute(NetworkParameter parameter) throws CcmidException
    {
        Bundle outBundle;
        try
        {
            Context context = parameter.getContext();
            CryptoContext cryptoCtx = parameter.getCryptoContext();
            parameter.getBundle();
            Transaction transaction = parameter.getTransaction();
            // A missing transaction stops the step with IllegalArgumentException before any
            // request is sent.
            if (transaction == null)
            {
                throw new IllegalArgumentException("Transaction can't be null");
            }
            String transactionID = transaction.getId();
            NetworkEvent eventToPerform = NetworkEvent.VERIFY_PASSWORD_SRP;
            String url = buildEventUrl(cryptoCtx.getServerUrl(), buildEndpointUrl(context, cryptoCtx.getServerUrl()),
                    transactionID, "events", eventToPerform, context);
            // The body is built from the whole parameter by buildAuthenticatedBody.
            JSONObject obj = buildAuthenticatedBody(parameter, eventToPerform);
            postJson(context, logTag, url, obj);

            int statusCode = getStatusCode();
            JSONObject response = getResponseJson();
            // Statuses 200 through 299 count as success, because integer division maps them all to
            // 2.
            if (statusCode / 100 == 2)
            {
                ChallengeResponse challengeResponse = new ChallengeResponse(response);

                // The challenge is checked before the token update, so an unverified response
                // stores no device token.
                verifyChallenge(challengeResponse.getChallenge(), cryptoCtx);

                // Unlike the OTP verify step, no request is exempt here. Every successful reply
                // must carry encryptedDeviceToken, or getString throws and the step ends in a
                // validation failure.
                byte[] encryptedDeviceToken = Base64.decodeBase64(response.getString("encryptedDeviceToken").getBytes());
                // The extra must be a DeviceAuthenticatorClient, because a ClassCastException is
                // not caught. A failed store is only logged, and the step still returns success.
                try
                {
                    ((DeviceAuthenticatorClient)parameter.getExtra()).getSession().storeDeviceToken(encryptedDeviceToken);
                } catch (IllegalStateException | DeviceAuthenticatorException e)
                {
                    LogUtil.log(Log.ERROR, logTag, "Unable to update device token", e);
                }

                outBundle = new Bundle();
            } else
            {
                // Failures go to handleFailure. A null result means it returned without throwing.
                handleFailure(cryptoCtx, getStatusCode(), getException(), response);
                outBundle = null;
            }
        } catch (JSONException | DecoderException e)
        {
            // JSON and decoding errors in the reply are wrapped as a validation failure.
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }

        return outBundle;
    }


    public AbstractVerifyPasswordAuthenticationModule(NetworkRequest request, NetworkClient cl)
    {
        super(request, cl);
    }
}
