/*
 * Opens the PIN-based SRP exchange for a transaction. execute posts an INIT_PIN_SRP event with an
 * HMAC request body, an optional UNIQUE_ID and the SRP key when it differs from the default. It
 * then turns the server's salt and public key into a session key and client challenge M1, both
 * kept in the caller's CryptoContext. Subclasses supply only the request kind, the client and
 * buildEndpointUrl. A transaction and a preceding SRP context are required, and the returned
 * bundle carries only the UNIQUE_ID taken from the extras.
 */
package morpho.ccmid.android.sdk.network.modules.pin;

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

/**
 * Base network module implementation for initializing the transaction flow.
 */
public abstract class AbstractInitPinAuthenticationModule
        extends GenericNetworkModule<Bundle> {

    private final static String logTag = "AbstractInitPinAuthenticationModule";

    public AbstractInitPinAuthenticationModule(NetworkRequest request, NetworkClient client) {
        super(request, client);
    }

    /**
     * Function to initialize an PIN authentication FS-NS protocol session.
     *
     * @param parameter <code>NetworkParameter</code> consisting of a context, cryptocontext, bundle of data and a transaction
     *
     * @return a resultBundle containing the data
     * @throws CcmidException SDK
     * exception
     */
    public Bundle execute(NetworkParameter parameter)
            throws CcmidException {
        Bundle result = null;

        try {
            Context context = parameter.getContext();
            CryptoContext cryptoContext = parameter.getCryptoContext();
            Bundle extras = parameter.getBundle();

            Transaction txn = parameter.getTransaction();
            if (txn == null) {
                throw new IllegalArgumentException("Transaction can't be null");
            }
            String authnTxnId = txn.getId();

            NetworkEvent networkEvent = NetworkEvent.INIT_PIN_SRP;

            String srpURL = buildEventUrl(cryptoContext.getServerUrl(),
                    buildEndpointUrl(context, cryptoContext.getServerUrl()), authnTxnId,
                    "events", networkEvent, context);

            // Checked after the URL is built but before any request is sent. Like the
            // null-transaction check, the IllegalStateException escapes the catch blocks
            // unwrapped.
            if (cryptoContext.getPrecedentSRPContext() == null) {
                throw new IllegalStateException("Invalid Context");
            }

            JSONObject postData = buildHmacRequestBody(cryptoContext, networkEvent, extras);

            // UNIQUE_ID is forwarded only when the extras hold a non-null value under that key.
            if (extras.containsKey("UNIQUE_ID") && extras
                    .getString("UNIQUE_ID") != null) {
                postData.put("UNIQUE_ID",
                        extras.getString("UNIQUE_ID"));
            }

            // The terminal's stored SRP key overrides the CryptoContext's, and the result must be
            // non-null because equals is called on it next.
            String uniqueIdentifier =
                    CcmidTerminalPrefs.getInstance(context).hasSrpKey() ? CcmidTerminalPrefs.getInstance(context)
                            .getSrpKey() : cryptoContext.getSrpKey();

            // Only send the SRP key when it differs from the terminal's default one
            if (!uniqueIdentifier.equals(CcmidTerminalPrefs.getInstance(context).getDefaultSrpKey())) {
                postData.put("srpKey", uniqueIdentifier);
            }

            postJson(context, logTag, srpURL, postData);
            int httpStatusCode = getStatusCode();
            JSONObject responseData = getResponseJson();

            // Only 2xx statuses proceed: 201 / 100 is 2, while 403 / 100 is 4. On failure, result
            // stays null, so execute returns null unless handleFailure throws.
            if (httpStatusCode / 100 != 2) {
                handleFailure(cryptoContext, getStatusCode(), getException(),
                        responseData);
            } else {
                /* GET SOME CRYPTOGRAPHIC MATERIAL */
                InitConfirmationResponse serverResponse = new InitConfirmationResponse(responseData);

                // In SRP the client proof M1 is derived from the session key, so computeSessionKey
                // must run before computeClientChallengeM1. Both results stay in cryptoContext,
                // not in the returned bundle.
                cryptoContext
                        .computeSessionKey(serverResponse.getSalt(), serverResponse.getServerPublicKey());

                cryptoContext.computeClientChallengeM1();

                Bundle resultBundle = new Bundle();
                // Echoes UNIQUE_ID even when the extras lack it or hold null, in which case the
                // bundle stores null under that key.
                resultBundle
                        .putString("UNIQUE_ID", extras.getString("UNIQUE_ID"));
                result = resultBundle;
            }
        } catch (CryptoException e) {
            // A CryptoException from the session computations becomes a handshake error, JSON or
            // decode errors become validation failures, and any other CcmidException passes
            // through unchanged.
            throw new CcmidSRPHandshakeException("Exception during SRP handshake", e);
        } catch (JSONException | DecoderException e) {
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        } catch (CcmidException e) {
            throw e;
        }

        return result;
    }
}
