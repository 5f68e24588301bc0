/*
 * Configures the password verify step of an authentication transaction by pairing
 * VERIFY_AUTHENTICATION_PASSWORD with the authentications endpoint; the shared logic lives in
 * AbstractVerifyPasswordAuthenticationModule.
 */
package morpho.ccmid.android.sdk.network.modules.password;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

/**
 * Network module implementation for the verify authentication transaction.
 */
public class VerifyPasswordAuthenticationModule extends
        AbstractVerifyPasswordAuthenticationModule {

    @Override
    protected String buildEndpointUrl(Context mContext, String serverUrl) {
        // The template's {version} segment goes to replaceVersionPlaceholder with the API version
        // that AccountSettingsDAO holds for this server URL.
        return replaceVersionPlaceholder("api/{version}/transactions/authentications",
                AccountSettingsDAO.getInstance()
                        .getApiVersion(mContext, serverUrl));
    }

    public VerifyPasswordAuthenticationModule(Context ctx) {
        super(NetworkRequest.VERIFY_AUTHENTICATION_PASSWORD,
                NetworkEngine.getInstance(ctx).getSyncHttpClientCcmid());
    }
}
