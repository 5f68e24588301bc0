package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidNetworkException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whenever the user wants to delete one of his accounts (keyring). <br/>
 * 
 */
public class DeleteAccountModule extends GenericNetworkModule<Bundle> {
	
	private static final String logTag = DeleteAccountModule.class.getSimpleName();
	
	/**
	 * @param ctx Context used to get the network engine.
	 */
	public DeleteAccountModule(Context ctx) {
		// Deletes a keyring, either wiping it or only detaching the account, through an event on
		// an existing transaction.
		super(NetworkRequest.DELETE_ACCOUNT, NetworkEngine.getInstance(ctx).getSyncHttpClientCcmid());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String buildEndpointUrl(Context ctx, String baseUrl) {
		return buildUrl("api/{version}/transactions/deleteKeyrings", AccountSettingsDAO.getInstance()
				.getApiVersion(ctx, baseUrl));
	}
	
	public Bundle execute(NetworkParameter input) throws CcmidException {
		try {
			// Retrieve parameters from data
			
			final Context ctx = input.getContext();
			final CryptoContext cryptoContext = input.getCryptoContext();
			final Bundle cryptoBundle = input.getBundle();

			final Transaction transaction = input.getTransaction();

			// Checked before the URL is built, because the transaction id is part of it.
			if (transaction == null) {
				throw new IllegalArgumentException("Transaction can't be null");
			}
			
			final String transactionId = transaction.getId();
			final NetworkEvent requestName = NetworkEvent.DELETE_KEYRING;
			final String endpointUrl = buildEndpointUrl(ctx, cryptoContext.getServerUrl());
			final String postUrl = buildEventUrl(
				cryptoContext.getServerUrl(),
				endpointUrl,
				transactionId,
				"events",
				requestName,
				ctx);
			
			// Check if we want to wipe the device or only remove the account
			final boolean detachAccount = cryptoBundle.getBoolean("DETACH_ACCOUNT", false);
			// "DETACH_ACCOUNT" defaults to false, so a missing flag sends "wipe": true. Only an
			// explicit true sends false.
			final JSONObject contentJSON = buildRequestBody(requestName, cryptoBundle);
			// If detachAccount = false then wipe = true
			contentJSON.put("wipe", !detachAccount);
			
			// Add the unique id when provided
			if (cryptoBundle.containsKey("UNIQUE_ID") && cryptoBundle.getString("UNIQUE_ID") != null) {
				contentJSON.put("UNIQUE_ID", cryptoBundle.getString("UNIQUE_ID"));
			}
			
			// Trigger the call
			postJson(ctx, logTag, postUrl, contentJSON);
			final Bundle resultBundle = new Bundle();
			final int statusCode = getStatusCode();
			final JSONObject serverJSONResponse = getResponseJson();

			// The HTTP return code != 2xx then we have received an error from the server
			if (statusCode / 100 != 2) {
				// If handleFailure returns without throwing, the method ends by returning null.
				handleFailure(cryptoContext, statusCode, getException(), serverJSONResponse);
			}
			else {
				return resultBundle;
			}
		}
		catch (final JSONException e1) {
			// A JSONException can only come from the puts above and is reported as a network
			// exception.
			throw new CcmidNetworkException("Unable to get data from remote server", e1);
		}
		return null;
	}
}
