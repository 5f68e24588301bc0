/*
 * Configures the password-based init step of a delete-keyrings transaction by supplying only the
 * request kind, the HTTP client and the endpoint path; the shared logic lives in
 * AbstractInitPasswordAuthenticationModule.
 */
package morpho.ccmid.android.sdk.network.modules.password;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

/**
 * Network module implementation for startup delete transactions process.
 */
public class InitPasswordDeleteModule extends AbstractInitPasswordAuthenticationModule {

    @Override
    protected String buildEndpointUrl(Context mContext, String serverUrl) {
        // The template's {version} segment goes to replaceVersionPlaceholder together with the API
        // version AccountSettingsDAO keeps for this server URL.
        return replaceVersionPlaceholder("api/{version}/transactions/deleteKeyrings", AccountSettingsDAO.getInstance()
                .getApiVersion(mContext, serverUrl));
    }

    public InitPasswordDeleteModule(Context ctx) {
        super(NetworkRequest.INIT_DELETE_PASSWORD, NetworkEngine.getInstance(ctx)
                .getSyncHttpClientCcmid());
    }
}
