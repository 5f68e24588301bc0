/*
 * Runs the init-password event, which starts an SRP exchange for a password check on an existing
 * transaction. execute posts an HMAC-signed body to the transaction's event URL. On a 2xx reply it
 * computes the session key and the client challenge M1 in the shared CryptoContext from the
 * returned salt and server public value, so the verify step can use them. Subclasses supply only
 * the endpoint path and the NetworkRequest.
 */
package morpho.ccmid.android.sdk.network.modules.password;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkClient;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.responses.InitConfirmationResponse;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidSRPHandshakeException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;

import org.apache.commons.codec.DecoderException;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.crypto.CryptoException;

public abstract class AbstractInitPasswordAuthenticationModule extends GenericNetworkModule<Bundle>
{
    private static final String logTag = AbstractInitPasswordAuthenticationModule.class.getSimpleName();

    @Override
    public Bundle execute(NetworkParameter parameter) throws CcmidException
    {
        Bundle outBundle;
        try
        {
            Context context = parameter.getContext();
            CryptoContext cryptoCtx = parameter.getCryptoContext();
            Bundle inBundle = parameter.getBundle();
            Transaction transaction = parameter.getTransaction();
            // A null transaction fails fast with IllegalArgumentException before any URL is built.
            // This runtime exception is not caught below.
            if (transaction == null)
            {
                throw new IllegalArgumentException("Transaction can't be null");
            }
            String transactionID = transaction.getId();
            NetworkEvent eventToPerform = NetworkEvent.INIT_PASSWORD_SRP;
            String endpoint = buildEventUrl(cryptoCtx.getServerUrl(), buildEndpointUrl(context, cryptoCtx.getServerUrl()),
                    transactionID, "events", eventToPerform, context);

            // A preceding SRP context must exist. This check runs after the URL is built but
            // before any network call.
            if (cryptoCtx.getPrecedentSRPContext() == null)
            {
                throw new IllegalStateException("Invalid Context");
            }

            // Unlike the OTP init step, the body carries only the signed event data, with no
            // UNIQUE_ID and no SRP key.
            JSONObject obj = buildHmacRequestBody(cryptoCtx, eventToPerform, inBundle);
            postJson(context, logTag, endpoint, obj);

            int statusCode = getStatusCode();
            JSONObject response = getResponseJson();
            // Any 2xx status counts as success, because status / 100 equals 2 for 200 through 299.
            if (statusCode / 100 == 2)
            {
                final InitConfirmationResponse initConfirmationResponse = new InitConfirmationResponse(response);
                // M1 depends on the session key in SRP, so the session key is computed first.
                cryptoCtx.computeSessionKey(initConfirmationResponse.getSalt(), initConfirmationResponse.getServerPublicValue());
                cryptoCtx.computeClientChallengeM1();

                outBundle = new Bundle();
            } else
            {
                // If handleFailure returns instead of throwing, the method returns null.
                handleFailure(cryptoCtx, getStatusCode(), getException(), response);
                outBundle = null;
            }
        } catch (CryptoException e)
        {
            // Crypto errors from the session key or M1 computation surface as an SRP handshake
            // failure.
            throw new CcmidSRPHandshakeException("Exception during SRP handshake", e);
        } catch (JSONException | DecoderException e)
        {
            // Malformed JSON or undecodable values in the reply surface as a validation failure.
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        } catch (CcmidException e)
        {
            // A CcmidException raised by the helpers or handleFailure is rethrown as is.
            throw e;
        }

        return outBundle;
    }

    public AbstractInitPasswordAuthenticationModule(NetworkRequest request, NetworkClient cl)
    {
        super(request, cl);
    }
}
