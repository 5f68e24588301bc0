package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.PendingTransaction;
import morpho.ccmid.utils.StringUtils;
import morpho.ccmid.utils.HashUtil;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * After some initialization, this module perform the signature of a transaction. <br/>
 * 
 */
public class CreateSignatureModule extends GenericNetworkModule<Bundle> {
	
	private static final String logTag = CreateSignatureModule.class.getSimpleName();
	
	/**
	 * @param ctx Context used to get the network engine.
	 */
	public CreateSignatureModule(Context ctx) {
		super(NetworkRequest.CREATE_SIGNATURE, NetworkEngine.getInstance(ctx).getSyncHttpClientCcmid());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String buildEndpointUrl(Context ctx, String baseUrl) {
		return buildUrl("api/{version}/transactions/signatures", AccountSettingsDAO.getInstance()
				.getApiVersion(ctx, baseUrl));
	}
	
	/**
	 * Construct the JSON object that will be used as payload. <br/>
	 * 
	 * @param params Relevant objects from the current communication with the server.
	 * @param eventName Event that is used in the JSON request.
	 * @return A JSONObject containing all the values required for this event.
	 * @throws CcmidException the JSON object could not be constructed.
	 */
	protected JSONObject createRequestBody(NetworkParameter params, NetworkEvent eventName) throws SecurityException,
	CcmidException {
		// The transaction must be a PendingTransaction whose keyring has a policy, and the crypto
		// context must have a precedent SRP context.
		final CryptoContext cryptoContext = params.getCryptoContext();
		// We add to the base content everything that is specific for this request
		final JSONObject contentJSON = buildRequestBody(eventName, params.getBundle());
		
		try {
			
			// Retrieving the current transaction
			final PendingTransaction paymentTransaction = (PendingTransaction) params.getTransaction();
			if (paymentTransaction == null) {
				throw new IllegalArgumentException("Transaction can't be null");
			}
			
			// Combine the password of the precedent SRP context with the current password
			final byte[] dataToEncrypt = HashUtil.saltedHash(cryptoContext.getPrecedentSRPContext().getPassword(), cryptoContext.getPassword());
			
			// If enhanced key encryption is enabled, the data is first encrypted with the precedent SRP context
			byte[] dataEnc = paymentTransaction.getKeyring().getPolicy().getEnhancedSecurity() == null
					|| !paymentTransaction.getKeyring().getPolicy().getEnhancedSecurity().isEnhancedKeyEncryption() ? dataToEncrypt
					: cryptoContext.getPrecedentSRPContext().encryptData(dataToEncrypt, keyDerivationEnabled);
			
			// We encrypt the password
			final byte[] encPassword = cryptoContext.encryptData(dataEnc, this.keyDerivationEnabled);
			contentJSON.put("encryptedKdfAppKeyPin", new String(Base64.encodeBase64(encPassword)));
			
			// Hash the transaction details and send the encrypted digest
			if (!StringUtils.isEmpty(paymentTransaction.getSenderName())
				&& !StringUtils.isEmpty(paymentTransaction.getDescription())) {
				// The SHA-256 digest is 32 bytes. Its input order is sender name, visual,
				// description, data representation; changing that order or adding a field changes
				// the digest.
				final MessageDigest digest = MessageDigest.getInstance("SHA-256");
				digest.update(paymentTransaction.getSenderName().getBytes());
				// If we have a sender image, we add it to the digest to prevent from his alternation
				if (paymentTransaction.getVisual() != null) {
					digest.update(paymentTransaction.getVisual());
				}
				digest.update(paymentTransaction.getDescription().getBytes());
				if (paymentTransaction.getDataToSignRepresentation() != null) {
					digest.update(paymentTransaction.getDataToSignRepresentation());
				}
				final byte[] requestInfo = cryptoContext.encryptData(digest.digest(), this.keyDerivationEnabled);
				contentJSON.put("encryptedRequestInfo", new String(Base64.encodeBase64(requestInfo)));
			}
			
		}
		catch (final NoSuchAlgorithmException e1) {
			// These exceptions are rethrown without attachRequestInfo, unlike in
			// CreateApplicationInstanceModule.
			throw new CcmidServiceException("Unable to instanciate algorithm", e1);
		}
		catch (final JSONException e1) {
			throw new CcmidRequestValidationFailureException("Unable to parse server response", e1);
		}
		catch (final GeneralSecurityException e1) {
			throw new CcmidServiceException("Unable to secure data", e1);
		}
		return contentJSON;
	}
	
	/**
	 * Posts the signature event on the pending transaction's id. On 2xx it returns an empty
	 * bundle.
	 */
	public Bundle execute(NetworkParameter input) throws CcmidException {
		final Context ctx = input.getContext();
		final CryptoContext cryptoContext = input.getCryptoContext();
		Bundle cryptoBundle = input.getBundle();

		
		final PendingTransaction paymentTransaction = (PendingTransaction) input.getTransaction();

		// Checked before the URL is built, because the transaction id is part of it.
		if (paymentTransaction == null) {
			throw new IllegalArgumentException("Transaction can't be null");
		}
		
		final String paymentRequestId = paymentTransaction.getId();

		final NetworkEvent requestName = NetworkEvent.CREATE_SIGNATURE;
		final String endpointUrl = buildEndpointUrl(ctx, cryptoContext.getServerUrl());
		final String postUrl = buildEventUrl(
			cryptoContext.getServerUrl(),
			endpointUrl,
			paymentRequestId,
			"events",
			requestName,
			ctx);
		
		final JSONObject contentJSON = createRequestBody(input, requestName);
		// Add the unique id when provided
		if (cryptoBundle.containsKey("UNIQUE_ID") && cryptoBundle.getString("UNIQUE_ID") != null) {
			try {
				contentJSON.put("UNIQUE_ID", cryptoBundle.getString("UNIQUE_ID"));
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// Trigger the call
		postJson(ctx, logTag, postUrl, contentJSON);
		final int statusCode = getStatusCode();
		final JSONObject serverJSONResponse = getResponseJson();
			
		// The HTTP return code != 2xx then we have received an error from the server
		if (statusCode / 100 != 2) {
			// If handleFailure returns without throwing, the method falls through to return null.
			handleFailure(cryptoContext, statusCode, getException(), serverJSONResponse);
		}
		else {
			return new Bundle();
		}
		
		return null;
	}
	
}
