/*
 * Sets up a password for a registration transaction by posting the CREATE_PASSWORD_SRP event with
 * an encrypted payload. buildEncryptedPayload reads the keyring id and authentication data from
 * the input bundle and draws a fresh random salt. It computes an SRP verifier from them, then
 * encrypts the verifier and two keys derived from the authentication data through the
 * CryptoContext, sending each Base64-encoded. execute posts that body. On a 2xx reply it returns a
 * bundle holding an accepted EnrolmentData, and any other status goes to handleFailure. The
 * transaction must be a RegistrationTransaction.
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
import morpho.ccmid.android.sdk.network.responses.EnrolmentData;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.android.sdk.util.SP800SecureRandomHelper;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.api.network.SRPUtil;
import morpho.ccmid.sdk.data.RegistrationTransaction;
import morpho.ccmid.utils.HashUtil;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public class CreatePasswordInstanceModule extends GenericNetworkModule<Bundle>
{
    private static final String logTag = CreatePasswordInstanceModule.class.getSimpleName();

    @Override
    protected String buildEndpointUrl(Context context, String baseUri)
    {
        return buildUrl("api/{version}/transactions/registrations", AccountSettingsDAO.getInstance().getApiVersion(context, baseUri));
    }

    @Override
    public Bundle execute(NetworkParameter parameter) throws CcmidException
    {
        try
        {
            Context context = parameter.getContext();
            CryptoContext cryptoCtx = parameter.getCryptoContext();
            parameter.getBundle();
            NetworkEvent eventToPerform = NetworkEvent.CREATE_PASSWORD_SRP;
            // The cast throws ClassCastException for any other transaction type, and a null
            // transaction makes getId throw. The generic catch below wraps both as a validation
            // failure.
            RegistrationTransaction transaction = (RegistrationTransaction) parameter.getTransaction();
            String endpoint = buildEventUrl(cryptoCtx.getServerUrl(), buildEndpointUrl(context, cryptoCtx.getServerUrl()),
                    transaction.getId(), "events", eventToPerform, context);

            JSONObject obj = buildEncryptedPayload(parameter, eventToPerform);

            postJson(context, logTag, endpoint, obj);

            // The bundle is created before the status check so the success branch can fill it. The
            // failure branch replaces it with null.
            Bundle outBundle = new Bundle();
            int statusCode = getStatusCode();
            getResponseJson();
            // On success the reply body is not read for enrolment values. Any 2xx yields the same
            // EnrolmentData of 0, 1, ACCEPTED and an empty string.
            if (statusCode / 100 == 2)
            {
                /* Traitement de la réponse */
                outBundle.putParcelable("ENROLMENT_DATA", new EnrolmentData(0, 1, IEnrolmentData.STATUS_ENROLLMENT.ACCEPTED, ""));
            } else
            {
                handleFailure(cryptoCtx, getStatusCode(), getException(), getResponseJson());
                outBundle = null;
            }
            return outBundle;
        } catch (CcmidException ex)
        {
            // CcmidException from the payload builder or handleFailure passes through unchanged.
            throw ex;
        } catch (Exception ex)
        {
            // Every other exception, including runtime ones from a bad cast or a missing bundle
            // entry, is wrapped as a validation failure.
            throw new CcmidRequestValidationFailureException("Unable to parse server response", ex);
        }
    }

    /**
     * Requires KEYRING_ID and AUTHENTICATION_DATA in the input bundle, or it throws
     * IllegalArgumentException, which execute then wraps. Algorithm, JSON and encryption errors
     * become Ccmid exceptions here.
     */
    protected JSONObject buildEncryptedPayload(NetworkParameter parameter, NetworkEvent nEvent) throws SecurityException, CcmidException
    {
        Context context = parameter.getContext();
        CryptoContext cryptoCtx = parameter.getCryptoContext();
        Bundle inBundle = parameter.getBundle();

        // Starts from the plain event body, to which the encrypted fields are added.
        JSONObject requestBody = buildRequestBody(nEvent, inBundle);

        try
        {
            byte[] authenticationData = inBundle.getByteArray("AUTHENTICATION_DATA");
            // The terminal key from TidTkHolder is the key material for the app-key field further
            // down.
            byte[] tk = TidTkHolder.getInstance(context).getTk().getBytes();

            String keyringId = inBundle.getString("KEYRING_ID");
            // The keyring id is checked first. When both values are missing, the keyring message
            // is the one reported.
            if (keyringId == null)
            {
                throw new IllegalArgumentException("Keyring can't be null");
            }

            if (authenticationData == null)
            {
                throw new IllegalArgumentException("Authentication data can't be null");
            }

            String srpKeyToUse;

            // An override from the terminal prefs wins over the CryptoContext key. Here the key
            // only feeds the verifier and is not put in the body.
            if(CcmidTerminalPrefs.getInstance(context).hasSrpKeyOverride())
                srpKeyToUse = CcmidTerminalPrefs.getInstance(context).getSrpKeyOverride();
            else
                srpKeyToUse = cryptoCtx.getSrpKey();

            MessageDigest messageDigest = SRPUtil.getMessageDigest();
            // A new salt on each call gives a different verifier for the same keyring and
            // authentication data. The salt itself is sent Base64-encoded beside the encrypted
            // verifier.
            byte[] salt = SP800SecureRandomHelper.generateRandomBytes();

            requestBody.put("zkPinSalt", new String(Base64.encodeBase64(salt)));

            //ZkPin Encrypted
            BigInteger verifier = SRPUtil.computeVerifier(messageDigest, keyringId.getBytes(), authenticationData, salt, srpKeyToUse);
            // The verifier becomes its unsigned magnitude bytes, without the extra leading sign
            // byte BigInteger can carry, before encryption under the keyDerivationEnabled flag.
            byte[] encryptedVerifier = cryptoCtx.encryptData(SRPUtil.asUnsignedByteArray(verifier), keyDerivationEnabled);
            requestBody.put("encryptedZkPin", new String(Base64.encodeBase64(encryptedVerifier)));

            //Activation Code Pin Encrypted
            byte[] encryptedKDFActivationCodePin = cryptoCtx.encryptData(HashUtil.deriveKey(cryptoCtx.getPassword(), authenticationData), keyDerivationEnabled);
            // The activation-code field is a key derived from the CryptoContext password and the
            // authentication data, then encrypted.
            requestBody.put("encryptedKdfActivationCodePin", new String(Base64.encodeBase64(encryptedKDFActivationCodePin)));

            //Application Key Pin Encrypted
            byte[] encryptedKDFAppKeyPin = cryptoCtx.encryptData(HashUtil.deriveKey(tk, authenticationData), keyDerivationEnabled);
            // The app-key field is derived the same way, with the terminal key in place of the
            // password.
            requestBody.put("encryptedKdfAppKeyPin", new String(Base64.encodeBase64(encryptedKDFAppKeyPin)));

            return requestBody;
        } catch (NoSuchAlgorithmException e)
        {
            // A missing digest or cipher algorithm surfaces as a service exception.
            throw new CcmidServiceException("Unable to instanciate algorithm", e);
        } catch (JSONException e)
        {
            // A failure putting a field into the request body is reported as a validation failure.
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        } catch (GeneralSecurityException e)
        {
            throw new CcmidServiceException("Unable to secure data", e);
        }
    }

    public CreatePasswordInstanceModule(Context context)
    {
        // The request tag is CREATE_PASSWORD_SRP, and the endpoint is the registrations path built
        // by buildEndpointUrl.
        super(NetworkRequest.CREATE_PASSWORD_SRP, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }
}
