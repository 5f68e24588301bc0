/*
 * Sends a PIN-change event for a transaction and, on success, stores the new PIN salt and offline
 * authentication data on the device. execute builds the event URL from the updateAfs endpoint and
 * gets its body from buildRequestBody. That body carries a fresh zkPIN salt, the new SRP verifier
 * and two encrypted derived app keys. The salt lives only in that body until the 2xx branch reads
 * it back, so both methods must use the same "zkPinSalt" key. The crypto context must hold a
 * preceding SRP context, whose password keys both derived app keys.
 */
package morpho.ccmid.android.sdk.network.modules.pin;

import android.content.Context;
import android.os.Bundle;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.android.sdk.storage.OfflineAuthenticationHolder;
import morpho.ccmid.android.sdk.util.SP800SecureRandomHelper;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.api.network.SRPUtil;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.utils.HashUtil;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module for the update PIN case.
 */
public class UpdatePinModule extends GenericNetworkModule<Bundle>
{
    /** The log tag. */
    private static final String logTag = UpdatePinModule.class.getSimpleName();

    /** Sends the update PIN event to the server. */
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
                throw new IllegalArgumentException("Transaction can't be null");
            }
            final String transactionId = transaction.getId();
            final NetworkEvent event = NetworkEvent.UPDATE_PIN_SRP;

            // Build the endpoint URL
            String endpoint = buildEndpointUrl(context, cryptoContext.getServerUrl());
            String url = buildEventUrl(cryptoContext.getServerUrl(), endpoint, transactionId, "events", event, context);
            // Building the body generates the zkPIN salt; it is stored through
            // OfflineAuthenticationHolder only after the server has answered with a 2xx status.
            final JSONObject body = buildRequestBody(params, event);
            // UNIQUE_ID is copied only when present and non-null, and it is added after
            // buildRequestBody has run.
            if (bundle.containsKey("UNIQUE_ID") && bundle.getString("UNIQUE_ID") != null)
            {
                body.put("UNIQUE_ID", bundle.getString("UNIQUE_ID"));
            }
            postJson(context, logTag, url, body);

            // Integer division groups statuses by hundreds: 200 and 204 give 2 and take the
            // success branch, while 302 gives 3 and 401 gives 4 and go to handleFailure.
            if (getStatusCode() / 100 == 2)
            {
                // Offline data is saved only after a 2xx response: the PIN salt under the bundle's
                // KEYRING_ID, the offline data under the transaction's keyring id.
                OfflineAuthenticationHolder.getInstance(context).savePinSaltData(
                                Base64.decodeBase64(body.getString("zkPinSalt").getBytes()),
                                bundle.getString("KEYRING_ID"));
                saveOfflineAuthData(context, cryptoContext, transaction.getKeyring().getId());
                // The returned bundle holds at most UNIQUE_ID, echoed from the input; without one
                // it is empty.
                final Bundle output = new Bundle();
                if (bundle.containsKey("UNIQUE_ID") && bundle.getString("UNIQUE_ID") != null)
                {
                    output.putString("UNIQUE_ID", bundle.getString("UNIQUE_ID"));
                }
                return output;
            }
            else
            {
                // If handleFailure returns instead of throwing, execution falls through to return
                // null.
                handleFailure(cryptoContext, getStatusCode(), getException(), getResponseJson());
            }
        }
        catch (final CcmidException e)
        {
            // Ccmid exceptions, including those from buildRequestBody and handleFailure, pass
            // through unchanged so the caller sees their specific type.
            throw e;
        }
        catch (final Exception e)
        {
            // Every other exception is wrapped in this type. That includes the
            // IllegalArgumentException for a missing transaction, keyring or authentication data,
            // and a JSONException when zkPinSalt is read back.
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
        return null;
    }

    /** Construct a new instance of {@link UpdatePinModule}. */
    public UpdatePinModule(Context context)
    {
        super(NetworkRequest.UPDATE_PIN, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    /** {@inheritDoc} */
    @Override
    protected String buildEndpointUrl(Context context, String server)
    {
        // This updateAfs path is also used by VerifyPinUpdateModule and by both PUK modules.
        final String api = AccountSettingsDAO.getInstance().getApiVersion(context, server);
        return buildUrl("api/{version}/transactions/updateAfs", api);
    }

    /**
     * Build the request body with the new zkPIN verifier and the encrypted PIN keys.
     *
     * @param params
     *            the parameters of the module
     * @param event
     *            the event to build the body for.
     * @return the request body.
     */
    protected JSONObject buildRequestBody(NetworkParameter params, NetworkEvent event) throws SecurityException,
                    CcmidException
    {
        final Context context = params.getContext();
        final CryptoContext cryptoContext = params.getCryptoContext();
        final Bundle bundle = params.getBundle();

        // The base body for the event comes from the inherited two-argument overload, and the four
        // PIN fields below are added to it.
        final JSONObject requestBodyObject = buildRequestBody(event, bundle);
        try
        {
            // The preceding SRP context supplies the password that keys both derived app keys
            // below.
            final CryptoContext originalContext = cryptoContext.getPrecedentSRPContext();
            final byte[] saltZkPin;

            // init data
            final byte[] aDataPin = bundle.getByteArray("AUTHENTICATION_DATA");
            final String keyringId = bundle.getString("KEYRING_ID");
            if (keyringId == null)
            {
                throw new IllegalArgumentException("Keyring can't be null");
            }
            if (aDataPin == null)
            {
                throw new IllegalArgumentException("Authentication data can't be null");
            }
            // When the terminal preference enables a custom SRP key, that key replaces the
            // context's key for the verifier. InitPinApprovePukModule chooses its key the same
            // way.
            final String srpKey = CcmidTerminalPrefs.getInstance(context).isCustomSrpKeyEnabled()
                            ? CcmidTerminalPrefs.getInstance(context).getCustomSrpKey() : cryptoContext
                            .getSrpKey();

            final MessageDigest md = SRPUtil.getMessageDigest();
            // Compute zkPIN
            saltZkPin = SP800SecureRandomHelper.generateRandomBytes();
            requestBodyObject.put("zkPinSalt", new String(Base64.encodeBase64(saltZkPin)));

            // The verifier binds the keyring id bytes, the new authentication data, the fresh salt
            // and the chosen SRP key.
            final BigInteger verifierBI = SRPUtil.computeVerifier(md, keyringId.getBytes(), aDataPin, saltZkPin,
                            srpKey);
            final byte[] verifierZkPin = SRPUtil.asUnsignedByteArray(verifierBI);
            final byte[] encryptedZkPin = cryptoContext.encryptData(verifierZkPin, keyDerivationEnabled);
            requestBodyObject.put("encryptedZkPin", new String(Base64.encodeBase64(encryptedZkPin)));

            // Compute previous pin
            final byte[] encryptedPreviousKdfAppKeyPin = cryptoContext.encryptData(
                            HashUtil.deriveKey(originalContext.getPassword(), cryptoContext.getPassword()),
                            keyDerivationEnabled);
            requestBodyObject.put("encryptedKdfAppKeyOldPin",
                            new String(Base64.encodeBase64(encryptedPreviousKdfAppKeyPin)));

            // Compute current pin
            final byte[] encryptedKdfAppKeyPin = cryptoContext.encryptData(
                            HashUtil.deriveKey(originalContext.getPassword(), aDataPin), keyDerivationEnabled);
            requestBodyObject.put("encryptedKdfAppKeyPin", new String(Base64.encodeBase64(encryptedKdfAppKeyPin)));
        }
        catch (final NoSuchAlgorithmException e)
        {
            throw new CcmidServiceException("Unable to instanciate algorithm", e);
        }
        catch (final JSONException e)
        {
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
        catch (final GeneralSecurityException e)
        {
            throw new CcmidServiceException("Unable to secure data", e);
        }
        return requestBodyObject;
    }
}
