/*
 * Requests a roaming transaction for a keyring. fetch checks the session and keyring ids, then has
 * buildRoamingRequestBody assemble the body before anything is sent. That method adds the
 * encrypted unlock and transcipher keys from the roaming crypto context, optional face and eDoc
 * fields, and keyringId. The body is posted to the roaming endpoint. A 2xx reply becomes a
 * RoamingTransaction that gets the same app instance session id and the roaming transcipher key. A
 * missing roaming context raises CcmidServiceException while the body is built, so no request is
 * sent in that case.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.RoamingTransaction;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRoamingTransactionModule extends GenericNetworkModule<RoamingTransaction> {
	private static final String logTag = GetRoamingTransactionModule.class.getSimpleName();

	public RoamingTransaction fetch(NetworkParameter request) throws CcmidException {
		final Context context = request.getContext();
		final CryptoContext cryptoContext = request.getCryptoContext();
		final BaseBundle parameters = request.getBundle();

		// authorization token
		final String sAppInstanceSessionId = parameters.getString("APP_INSTANCE_SESSION_ID");
		if (sAppInstanceSessionId == null) {
			throw new IllegalArgumentException("The session id is null");
		}

		// current keyring ID, only checked here
		final String sKeyringId = parameters.getString("KEYRING_ID");
		// The keyring id is not used by fetch itself; buildRoamingRequestBody reads it again from
		// the bundle.
		if (sKeyringId == null) {
			throw new IllegalArgumentException("The keyring id is null");
		}

		final String sRequestUrl = this.buildUrl(cryptoContext.getServerUrl(), this.buildEndpointUrl(context, cryptoContext.getServerUrl()), null, null);

		final Map<String, String> oRequestHeaders = new HashMap<String, String>();
		oRequestHeaders.put("Accept", "application/json");
		oRequestHeaders.put("Authorization", "AppInstanceSession id=" + sAppInstanceSessionId);
		// Prepare requestBody
		final JSONObject oRequestBody = this.buildRoamingRequestBody(request, null);
		// Add UNIQUE_ID when provided
		if (parameters.containsKey("UNIQUE_ID") && parameters.getString("UNIQUE_ID") != null) {
			// A failure to add UNIQUE_ID is only printed, and the request is still sent without
			// that field.
			try {
				oRequestBody.put("UNIQUE_ID", parameters.getString("UNIQUE_ID"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		this.postJson(context, logTag, sRequestUrl, oRequestBody, oRequestHeaders);

		final int resultCode = this.getStatusCode();
		final JSONObject oResponse = this.getResponseJson();
		final RoamingTransaction oRoaming;

		if (resultCode / 100 == 2) {

			final String tid = TidTkHolder.getInstance(context).getTid(cryptoContext.getServerUrl());
			oRoaming = new RoamingTransaction(oResponse, cryptoContext, tid, this.keyDerivationEnabled);
			// The session id that authorized this request is stored on the transaction's session
			// context.
			oRoaming.getSessionContext().setAppInstanceSessionId(sAppInstanceSessionId);

			// The transcipher key is copied from the roaming context only when that context is
			// set.
			if (cryptoContext.getRoamingCryptoContext() != null) {
				oRoaming.setTranscipherKey(cryptoContext.getRoamingCryptoContext().getTranscipherKey());
			}
		} else {
			this.handleFailure(cryptoContext, this.getStatusCode(), this.getException(), oResponse);
			oRoaming = null;
		}

		return oRoaming;
	}

	@Override
	protected String buildEndpointUrl(Context context, String serverUrl) {
		return this.replaceVersionPlaceholder("api/{version}/transactions/roaming",
				AccountSettingsDAO.getInstance().getAccount(context, serverUrl));
	}

	/**
	 * Builds the JSON body on top of buildRequestBody. It fails with IllegalArgumentException when
	 * KEYRING_ID is missing and with CcmidServiceException when the roaming crypto context is
	 * missing. Crypto and JSON errors are mapped to Ccmid exceptions.
	 */
	protected JSONObject buildRoamingRequestBody(NetworkParameter request, NetworkEvent trDetails) throws SecurityException, CcmidException {
		final Context context = request.getContext();
		final CryptoContext cryptoContext = request.getCryptoContext();
		final Bundle parameters = request.getBundle();

		// Basic request body, completed below with the roaming data
		final JSONObject oRequestBody = this.buildRequestBody(trDetails, parameters);

		try {
			// get currentKeyring ID
			String sKeyringId = parameters.getString("KEYRING_ID");
			if (sKeyringId == null) {
				throw new IllegalArgumentException("Keyring can't be null");
			}

			byte[] kdfUnlockKey = null;
			byte[] kdfTransCipher = null;

			// The null check comes before either key is read, since both come from this context.
			if (cryptoContext.getRoamingCryptoContext() == null) {
				throw new CcmidServiceException("Invalid roaming context");
			}

			// Kdf computation (Keys creation)
			kdfUnlockKey = cryptoContext.getRoamingCryptoContext().getKdfTk();
			kdfTransCipher = cryptoContext.getRoamingCryptoContext().getKdfTrans();

			if (kdfUnlockKey != null) {
				// Flag from the account telling whether kdfUnlockKey has to be encrypted first
				final boolean isUserProtectKeyringEnabled = AccountSettingsDAO.getInstance().isUserProtectKeyringEnabled(context, sKeyringId);
				byte[] dataToEncrypt = kdfUnlockKey;
				// With user protection on, the unlock key gets two layers: first the precedent SRP
				// context encrypts it, then the crypto context encrypts that result, and the final
				// bytes are Base64 encoded.
				if (isUserProtectKeyringEnabled) {
					// lets use precedentSRPContext for roaming
					dataToEncrypt = cryptoContext.getPrecedentSRPContext().encryptData(kdfUnlockKey, this.keyDerivationEnabled);
				}
				oRequestBody.put("encryptedUnlockKey",
						new String(Base64.encodeBase64(cryptoContext.encryptData(dataToEncrypt, this.keyDerivationEnabled))));
			} else {
				// With org.json, putting a null value removes the key, so the body then has no
				// encryptedUnlockKey field.
				oRequestBody.put("encryptedUnlockKey", null);
			}

			if (kdfTransCipher != null) {
				// The transcipher key gets a single encryption layer, whatever the user-protection
				// setting; if the key is null the field is left out.
				final byte[] otkDataToSend = cryptoContext.encryptData(kdfTransCipher, this.keyDerivationEnabled);
				oRequestBody.put("encryptedTranscipherKey", new String(Base64.encodeBase64(otkDataToSend)));
			}

			// private data for facial recognition
			if (parameters.containsKey("PARAM_FACE_DEVICE_TEMPLATE")) {
				oRequestBody.put("encFaceTemplate", parameters.getString("PARAM_FACE_DEVICE_TEMPLATE"));
			}

			// private data for facial recognition
			if (parameters.containsKey("PARAM_FACE_DEVICE_PHOTO")) {
				oRequestBody.put("encFacePhoto", parameters.getString("PARAM_FACE_DEVICE_PHOTO"));
			}

			// facial recognition algorithm
			if (parameters.containsKey("PARAM_FACE_BIOMETRIC_ALGORITHM")) {
				oRequestBody.put("biometricAlgorithm", parameters.getString("PARAM_FACE_BIOMETRIC_ALGORITHM"));
			}

			// EDOC parameters
			if (parameters.containsKey("PARAM_EDOC_ENCRYPTED_MRZ")) {
				oRequestBody.put("encryptedMRZ", parameters.getString("PARAM_EDOC_ENCRYPTED_MRZ"));
			}

			// add local keyring id
			oRequestBody.put("keyringId", sKeyringId);

		} catch (NoSuchAlgorithmException e) {
			throw new CcmidServiceException("Unable to instanciate algorithm", e);
		} catch (JSONException e) {
			// At this point a JSONException can only come from the put calls while building the
			// body.
			throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
		} catch (GeneralSecurityException e) {
			throw new CcmidServiceException("Unable to secure data", e);
		}

		return oRequestBody;
	}

	public GetRoamingTransactionModule(Context context) {
		super(NetworkRequest.GET_ROAMING_TRANSACTION, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
	}

}
