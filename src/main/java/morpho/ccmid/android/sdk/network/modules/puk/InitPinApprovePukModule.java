/*
 * Starts the SRP-6 handshake of the PUK flow for a transaction. execute posts the INIT_PUK_SRP
 * event with an HMAC-built body to the updateAfs endpoint. On a 2xx answer it reads the server
 * salt and public value and computes the session key and the client evidence M1 inside the crypto
 * context. It returns an empty bundle, so those results are kept only in the crypto context passed
 * in the parameters. That context must already hold a preceding SRP context.
 */
package morpho.ccmid.android.sdk.network.modules.puk;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.responses.InitConfirmationResponse;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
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

/**
 * Module for the initApprovePUK case.
 */
public class InitPinApprovePukModule extends GenericNetworkModule<Bundle>
{
    /** The log tag. */
    private static final String logTag = InitPinApprovePukModule.class.getSimpleName();

    /** Sends the init PUK event and computes the SRP session key from the response. */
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
                // Unlike in UpdatePinModule, this exception and the IllegalStateException below
                // are not caught here and reach the caller unwrapped.
                throw new IllegalArgumentException("Transaction can't be null");
            }
            final String transactionId = transaction.getId();
            final NetworkEvent event = NetworkEvent.INIT_PUK_SRP;
            int statusCode;
            JSONObject responseJson;

            // Build the endpoint URL
            final String endpoint = buildEndpointUrl(context, cryptoContext.getServerUrl());
            final String url =
                            buildEventUrl(cryptoContext.getServerUrl(), endpoint, transactionId, "events", event,
                                            context);

            final CryptoContext previousContext = cryptoContext.getPrecedentSRPContext();
            if (previousContext == null)
            {
                throw new IllegalStateException("Invalid Context");
            }
            // add new SRP-6 flows challenge
            final JSONObject body = buildHmacRequestBody(cryptoContext, event, bundle);
            if (bundle.containsKey("UNIQUE_ID") && bundle.getString("UNIQUE_ID") != null)
            {
                body.put("UNIQUE_ID", bundle.getString("UNIQUE_ID"));
            }
            final String srpKey = CcmidTerminalPrefs.getInstance(context).isCustomSrpKeyEnabled()
                            ? CcmidTerminalPrefs.getInstance(context).getCustomSrpKey()
                            : cryptoContext.getSrpKey();
            // srpKey is sent only when the effective key differs from the key stored in terminal
            // preferences. With a custom key K2 enabled and K1 stored, the body carries K2. With
            // the custom key off and a context key equal to K1, the field is left out.
            if (!srpKey.equals(CcmidTerminalPrefs.getInstance(context).getSrpKey()))
            {
                body.put("srpKey", srpKey);
            }
            postJson(context, logTag, url, body);

            statusCode = getStatusCode();
            responseJson = getResponseJson();
            // Build response from server response
            if (statusCode / 100 == 2)
            {
                final InitConfirmationResponse output = new InitConfirmationResponse(responseJson);
                // In SRP-6 the client evidence M1 is computed from the session key, so these two
                // calls must keep this order.
                cryptoContext.computeSessionKey(output.getSalt(), output.getServerPublicValue());
                cryptoContext.computeClientChallengeM1();

                return new Bundle();

            }
            else
            {
                // If handleFailure returns instead of throwing, execute returns null.
                handleFailure(cryptoContext, getStatusCode(), getException(), responseJson);
            }
        }
        catch (final CryptoException e)
        {
            // A CryptoException from the session-key or M1 computation is reported as an SRP
            // handshake failure.
            throw new CcmidSRPHandshakeException("Exception during SRP handshake", e);
        }
        catch (final JSONException | DecoderException e)
        {
            // Malformed JSON and decoder failures while reading the response are both reported as
            // a parse failure.
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
        catch (final CcmidException e)
        {
            throw e;
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected String buildEndpointUrl(Context context, String server)
    {
        final String api = AccountSettingsDAO.getInstance().getApiVersion(context, server);
        return buildUrl("api/{version}/transactions/updateAfs", api);
    }

    /** Construct a new instance of {@link InitPinApprovePukModule}. */
    public InitPinApprovePukModule(Context context)
    {
        super(NetworkRequest.INIT_APPROVE_PUK_PIN, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }
}
