/*
 * Runs the verify-confirmation-code event, which closes the SRP exchange opened by the init step
 * on the same CryptoContext. execute posts an authenticated body and checks the challenge in a 2xx
 * reply against the CryptoContext. Then, for every request except registration, it decodes the
 * encrypted device token from the reply and hands it to the device authenticator session carried
 * as the parameter's extra. Subclasses supply only the endpoint path and the NetworkRequest, and
 * that request decides whether the token step runs.
 */
package morpho.ccmid.android.sdk.network.modules.otp;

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

public abstract class AbstractVerifyConfirmationCodeModule extends GenericNetworkModule<Bundle>
{
    private static final String logTag = AbstractVerifyConfirmationCodeModule.class.getSimpleName();

    @Override
    public Bundle execute(NetworkParameter parameter) throws CcmidException
    {
        Bundle outBundle;
        try
        {
            Context context = parameter.getContext();
            CryptoContext cryptoCtx = parameter.getCryptoContext();
            Bundle inBundle = parameter.getBundle();
            NetworkEvent eventToPerform = NetworkEvent.VERIFY_CONFIRMATION_CODE;
            Transaction transaction = parameter.getTransaction();
            String endpoint = buildEventUrl(cryptoCtx.getServerUrl(), buildEndpointUrl(context, cryptoCtx.getServerUrl()),
                    transaction.getId(), "events", eventToPerform, context);

            // The body comes from buildAuthenticatedBody, which takes the whole parameter, rather
            // than from the HMAC body the init step uses.
            JSONObject obj = buildAuthenticatedBody(parameter, eventToPerform);

            // As in the init step, UNIQUE_ID is added only when present, and a failed put is only
            // printed.
            if(inBundle.containsKey("UNIQUE_ID")){
                try {
                    obj.put("UNIQUE_ID", inBundle.getString("UNIQUE_ID"));
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            postJson(context, logTag, endpoint, obj);

            int statusCode = getStatusCode();
            JSONObject response = getResponseJson();
            // Any status from 200 to 299 counts as success. For example, 200 / 100 is 2.
            if (statusCode / 100 == 2)
            {
                ChallengeResponse challengeResponse = new ChallengeResponse(response);

                // The challenge is checked before the token update, so an unverified response
                // stores no device token.
                verifyChallenge(challengeResponse.getChallenge(), cryptoCtx);

                // Registration verification skips the token. Its reply is not read for
                // encryptedDeviceToken, and its extra is never cast.
                if (this.request != NetworkRequest.REGISTRATION_VERIFY_CONFIRMATION_CODE)
                {
                    // getString throws JSONException when encryptedDeviceToken is missing, which
                    // ends in a validation failure even after the challenge has passed. The Base64
                    // text is decoded to raw bytes.
                    byte[] encryptedDeviceToken = Base64.decodeBase64(response.getString("encryptedDeviceToken").getBytes());
                    // parameter.getExtra() must be a DeviceAuthenticatorClient, or the cast throws
                    // an uncaught ClassCastException. A failed token update is only logged, and
                    // the step still succeeds.
                    try
                    {
                        ((DeviceAuthenticatorClient)parameter.getExtra()).getSession().storeDeviceToken(encryptedDeviceToken);
                    } catch (IllegalStateException | DeviceAuthenticatorException e)
                    {
                        // The error is logged with its cause, and execution falls through to
                        // return an empty bundle.
                        LogUtil.log(Log.ERROR, logTag, "Unable to update device token", e);
                    }
                }

                // The empty bundle signals success to the caller.
                outBundle = new Bundle();
            } else
            {
                // A non-2xx status goes to handleFailure. If that returns, the result is null.
                handleFailure(cryptoCtx, getStatusCode(), getException(), response);
                outBundle = null;
            }
        } catch (JSONException | DecoderException e)
        {
            // JSON and decoding errors, including a missing token field, are reported as a
            // validation failure.
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }

        return outBundle;
    }

    public AbstractVerifyConfirmationCodeModule(NetworkRequest request, NetworkClient cl)
    {
        super(request, cl);
    }

}
