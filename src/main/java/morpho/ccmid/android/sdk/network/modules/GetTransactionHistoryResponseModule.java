/*
 * Fetches one page of a keyring's transaction history. It sends a GET to the keyrings endpoint
 * with the keyring id and a history path segment, a session Authorization header, and paging, sort
 * and filter query parameters from buildQueryParams. A 2xx reply is wrapped in a
 * HistoryPageResponse. For other statuses handleFailure is called, and fetch then returns null if
 * that returns.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.http.RequestParams;
import morpho.ccmid.android.sdk.network.responses.HistoryPageResponse;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.util.ISO8601Util;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.utils.UrlUtils;

import org.json.JSONObject;

public class GetTransactionHistoryResponseModule extends GenericNetworkModule<HistoryPageResponse> {
	private static final String logTag = GetTransactionHistoryResponseModule.class.getSimpleName();

	public HistoryPageResponse fetch(NetworkParameter request) throws CcmidException {
		final Context context = request.getContext();
		final CryptoContext cryptoContext = request.getCryptoContext();
		final Bundle parameters = request.getBundle();

		final String authHeaderId = parameters.getString("APP_INSTANCE_SESSION_ID");
		final String keyringId = parameters.getString("KEYRING_ID");
		// Only the session id is checked here; the keyring id goes into the URL as given.
		if (authHeaderId == null) {
			throw new IllegalArgumentException("The activation id is null");
		}
		final String historyPath = UrlUtils.toPathSegment("history");
		final String requestUrl = this.buildUrl(cryptoContext.getServerUrl(), this.buildEndpointUrl(context, cryptoContext.getServerUrl()), keyringId, historyPath);

		final Map<String, String> requestHeaders = new HashMap<String, String>();
		requestHeaders.put("Accept", "application/json");
		requestHeaders.put("Authorization", "AppInstanceSession id=" + authHeaderId);
		requestHeaders.put("UNIQUE_ID", parameters.getString("UNIQUE_ID", ""));

		// Query parameters come only from the bundle, so the caller controls paging and filters
		// through its keys.
		final RequestParams queryParams = this.buildQueryParams(parameters);

		this.get(context, logTag, requestUrl, queryParams, requestHeaders);

		final Bundle result = new Bundle();
		final int resultCode = this.getStatusCode();
		final JSONObject response = this.getResponseJson();
		final HistoryPageResponse oHistoryPageResponse;

		// The whole 2xx range counts as success; HistoryPageResponse parses the reply JSON.
		if (resultCode / 100 == 2) {
			oHistoryPageResponse = new HistoryPageResponse(response);

		} else {
			this.handleFailure(cryptoContext, this.getStatusCode(), this.getException(), response);
			oHistoryPageResponse = null;
		}

		return oHistoryPageResponse;
	}

	@Override
	protected String buildEndpointUrl(Context context, String serverUrl) {
		return this.replaceVersionPlaceholder("api/{version}/keyrings",
				AccountSettingsDAO.getInstance().getAccount(context, serverUrl));
	}

	/**
	 * Turns bundle keys into query parameters; every filter is optional, and only the page is
	 * always sent.
	 */
	protected RequestParams buildQueryParams(Bundle parameters) {
		final RequestParams requestParams = new RequestParams();
		// mandatory paging parameter, -1 is sent as page 0
		final int page = parameters.getInt("PAGE");
		requestParams.put("page", Integer.toString(page == -1 ? 0 : page));

		// getBoolean returns false when the key is absent, so sort=desc is sent only when asked
		// for; otherwise no sort parameter is sent.
		if (parameters.getBoolean("SORT_DESCENDING")) {
			requestParams.put("sort", "desc");
		}

		// Optional search filters
		if (parameters.containsKey("APP_INSTANCE_ID")) {
			requestParams.put("appInstanceId", parameters.getString("APP_INSTANCE_ID"));
		}
		if (parameters.containsKey("TRANSACTION_TYPE")) {
			requestParams.put("transactionType", parameters.getString("TRANSACTION_TYPE"));
		}
		if (parameters.containsKey("TRANSACTION_STATUS")) {
			requestParams.put("transactionStatus", parameters.getString("TRANSACTION_STATUS"));
		}
		if (parameters.containsKey("START_DATE")) {
			// START_DATE must hold a Date, or the cast fails; it is sent as ISO 8601 text via
			// ISO8601Util, and END_DATE below is handled the same way.
			final Date oStartDate = (Date) parameters.getSerializable("START_DATE");
			requestParams.put("startDate", ISO8601Util.formatDate(oStartDate));
		}
		if (parameters.containsKey("END_DATE")) {
			final Date oEndDate = (Date) parameters.getSerializable("END_DATE");
			requestParams.put("endDate", ISO8601Util.formatDate(oEndDate));
		}

		return requestParams;
	}

	public GetTransactionHistoryResponseModule(Context context) {
		super(NetworkRequest.GET_TRANSACTION_HISTORY_PAGE, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
	}

}
