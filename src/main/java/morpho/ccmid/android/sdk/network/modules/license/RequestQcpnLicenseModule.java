/*
 * Fetches the signature-token certificate data of a keyring with an authenticated GET.
 * fetchQcpnLicense checks the session id, builds
 * {server}/api/{version}/keyrings/{KEYRING_ID}/signaturetoken, and sends the session id and
 * UNIQUE_ID as headers. It returns the whole JSON reply as a string under qcpnData. Every
 * exception is reported as a CcmidNetworkException.
 */
package morpho.ccmid.android.sdk.network.modules.license;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.http.RequestParams;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.util.LogUtil;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidNetworkException;
import morpho.ccmid.api.network.CryptoContext;

import org.json.JSONObject;
import org.spongycastle.util.encoders.Base64;

public class RequestQcpnLicenseModule extends GenericNetworkModule<Bundle> {

	private static final String logTag = RequestQcpnLicenseModule.class.getSimpleName();

	public RequestQcpnLicenseModule(Context context) {
		super(NetworkRequest.GET_QCPN_CERTIFICATE, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
	}

	/**
	 * Returns a Bundle with the raw reply JSON on a 2xx status. It returns null on any other
	 * status if handleFailure returns.
	 */
	public Bundle fetchQcpnLicense(NetworkParameter networkParameter) throws CcmidException {
		try{
			Context context = networkParameter.getContext();
			CryptoContext cryptoContext = networkParameter.getCryptoContext();
			Bundle bundle = networkParameter.getBundle();
			String appInstanceSessionId = bundle.getString("APP_INSTANCE_SESSION_ID");

			// This exception is thrown inside the try, so callers receive it wrapped in a
			// CcmidNetworkException rather than as is.
			if (appInstanceSessionId == null) {
				CcmidException e =
						new CcmidException(logTag, new IllegalArgumentException("The appInstanceSessionId id is null"));
				LogUtil.log(Log.ERROR, logTag, "Error while calling to network module " +
						request.name(), e);
				throw e;
			}
			// {serverUrl}/api/{version}/keyrings/{id}/signaturetoken
			String postUrl = this.buildUrl(cryptoContext.getServerUrl(),
					buildEndpointUrl(context, cryptoContext.getServerUrl()),
					bundle.getString("KEYRING_ID"),
					"signaturetoken");

			buildRequestBody(null, bundle);

			RequestParams requestParams = new RequestParams();

			// The session is sent in the Authorization header as "AppInstanceSession id=" followed
			// by the id.
			Map<String, String> headers = new HashMap<>();
			headers.put("Accept", "application/json");
			headers.put("Authorization", "AppInstanceSession id=" +
					appInstanceSessionId);
			// A missing UNIQUE_ID is sent as an empty header value rather than being left out.
			headers.put("UNIQUE_ID", bundle.getString("UNIQUE_ID",""));

			this.get(context, logTag, postUrl, requestParams, headers);

			int statusCode = getStatusCode();
			JSONObject jsonResponse = getResponseJson();
			// The x509Certificate field must exist and decode: a missing field throws
			// JSONException, and either failure ends in the catch below.
			if (statusCode / 100 == 2) {

				// fails on a malformed certificate encoding
				Base64.decode(jsonResponse
						.getString("x509Certificate"));

				Bundle data = new Bundle();
				// The full reply text is stored, not just the certificate, so callers parse the
				// JSON themselves.
				data.putSerializable("qcpnData", jsonResponse.toString());
				

				return data;
			} else {

				handleFailure(cryptoContext, getStatusCode(), getException(),
						jsonResponse);

				return null;
			}
		}catch(Exception e){
			// This catch also covers handleFailure and the session check, so every failure reaches
			// the caller as a network exception.
			LogUtil.log(Log.ERROR, logTag, "Error getting data from remote server", e);
			throw new CcmidNetworkException("Error getting data from remote server", e);
		}

	}

	

	@Override
	protected String buildEndpointUrl(Context context, String serverUrl) {
		// The endpoint ends with a slash, ready for the keyring id and the signaturetoken segment.
		String endPointUrl = buildUrl("api/{version}/keyrings/",
				AccountSettingsDAO.getInstance().getApiVersion(context,
						serverUrl));

		return endPointUrl;

	}
}
