/*
 * Asks the server to create a transaction that deletes keyrings, and turns a successful reply into
 * a DeleteTransaction. fetch first checks that the bundle has a session id and a keyring id. It
 * then posts a JSON body made by buildRequestBody, plus keyringId and an optional UNIQUE_ID, to
 * the versioned deleteKeyrings endpoint. After postJson it reads the status code and response JSON
 * that the base class kept. For any status outside 2xx it calls handleFailure, and if that
 * returns, fetch returns null.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.DeleteTransaction;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDeleteTransactionModule extends GenericNetworkModule<DeleteTransaction> {
	private static final String logTag = GetDeleteTransactionModule.class.getSimpleName();

	public DeleteTransaction fetch(NetworkParameter request) throws CcmidException {
		final Context context = request.getContext();
		final CryptoContext cryptoContext = request.getCryptoContext();
		final Bundle parameters = request.getBundle();
		final String appInstanceSessionId = parameters.getString("APP_INSTANCE_SESSION_ID");
		DeleteTransaction transaction = null;

		// Both ids are checked before any network call, so missing input fails locally with
		// IllegalArgumentException.
		if (appInstanceSessionId == null) {
			throw new IllegalArgumentException("The session id is null");
		}

		final String sKeyringId = parameters.getString("KEYRING_ID");
		if (sKeyringId == null) {
			throw new IllegalArgumentException("The keyring id is null");
		}

		try {
			// No id or sub-path is passed, so the URL depends only on the server URL and the
			// versioned endpoint.
			final String requestUrl = this.buildUrl(cryptoContext.getServerUrl(), this.buildEndpointUrl(context, cryptoContext.getServerUrl()), null, null);

			// Prepare header
			final Map<String, String> requestHeaders = new HashMap<String, String>();
			requestHeaders.put("Accept", "application/json");
			requestHeaders.put("Authorization", "AppInstanceSession id=" + appInstanceSessionId);

			// Prepare requestBody
			final JSONObject requestBody = this.buildRequestBody(null, parameters);
			// Add UNIQUE_ID when provided
			if (parameters.containsKey("UNIQUE_ID") && parameters.getString("UNIQUE_ID") != null) {
				requestBody.put("UNIQUE_ID", parameters.getString("UNIQUE_ID"));
			}
			// keyringId is put after buildRequestBody, so it replaces any keyringId that the base
			// body already held.
			requestBody.put("keyringId", sKeyringId);

			// Call to web service
			this.postJson(context, logTag, requestUrl, requestBody, requestHeaders);

			final int resultCode = this.getStatusCode();
			final JSONObject response = this.getResponseJson();

			// Integer division accepts the whole 2xx range: 204 / 100 == 2 succeeds, while 302 /
			// 100 == 3 goes to handleFailure.
			if (resultCode / 100 == 2) {
				// The tid is looked up only on success, keyed by the server URL, and is passed
				// into the transaction.
				final String tid = TidTkHolder.getInstance(context).getTid(cryptoContext.getServerUrl());
				transaction = new DeleteTransaction(response, cryptoContext, tid);

				if (parameters.getString("UNIQUE_ID") != null) {
					transaction.setUniqueId(parameters.getString("UNIQUE_ID"));
				}

			} else {
				this.handleFailure(cryptoContext, this.getStatusCode(), this.getException(), response);
			}
		} catch (JSONException e) {
			// A JSONException from building the body or from parsing the reply in
			// DeleteTransaction is rethrown as a request validation failure.
			throw new CcmidRequestValidationFailureException("Unable to parse", e);
		}

		return transaction;
	}

	@Override
	protected String buildEndpointUrl(Context context, String serverUrl) {
		// The {version} placeholder is filled from the account settings stored for this server
		// URL.
		return this.replaceVersionPlaceholder("api/{version}/transactions/deleteKeyrings",
				AccountSettingsDAO.getInstance().getAccount(context, serverUrl));
	}

	public GetDeleteTransactionModule(Context context) {
		super(NetworkRequest.GET_DELETE_TRANSACTION, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
	}

}
