/*
 * Retrieves the registration transaction for a registration session. It sends a GET to the
 * registrations endpoint, with the identity as the id part and a RegistrationSession Authorization
 * header. A 2xx reply becomes a RegistrationTransaction, which is then given the activation code
 * from the crypto context's password and the registration session id, has its app instance session
 * id cleared, and has every factor to manage marked NOT_ENROLED. Other statuses go to
 * handleFailure, and fetch then returns null if that returns.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.BaseBundle;

import java.util.HashMap;
import java.util.Map;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.http.RequestParams;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.ManagmentTransaction;
import morpho.ccmid.sdk.data.RegistrationTransaction;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;

import org.json.JSONObject;

public class GetRegistrationTransactionModule extends GenericNetworkModule<RegistrationTransaction> {
	private static final String logTag = GetRegistrationTransactionModule.class.getSimpleName();

	public RegistrationTransaction fetch(NetworkParameter request) throws CcmidException {
		final Context context = request.getContext();
		final CryptoContext cryptoContext = request.getCryptoContext();
		final BaseBundle parameters = request.getBundle();

		final String authHeaderId = parameters.getString("REGISTRATION_SESSION_ID");
		// Unlike the other modules, a missing session id here raises CcmidServiceException rather
		// than IllegalArgumentException.
		if (authHeaderId == null) {
			throw new CcmidServiceException("The activation id is null");
		}

		final String requestUrl = this.buildUrl(cryptoContext.getServerUrl(), this.buildEndpointUrl(context, cryptoContext.getServerUrl()),
				new String(cryptoContext.getIdentity()), null);

		final Map<String, String> requestHeaders = new HashMap<String, String>();
		requestHeaders.put("Accept", "application/json");
		requestHeaders.put("Authorization", "RegistrationSession id=" + authHeaderId);
		requestHeaders.put("UNIQUE_ID", parameters.getString("UNIQUE_ID", ""));

		this.get(context, logTag, requestUrl, new RequestParams(), requestHeaders);

		final int resultCode = this.getStatusCode();
		final JSONObject response = this.getResponseJson();
		final RegistrationTransaction transaction;

		if (resultCode / 100 == 2) {
			final String tid = TidTkHolder.getInstance(context).getTid(cryptoContext.getServerUrl());
			// IS_ROAMING defaults to false when the bundle does not contain the key.
			boolean isRoaming = false;
			if (parameters.containsKey("IS_ROAMING")) {
				isRoaming = parameters.getBoolean("IS_ROAMING");
			}
			// keyDerivationEnabled is the base class setting, also passed to the transaction.
			transaction = new RegistrationTransaction(response, cryptoContext, tid, isRoaming, this.keyDerivationEnabled);
			transaction.setActivationCode(new String(cryptoContext.getPassword()));
			// The session context keeps no app instance session id; the registration session id
			// set next is what identifies the session.
			transaction.getSessionContext().setAppInstanceSessionId(null);
			transaction.setRegistrationSessionId(authHeaderId);
			// A UNIQUE_ID from the bundle fills in only when the reply did not already give the
			// transaction one.
			if (parameters.containsKey("UNIQUE_ID") && parameters.getString("UNIQUE_ID") != null
					&& transaction.getUniqueId() == null) {
				transaction.setUniqueId(parameters.getString("UNIQUE_ID"));
			}
			// factors of a registration are not enrolled yet
			this.setAllFactorStatus(transaction, IAuthenticatorFactor.STATUS.NOT_ENROLED);
		} else {
			this.handleFailure(cryptoContext, this.getStatusCode(), this.getException(), response);
			transaction = null;
		}

		return transaction;
	}

	@Override
	protected String buildEndpointUrl(Context context, String serverUrl) {
		return this.replaceVersionPlaceholder("api/{version}/transactions/registrations",
				AccountSettingsDAO.getInstance().getAccount(context, serverUrl));
	}

	/**
	 * Applies the same status to every factor returned by getAuthenticatorFactorsToManage; an
	 * empty collection leaves the transaction unchanged.
	 */
	protected void setAllFactorStatus(ManagmentTransaction transaction, IAuthenticatorFactor.STATUS status) {
		for (IAuthenticatorFactor factor : transaction.getAuthenticatorFactorsToManage()) {
			factor.setStatus(status);
		}
	}

	public GetRegistrationTransactionModule(Context context) {
		super(NetworkRequest.GET_REGISTRATION_TRANSACTION, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
	}

}
