/*
 * Runs the init-confirmation-code event of a transaction, the HTTP step that opens an SRP exchange
 * with the server. execute builds the event URL from the server URL, the subclass's
 * buildEndpointUrl and the transaction id, then posts an HMAC-signed JSON body. On a 2xx reply it
 * feeds the returned salt and server public value into the CryptoContext to compute the session
 * key and the client challenge M1. Subclasses supply only the endpoint path and the
 * NetworkRequest. The CryptoContext must already hold a preceding SRP context, and the verify step
 * later relies on the state computed here.
 */
package morpho.ccmid.android.sdk.network.modules.otp;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkClient;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.responses.InitConfirmationResponse;
import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidSRPHandshakeException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;

import org.apache.commons.codec.DecoderException;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.crypto.CryptoException;

public abstract class AbstractInitConfirmationCodeModule extends GenericNetworkModule<Bundle>
{
    private static final String logTag = AbstractInitConfirmationCodeModule.class.getSimpleName();

    @Override
    public Bundle execute(NetworkParameter parameter) throws CcmidException
    {
        Bundle outBundle;

        try
        {
            Context context = parameter.getContext();
            CryptoContext cryptoCtx = parameter.getCryptoContext();
            Bundle inBundle = parameter.getBundle();
            NetworkEvent eventToPerform = NetworkEvent.INIT_CONFIRMATION_CODE;
            Transaction transaction = parameter.getTransaction();
            String endpoint = buildEventUrl(cryptoCtx.getServerUrl(), buildEndpointUrl(context, cryptoCtx.getServerUrl()),
                    transaction.getId(), "events", eventToPerform, context);

            // A preceding SRP context is required. Without one the step stops with
            // IllegalStateException, which none of the catch clauses below handle, so it reaches
            // the caller unwrapped.
            if (cryptoCtx.getPrecedentSRPContext() == null)
            {
                throw new IllegalStateException("Invalid Context");
            }

            JSONObject obj = buildHmacRequestBody(cryptoCtx, eventToPerform, inBundle);

            // UNIQUE_ID is copied only when the input bundle has the key. A JSONException on this
            // put is only printed, and the request still goes out.
            if(inBundle.containsKey("UNIQUE_ID")){
                try {
                    obj.put("UNIQUE_ID", inBundle.getString("UNIQUE_ID"));
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            String srpKeyToUse;

            // A key override stored in the terminal prefs takes precedence over the key held by
            // the CryptoContext.
            if(CcmidTerminalPrefs.getInstance(context).hasSrpKeyOverride())
                srpKeyToUse = CcmidTerminalPrefs.getInstance(context).getSrpKeyOverride();
            else
                srpKeyToUse = cryptoCtx.getSrpKey();

            // The SRP key is only sent when it differs from the default one
            if(!srpKeyToUse.equals(CcmidTerminalPrefs.getInstance(context).getDefaultSrpKey()))
            {
                obj.put("srpKey", srpKeyToUse);
            }

            postJson(context, logTag, endpoint, obj);

            int statusCode = getStatusCode();
            JSONObject response = getResponseJson();
            // Integer division counts every status from 200 to 299 as success. For example, 204 /
            // 100 gives 2, while 401 / 100 gives 4.
            if (statusCode / 100 == 2)
            {
                final InitConfirmationResponse initConfirmationResponse = new InitConfirmationResponse(response);
                // In SRP the client proof M1 is derived from the session key, so computeSessionKey
                // runs first. computeClientChallengeM1 takes no arguments and works on the
                // context's own state.
                cryptoCtx.computeSessionKey(initConfirmationResponse.getSalt(), initConfirmationResponse.getServerPublicValue());
                cryptoCtx.computeClientChallengeM1();

                // Success returns an empty bundle, because the results stay in the CryptoContext.
                outBundle = new Bundle();
            } else
            {
                // handleFailure receives the status, any transport exception and the parsed body.
                // If it returns instead of throwing, execute returns null.
                handleFailure(cryptoCtx, getStatusCode(), getException(), response);
                outBundle = null;
            }
        } catch (CryptoException e)
        {
            // Crypto failures while computing the session key or M1 surface as an SRP handshake
            // exception.
            throw new CcmidSRPHandshakeException("Exception during SRP handshake", e);
        } catch (JSONException | DecoderException e)
        {
            // JSON errors from building the body or reading the reply, and decoding errors,
            // surface as a validation failure.
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }

        return outBundle;
    }

    public AbstractInitConfirmationCodeModule(NetworkRequest request, NetworkClient cl)
    {
        super(request, cl);
    }

}
