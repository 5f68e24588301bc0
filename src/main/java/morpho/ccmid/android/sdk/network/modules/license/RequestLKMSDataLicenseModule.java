/*
 * Requests LKMS license data and the license server URI for an app instance session.
 * fetchLicenseData checks the session id, posts the common request body to the versioned
 * licenses/requests/data endpoint, and reads the reply. The result Bundle always holds
 * LKMS_LICENSE and LKMS_URL, either of which may be null.
 */
package morpho.ccmid.android.sdk.network.modules.license;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.util.LogUtil;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.network.CryptoContext;

import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.util.encoders.Base64;

/**
 * This module requests LKMS license data and the license server URI.
 */
public class RequestLKMSDataLicenseModule extends GenericNetworkModule<Bundle> {

    private static final String logTag = RequestLKMSDataLicenseModule.class.getSimpleName();

    public RequestLKMSDataLicenseModule(Context context) {
        super(NetworkRequest.REQUEST_LKMS_LICENSE_DATA,
                NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    /**
     * Throws before any network call when APP_INSTANCE_SESSION_ID is missing. Otherwise it returns
     * a Bundle even on a non-2xx status if handleFailure returns, with both values left null.
     */
    public Bundle fetchLicenseData(NetworkParameter networkParameter)
            throws CcmidException {
        Context context = networkParameter.getContext();
        CryptoContext cryptoContext = networkParameter.getCryptoContext();
        Bundle bundle = networkParameter.getBundle();
        String appInstanceSessionId = bundle.getString("APP_INSTANCE_SESSION_ID");

        if (appInstanceSessionId == null) {
            CcmidException e =
                    new CcmidException(logTag, new IllegalArgumentException("The appInstanceSessionId id is null"));
            LogUtil.log(Log.ERROR, logTag, "Error while calling to network module " +
                    request.name(), e);
            throw e;
        }

        // The id and suffix arguments are null, so the URL is just the server URL joined with the
        // endpoint.
        String postUrl = buildUrl(cryptoContext.getServerUrl(),
                buildEndpointUrl(context, cryptoContext.getServerUrl()), null, null);
        JSONObject jsonObj = buildRequestBody(null, bundle);

        postJson(context, logTag, postUrl, jsonObj);

        int statusCode = getStatusCode();
        JSONObject jsonResponse = getResponseJson();
        byte[] license =  null;
        String licenseServerUri = null;
        // A 2xx reply without a "data" field is not an error here; the license and URI simply stay
        // null.
        if (statusCode / 100 == 2) {
            if (jsonResponse.has("data")) {
                try {
                    license = Base64.decode(jsonResponse
                            .getString("data"));
                    // The license is decoded before the URI is read. If licenseServerUri is
                    // missing, the JSONException is only logged and the bundle carries a license
                    // with a null URL.
                    licenseServerUri = jsonResponse
                            .getString("licenseServerUri");

                } catch (JSONException e) {
                    LogUtil.log(Log.ERROR, logTag,
                            "Error while parsing response for LKMS license", null);
                }
            }

        } else {
            handleFailure(cryptoContext, getStatusCode(), getException(),
                    jsonResponse);
        }
        // Byte arrays and Strings are both Serializable, so null values are stored as well;
        // readers must check each key's value.
        Bundle data = new Bundle();
        data.putSerializable("LKMS_LICENSE", license);
        data.putSerializable("LKMS_URL", licenseServerUri);

        return data;
    }

    @Override
    protected String buildEndpointUrl(Context context, String serverUrl) {
        // {version} comes from the API version stored for this server URL.
        String endPointUrl = buildUrl(
                "api/{version}/licenses/requests/data",
                AccountSettingsDAO.getInstance().getApiVersion(
                        context, serverUrl));

        return endPointUrl;
    }

}
