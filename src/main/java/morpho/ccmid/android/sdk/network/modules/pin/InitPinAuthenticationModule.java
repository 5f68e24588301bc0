/*
 * Configures the PIN init request for authentication with request type INIT_AUTHENTICATION_PIN and
 * the engine's synchronous client. The endpoint passes the authentications template and the stored
 * server version for that URL to replaceVersionPlaceholder. Everything else is inherited from
 * AbstractInitPinAuthenticationModule.
 */
package morpho.ccmid.android.sdk.network.modules.pin;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

public class InitPinAuthenticationModule extends AbstractInitPinAuthenticationModule {

    public InitPinAuthenticationModule(final Context context) {
        super(NetworkRequest.INIT_AUTHENTICATION_PIN, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    @Override
    protected String buildEndpointUrl(final Context context, final String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/authentications",
                AccountSettingsDAO.getInstance().getServerVersion(context, serverUrl));
    }
}
