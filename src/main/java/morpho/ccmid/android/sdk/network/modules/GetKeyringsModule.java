/*
 * Lists the keyrings of the current app instance. It sends a GET to the appInstances endpoint,
 * with the stored tid and "keyrings" as extra URL parts, and the session id as the Authorization
 * header. On a 2xx reply, each element of the "response" array becomes a Keyring that carries the
 * tid and the server URL. The returned list is empty when that array is empty, or when
 * handleFailure returns without throwing.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.BaseBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.http.RequestParams;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.model.Keyring;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetKeyringsModule extends GenericNetworkModule<List<Keyring>> {
	private static final String logTag = GetKeyringsModule.class.getSimpleName();

	public List<Keyring> fetch(NetworkParameter request) throws CcmidException {
		final Context context = request.getContext();
		final CryptoContext cryptoContext = request.getCryptoContext();
		final BaseBundle parameters = request.getBundle();
		final List<Keyring> keyrings = new ArrayList<Keyring>();

		// retrieve appInstanceSessionId for building Authorization header
		final String authHeaderId = parameters.getString("APP_INSTANCE_SESSION_ID");
		// The check happens before the tid lookup and the request, so a missing session id never
		// reaches the server.
		if (authHeaderId == null) {
			throw new IllegalArgumentException("The activation id is null");
		}

		try {
			// retrieve tid for building request url
			final String tid = TidTkHolder.getInstance(context).getTid(cryptoContext.getServerUrl());
			final String requestUrl = this.buildUrl(cryptoContext.getServerUrl(),
					this.buildEndpointUrl(context, cryptoContext.getServerUrl()), tid, "keyrings");

			// set http header
			final Map<String, String> requestHeaders = new HashMap<String, String>();
			requestHeaders.put("Accept", "application/json");
			requestHeaders.put("Authorization", "AppInstanceSession id=" + authHeaderId);
			// When UNIQUE_ID is absent, the header is still sent, with an empty value.
			requestHeaders.put("UNIQUE_ID", parameters.getString("UNIQUE_ID", ""));

			// call to webservice
			this.get(context, logTag, requestUrl, new RequestParams(), requestHeaders);

			final int resultCode = this.getStatusCode();
			final JSONObject response = this.getResponseJson();

			if (resultCode / 100 == 2) {
				// getJSONArray throws if "response" is missing or is not an array; that lands in
				// the catch below as a validation failure.
				final JSONArray keyringsJObjects = response.getJSONArray("response");
				Keyring tmpKeyring;
				for (int i = 0; i < keyringsJObjects.length(); i++) {
					tmpKeyring = new Keyring(keyringsJObjects.getJSONObject(i), tid);
					// Each keyring records which server it came from, because the tid and the
					// account are keyed by server URL.
					tmpKeyring.setServerUrl(cryptoContext.getServerUrl());
					keyrings.add(tmpKeyring);
				}
			} else {
				this.handleFailure(cryptoContext, this.getStatusCode(), this.getException(), response);
			}
		} catch (JSONException e) {
			// attachRequestInfo is applied before throwing, so the exception carries the details
			// of the request that was just made.
			throw this.attachRequestInfo(new CcmidRequestValidationFailureException("Unable to parse server response", e));
		}

		return keyrings;
	}

	public GetKeyringsModule(Context context) {
		super(NetworkRequest.GET_KEYRINGS, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
	}

	@Override
	protected String buildEndpointUrl(Context context, String serverUrl) {
		return this.replaceVersionPlaceholder("api/{version}/appInstances",
				AccountSettingsDAO.getInstance().getAccount(context, serverUrl));
	}

}
