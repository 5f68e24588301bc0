/*
 * Fetches the pending signature and authentication transactions of one keyring for this app
 * instance. The GET URL joins the appInstances endpoint, the identity decoded as UTF-8, and the
 * path keyrings/{keyringId}/pendingTransactions. On a 2xx reply, both arrays are read if present.
 * Each entry is kept only if isTargetedToInstance accepts it, and addUnique adds it, so signature
 * transactions come before authentication ones and ids are not repeated. Encoding errors become
 * CcmidNetworkException and JSON errors become validation failures.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;

import java.io.IOException;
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
import morpho.ccmid.api.error.exceptions.CcmidNetworkException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.AuthenticationTransaction;
import morpho.ccmid.sdk.data.SignatureTransaction;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.utils.UrlUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPendingTransactionsModule extends GenericNetworkModule<List<Transaction>> {
	private static final String logTag = GetPendingTransactionsModule.class.getSimpleName();

	public List<Transaction> fetch(NetworkParameter request) throws CcmidException {
		final Context context = request.getContext();
		final CryptoContext cryptoContext = request.getCryptoContext();
		final BaseBundle parameters = request.getBundle();
		final List<Transaction> transactions = new ArrayList<Transaction>();

		try {
			final String appInstanceSessionId = parameters.getString("APP_INSTANCE_SESSION_ID");
			final String authHeaderId = parameters.getString("KEYRING_ID");
			// These checks sit inside the try, but IllegalArgumentException matches neither catch
			// clause, so it reaches the caller unchanged.
			if (appInstanceSessionId == null) {
				throw new IllegalArgumentException("The session id is null");
			}
			if (authHeaderId == null) {
				throw new IllegalArgumentException("The keyring id is null");
			}

			// The keyring id is named authHeaderId, but here it only builds the path; the
			// Authorization header uses the session id.
			final String keyringUrl = UrlUtils.toPathSegment("keyrings") + UrlUtils.toPathSegment(authHeaderId);
			final String pendingTransactionPath = keyringUrl + UrlUtils.toPathSegment("pendingTransactions");
			// new String(bytes, "UTF-8") declares UnsupportedEncodingException, an IOException,
			// which is what the IOException catch below handles.
			final String requestUrl = this.buildUrl(cryptoContext.getServerUrl(),
					this.buildEndpointUrl(context, cryptoContext.getServerUrl()), new String(cryptoContext.getIdentity(), "UTF-8"), pendingTransactionPath);

			final Map<String, String> requestHeaders = new HashMap<String, String>();
			requestHeaders.put("Accept", "application/json");
			requestHeaders.put("Authorization", "AppInstanceSession id=" + appInstanceSessionId);
			requestHeaders.put("UNIQUE_ID", parameters.getString("UNIQUE_ID", ""));

			this.get(context, logTag, requestUrl, new RequestParams(), requestHeaders);

			final int resultCode = this.getStatusCode();
			final JSONObject response = this.getResponseJson();

			if (resultCode / 100 == 2) {
				Transaction transaction;
				// The tid is read once and shared by every transaction built from this reply.
				final String tid = TidTkHolder.getInstance(context).getTid(cryptoContext.getServerUrl());

				// A missing array is skipped rather than treated as an error, so a reply with
				// neither array yields an empty list.
				if (response.has("signatureTransactions")) {
					final JSONArray transactionJObjects = response.getJSONArray("signatureTransactions");
					for (int i = 0; i < transactionJObjects.length(); i++) {
						final JSONObject oSigTrObject = transactionJObjects.getJSONObject(i);
						// Entries aimed at another app instance are dropped before any Transaction
						// object is built.
						if (this.isTargetedToInstance(context, oSigTrObject, cryptoContext.getServerUrl())) {
							transaction = new SignatureTransaction(oSigTrObject, cryptoContext, tid);
							this.addUnique(transactions, transaction);
						}
					}
				}

				if (response.has("authenticationTransactions")) {
					final JSONArray transactionJObjects = response.getJSONArray("authenticationTransactions");
					for (int i = 0; i < transactionJObjects.length(); i++) {
						final JSONObject oSigTrObject = transactionJObjects.getJSONObject(i);
						if (this.isTargetedToInstance(context, oSigTrObject, cryptoContext.getServerUrl())) {
							transaction = new AuthenticationTransaction(oSigTrObject, cryptoContext, tid);
							if (parameters.containsKey("UNIQUE_ID")) {
								final String authTrUniqueID = parameters.getString("UNIQUE_ID");
							}
							// An authentication transaction whose id is already in the list, for
							// example from the signature array, is not added; the earlier entry
							// stays.
							this.addUnique(transactions, transaction);
						}
					}
				}
			} else {
				this.handleFailure(cryptoContext, this.getStatusCode(), this.getException(), response);
			}
		} catch (IOException e) {
			throw this.attachRequestInfo(new CcmidNetworkException("Unable to get data from remote server", e));
		} catch (JSONException e) {
			throw this.attachRequestInfo(new CcmidRequestValidationFailureException("Unable to parse server response", e));
		}

		return transactions;
	}

	@Override
	protected String buildEndpointUrl(Context context, String serverUrl) {
		return this.replaceVersionPlaceholder("api/{version}/appInstances",
				AccountSettingsDAO.getInstance().getAccount(context, serverUrl));
	}

	/**
	 * Adds transactionToAdd only if no list entry has an equal id, found by a linear scan. For
	 * example, with ids [A, B], adding B leaves the list unchanged and adding C gives [A, B, C].
	 * Each call costs time in proportion to the list size.
	 */
	protected void addUnique(List<Transaction> transactions, Transaction transactionToAdd) {
		boolean alreadyInList = false;
		for (Transaction tmpTransaction : transactions) {
			if (tmpTransaction.getId().equals(transactionToAdd.getId())) {
				alreadyInList = true;
				break;
			}
		}

		if (!alreadyInList) {
			transactions.add(transactionToAdd);
		}
	}

	/**
	 * Check target app instance on given JSON object
	 *
	 * @param context
	 * @param transactionJson JSON object to verify
	 * @param requestUrl      Server url used as key for the tid
	 * @return true if transaction is targeted to the current app instance
	 * @throws JSONException
	 */
	private boolean isTargetedToInstance(Context context, JSONObject transactionJson, String requestUrl) throws JSONException {
		// A transaction without targetAppInstanceId is accepted for every instance. When the field
		// is present, the tid is looked up with the server URL as key.
		if (transactionJson.has("targetAppInstanceId")) {
			final String targetId = transactionJson.getString("targetAppInstanceId");
			final TidTkHolder tidHolder = TidTkHolder.getInstance(context);
			final String tid = tidHolder.getTid(requestUrl);
			// A targetAppInstanceId that is present is accepted only when it is non-empty and
			// equals the stored tid, ignoring case. For example, "ABC" matches tid "abc", while an
			// empty value is always rejected.
			if (!(!TextUtils.isEmpty(targetId) && targetId.equalsIgnoreCase(tid))) {
				return false;
			}
		}
		// Reached only when the field is absent or matches the tid.
		return true;
	}

	public GetPendingTransactionsModule(Context context) {
		super(NetworkRequest.GET_PENDING_TRANSACTIONS, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
	}

}
