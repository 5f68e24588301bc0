/*
 * Posts a password change to the updateAfs endpoint as an UPDATE_PASSWORD_SRP event on an existing
 * transaction. execute builds the event URL from the transaction id, gets the payload from
 * buildUpdatePasswordBody, posts it, and then either returns an empty bundle or calls
 * handleFailure, depending on the HTTP status. The body carries a fresh salt, a new SRP verifier
 * encrypted under the current CryptoContext, and the application key derived under the old and the
 * new secret, each encrypted. The CryptoContext must already hold a preceding SRP context.
 */
package morpho.ccmid.android.sdk.network.modules.password;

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
 * Network module implementation for update password.
 */
public class UpdatePasswordModule extends GenericNetworkModule<Bundle> {

    private final static String logTag = "UpdatePasswordModule";

    public UpdatePasswordModule(Context ctx) {
        super(NetworkRequest.UPDATE_PASSWORD, NetworkEngine.getInstance(ctx)
                .getSyncHttpClientCcmid());
    }

    @Override
    protected String buildEndpointUrl(Context mContext, String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/updateAfs", AccountSettingsDAO.getInstance()
                .getApiVersion(mContext, serverUrl));
    }

    /**
     * Function to run an updatePassword within an SRP IA FS-NS protocol session.
     *
     * @param parameter Network parameters
     *
     * @return an empty bundle when the update succeeded
     * @throws CcmidException Thrown if an exception occurred during execution
     */
    public Bundle execute(NetworkParameter parameter) throws CcmidException {

        Context context = parameter.getContext();
        CryptoContext cryptoContext = parameter.getCryptoContext();
        parameter.getBundle();

        Transaction txn = parameter.getTransaction();
        // A missing transaction fails before any URL is built or request sent, and the
        // IllegalArgumentException is not wrapped in a CcmidException.
        if (txn == null) {
            throw new IllegalArgumentException("Transaction can't be null");
        }
        String authnTxnId = txn.getId();

        NetworkEvent networkEvent = NetworkEvent.UPDATE_PASSWORD_SRP;
        String srpURL = buildEventUrl(cryptoContext.getServerUrl(),
                buildEndpointUrl(context, cryptoContext.getServerUrl()), authnTxnId,
                "events", networkEvent, context);

        JSONObject postData = buildUpdatePasswordBody(parameter, networkEvent);

        postJson(context, logTag, srpURL, postData);

        // Integer division keeps only the status class: 200 or 204 give 2 and succeed, while 401
        // gives 4 and 500 gives 5 and both go to handleFailure. If handleFailure returns instead
        // of throwing, the caller gets null rather than a bundle.
        if (getStatusCode() / 100 != 2) {
            handleFailure(cryptoContext, getStatusCode(), getException(), getResponseJson());
            return null;
        }

        return new Bundle();
    }

    /**
     * Builds the body of a updatePassword request
     *
     * @param parameter      the network parameters
     * @param networkAction  the specific {@link NetworkEvent}
     * @return a populated {@link JSONObject} to post.
     */
    protected JSONObject buildUpdatePasswordBody(NetworkParameter parameter,
            NetworkEvent networkAction) throws SecurityException, CcmidException {

        Context context = parameter.getContext();
        CryptoContext cryptoContext = parameter.getCryptoContext();
        Bundle extras = parameter.getBundle();

        JSONObject bodyPost = buildRequestBody(networkAction, extras);

        try {
            // Read before the extras are checked; both key derivations below use its password, so
            // it must not be null when this method runs.
            CryptoContext oldCryptoContext = cryptoContext.getPrecedentSRPContext();

            byte[] authenticationData = extras.getByteArray("AUTHENTICATION_DATA");
            String keyringId = extras.getString("KEYRING_ID");

            // A missing keyring id or missing authentication data raises IllegalArgumentException,
            // which none of the catch blocks below converts.
            if (keyringId == null) {
                throw new IllegalArgumentException("Keyring can't be null");
            }

            if (authenticationData == null) {
                throw new IllegalArgumentException("Authentication data can't be null");
            }

            // A stored terminal SRP key takes precedence over the one held by the CryptoContext;
            // AbstractInitPinAuthenticationModule picks its srpKey the same way.
            String uniqueIdentifier =
                    CcmidTerminalPrefs.getInstance(context).hasSrpKey() ? CcmidTerminalPrefs.getInstance(context)
                            .getSrpKey() : cryptoContext.getSrpKey();

            // Generate the new verifier
            MessageDigest messageDigest = SRPUtil.getMessageDigest();

            // A new random salt is made for each update and sent Base64-encoded but unencrypted;
            // only the verifier derived from it is encrypted.
            byte[] newSalt = SP800SecureRandomHelper.generateRandomBytes();
            bodyPost.put("zkPinSalt", new String(Base64.encodeBase64(newSalt)));
            // The verifier is computed from the keyring id bytes, the new authentication data, the
            // new salt and the chosen unique identifier.
            BigInteger newVerifier = SRPUtil.computeVerifier(messageDigest,
                    (keyringId).getBytes(), authenticationData, newSalt, uniqueIdentifier);

            byte[] encryptedNewVerifier = SRPUtil.asUnsignedByteArray(newVerifier);
            // Encrypted under the current CryptoContext with the inherited keyDerivationEnabled
            // flag, the same flag used for both key fields below.
            bodyPost.put("encryptedZkPin", new String(Base64.encodeBase64(
                    cryptoContext.encryptData(encryptedNewVerifier, keyDerivationEnabled))));

            // Previous user key
            byte[] oldkdfTk = HashUtil.deriveKey(oldCryptoContext.getPassword(),
                    cryptoContext.getPassword());
            byte[] encryptedOldKdfukey =
                    cryptoContext.encryptData(
                            oldkdfTk,
                            keyDerivationEnabled);
            bodyPost.put("encryptedKdfAppKeyOldPin",
                    new String(Base64.encodeBase64(encryptedOldKdfukey)));

            // New user key
            byte[] kdfTk = HashUtil.deriveKey(oldCryptoContext.getPassword(), authenticationData);
            byte[] encryptedNewKdfTk =
                    cryptoContext.encryptData(
                            kdfTk,
                            keyDerivationEnabled);
            bodyPost.put("encryptedKdfAppKeyPin",
                    new String(Base64.encodeBase64(encryptedNewKdfTk)));

        } catch (NoSuchAlgorithmException e) {
            // NoSuchAlgorithmException has to be caught before its superclass
            // GeneralSecurityException, or the later clause would not compile; catching it first
            // also keeps its own message.
            throw new CcmidServiceException("Unable to instanciate algorithm", e);
        } catch (JSONException e) {
            // JSON errors here can only come from the put calls that build the body, but they
            // surface as a request validation failure.
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        } catch (GeneralSecurityException e) {
            throw new CcmidServiceException("Unable to secure data", e);
        }

        return bodyPost;
    }
}
