/*
 * Fetches an LKMS license for an app instance session. fetchLicense checks that the bundle holds a
 * session id, posts the common request body to a fixed licenses endpoint and decodes the Base64
 * SERVER_RESPONSE field of a 2xx reply. It always returns a Bundle whose LKMS_LICENSE value is
 * null when nothing was decoded.
 */
package morpho.ccmid.android.sdk.network.modules.license;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.util.LogUtil;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.network.CryptoContext;

import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.util.encoders.Base64;

/**
 * Fetch LKMS license data from the server.
 */
public class RequestLKMSLicenseModule extends GenericNetworkModule<Bundle> {

    private static final String logTag = RequestLKMSLicenseModule.class
            .getSimpleName();

    public RequestLKMSLicenseModule(Context context) {
        super(NetworkRequest.REQUEST_LKMS_LICENSE, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    /**
     * The order is: session check, URL, body, POST, then the status decides between decoding the
     * license and handleFailure.
     */
    public Bundle fetchLicense(NetworkParameter networkParameter)
            throws CcmidException {

        Context context = networkParameter.getContext();
        CryptoContext cryptoContext = networkParameter.getCryptoContext();
        Bundle bundle = networkParameter.getBundle();
        String appInstanceSessionId = bundle.getString("APP_INSTANCE_SESSION_ID");

        // A missing session id is logged with the request name and thrown before any network call.
        if (appInstanceSessionId == null) {
            CcmidException e =
                    new CcmidException(logTag, new IllegalArgumentException("The appInstanceSessionId id is null"));
            LogUtil.log(Log.ERROR, logTag, "Error while calling to network module " +
                    request.name(), e);
            throw e;
        }

        String postUrl = buildUrl(cryptoContext.getServerUrl(),
                buildEndpointUrl(context, cryptoContext.getServerUrl()), null, null);
        JSONObject jsonObject = buildRequestBody(null, bundle);

        postJson(context, logTag, postUrl, jsonObject);

        int statusCode = getStatusCode();
        JSONObject jsonResponse = getResponseJson();
        byte[] license =  null;
        if (statusCode / 100 == 2) {
            // A 2xx reply without SERVER_RESPONSE leaves the license null rather than failing.
            if (jsonResponse.has("SERVER_RESPONSE")) {
                try {
                    license = Base64.decode(
                            jsonResponse.getString("SERVER_RESPONSE"));
                } catch (JSONException e) {
                    LogUtil.log(Log.ERROR, logTag,
                            "Error while parsing response for LKMS license", null);
                }
            }

        } else {
            handleFailure(cryptoContext, getStatusCode(), getException(),
                    jsonResponse);
        }
        // The result Bundle is built on every path that gets this far, including a non-2xx status
        // when handleFailure returns, so a null license is the only sign of no data.
        Bundle data = new Bundle();
        data.putSerializable("LKMS_LICENSE", license);

        return data;
    }


    @Override
    protected String buildEndpointUrl(Context context, String serverUrl) {
        // The path is fixed and does not use the context, the server URL or the stored API
        // version.
        String endPointUrl = "api/v4/licenses/requests";

        return endPointUrl;
    }

}
