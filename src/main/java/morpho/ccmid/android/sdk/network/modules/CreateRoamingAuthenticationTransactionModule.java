/*
 * Opens a roaming authentication transaction for an app instance that already holds a session, and
 * returns it as an AuthenticationTransaction. execute requires a session id and a keyring id in
 * the input bundle and posts the keyring id, plus an optional UNIQUE_ID, to the roaming
 * authentications endpoint, with the session id in the Authorization header. After postJson, the
 * status and response JSON are read back from the module. On a 2xx reply the transaction is built
 * with the stored transaction id for the server and is given the session id and unique id; any
 * other status goes to handleFailure.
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
import morpho.ccmid.sdk.data.AuthenticationTransaction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the module to call when we want to use the authentication roaming transaction API. <br/>
 * 
 */
public class CreateRoamingAuthenticationTransactionModule extends GenericNetworkModule<AuthenticationTransaction> {
	
	private static final String logTag = CreateRoamingAuthenticationTransactionModule.class.getSimpleName();
	
	/**
	 * @param ctx Context used to get the network engine.
	 */
	public CreateRoamingAuthenticationTransactionModule(Context ctx) {
		super(
			NetworkRequest.CREATE_ROAMING_AUTHENTICATION_TRANSACTION,
			NetworkEngine.getInstance(ctx).getSyncHttpClientCcmid());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String buildEndpointUrl(Context ctx, String baseUrl) {
		return buildUrl("api/{version}/transactions/authentications/roaming", AccountSettingsDAO.getInstance()
				.getApiVersion(ctx, baseUrl));
	}
	
	public AuthenticationTransaction execute(NetworkParameter input) throws CcmidException {
		// Only JSONException is mapped here; the IllegalArgumentException thrown for a missing
		// bundle value is unchecked and leaves execute unchanged.
		try {
			
			final Context ctx = input.getContext();
			final CryptoContext cryptoContext = input.getCryptoContext();
			Bundle cryptoBundle = input.getBundle();

			// Bundle.getString returns null when the key is absent, so a bundle without this entry
			// stops the call before any network work.
			String sessionId = cryptoBundle.getString("APP_INSTANCE_SESSION_ID");
			if(sessionId == null)
				throw new IllegalArgumentException("The session id is null");
			
			String keyringId = cryptoBundle.getString("KEYRING_ID");
			if(keyringId == null)
				throw new IllegalArgumentException("The keyring id is null");
			
			final String endpointUrl = buildEndpointUrl(ctx, cryptoContext.getServerUrl());
			// Both trailing parts are null, so the post targets the endpoint itself rather than an
			// events path under a transaction id.
			final String postUrl = buildUrl(cryptoContext.getServerUrl(), endpointUrl, null, null);
			
			final Map<String, String> headers = new HashMap<String, String>();
			headers.put("Accept", "application/json");
			// For example, session id abc gives the header value AppInstanceSession id=abc.
			headers.put("Authorization", "AppInstanceSession id=" + sessionId);
			
			// We add to the base content everything that is specific for this request
			final JSONObject contentJSON = buildRequestBody(null, cryptoBundle);
			
			// Add the unique id when provided
			if (cryptoBundle.containsKey("UNIQUE_ID") && cryptoBundle.getString("UNIQUE_ID") != null) {
				// Sent only when the key is present and its value is non-null; otherwise the body
				// has no UNIQUE_ID field.
				contentJSON.put("UNIQUE_ID", cryptoBundle.getString("UNIQUE_ID"));
			}
			contentJSON.put("keyringId", keyringId);
			
			// This must run before getStatusCode and getResponseJson, which read the result it
			// leaves on this module.
			postJson(ctx, logTag, postUrl, contentJSON, headers);
			final int statusCode = getStatusCode();
			final JSONObject serverJSONResponse = getResponseJson();
			
			// If everything is OK, then build the AuthenticationTransaction object.
			if (statusCode / 100 == 2) {
				// Reached for any 2xx code, since integer division maps 200 to 299 onto 2; for
				// example, 204 / 100 = 2, while 500 / 100 = 5.
				String tid = TidTkHolder.getInstance(ctx).getTid(cryptoContext.getServerUrl());
				final AuthenticationTransaction transaction = new AuthenticationTransaction(serverJSONResponse,
						cryptoContext, tid);
				transaction.getSessionContext().setAppInstanceSessionId(sessionId);
				// When the bundle has no UNIQUE_ID, getString yields null and the transaction gets
				// a null unique id.
				transaction.setUniqueId(cryptoBundle.getString("UNIQUE_ID"));
				return transaction;
			}
			else {
				handleFailure(cryptoContext, statusCode, getException(), serverJSONResponse);
			}
		}
		catch (final JSONException e) {
			throw new CcmidRequestValidationFailureException("Unable to parse", e);
		}
		// Reached only when handleFailure returns without throwing, so a non-2xx reply can give
		// the caller null.
		return null;
	}
	
}
