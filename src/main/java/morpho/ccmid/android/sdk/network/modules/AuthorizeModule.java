/*
 * Requests an authorization token from an identity provider for a keyring and turns a 2xx JSON
 * reply into an AuthenticationTransaction. execute checks the keyring id and the IdP taken from
 * the bundle. It then sends a GET to the IdP base URL plus the fixed authorize path through the
 * synchronous IdP client. The query parameters are the client id, the keyring id, the token
 * response type, a fixed redirect URI and the terminal id for that IdP.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import morpho.ccmid.android.sdk.model.Idp;
import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.http.RequestParams;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.AuthenticationTransaction;
import morpho.ccmid.utils.UrlUtils;

import org.json.JSONObject;

public class AuthorizeModule extends GenericNetworkModule<AuthenticationTransaction> {

    private static final String logTag = "AuthorizeModule";

    public AuthorizeModule(Context applicationContext) {
        super(NetworkRequest.AUTHORIZE, NetworkEngine.getInstance(applicationContext)
                .getSyncHttpClientIdp());
    }

    @Override
    protected String buildEndpointUrl(Context context, String serverUrl) {
        // Returns a relative path with no API version; execute prefixes it with the IdP base URL.
        return "authorize";
    }

    public AuthenticationTransaction execute(NetworkParameter parameter) throws CcmidException {
        try {
            Context context = parameter.getContext();
            CryptoContext cryptoContext = parameter.getCryptoContext();
            Bundle applicationBundle = parameter.getBundle();

            String responseType = "token";

            String keyringId = applicationBundle.getString("KEYRING_ID");
            Idp idp = (Idp) applicationBundle.getSerializable("IDP");

            // Both checks throw IllegalArgumentException, which the generic catch turns into a
            // CcmidRequestValidationFailureException. An IdP lacking a client id or URL fails the
            // same way as a missing IdP.
            if (keyringId == null) {
                throw new IllegalArgumentException("The keyring id is null");
            }    else if(idp == null || idp.getClientId() == null || idp.getIdpUrl() == null) {
                throw new IllegalArgumentException("The idp is not valid");
            }

            String url = UrlUtils.getBaseUrl(idp.getIdpUrl()) + buildEndpointUrl(context, idp.getIdpUrl());

            // The terminal id is looked up for the IdP URL, not the CCMID server URL, and the same
            // value is handed to the resulting transaction.
            String tid = TidTkHolder.getInstance(context).getTid(idp.getIdpUrl());

            RequestParams params = new RequestParams();
            params.put("client_id", idp.getClientId());
            params.put("keyring_id", keyringId);
            params.put("response_type", responseType);
            params.put("redirect_uri", "cloudcard://oauthresponse");
            params.put("app_instance_id", tid);

            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Accept", "application/json");
            // When the bundle has no UNIQUE_ID, the header is still sent, with an empty value.
            headers.put("UNIQUE_ID", applicationBundle.getString("UNIQUE_ID", ""));

            ModuleInitializer.initialize();
            get(context, logTag, url, params, headers);

            int statusCode = getStatusCode();
            JSONObject json = getResponseJson();

            if (statusCode / 100 == 2) {
                return new AuthenticationTransaction(json, cryptoContext, tid);
            } else {
                // Non-2xx replies go to handleFailure with the response JSON already read; null is
                // returned only if handleFailure does not throw.
                handleFailure(cryptoContext, getStatusCode(), getException(), json);
                return null;
            }
        } catch (CcmidException e) {
            throw e;
        } catch (Exception e) {
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
    }
}
