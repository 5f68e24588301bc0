/*
 * Configures the PIN init request for an update with request type INIT_UPDATE_PIN and the engine's
 * synchronous client. The endpoint passes the updateAfs template and the stored server version to
 * replaceVersionPlaceholder. Everything else comes from AbstractInitPinAuthenticationModule.
 */
package morpho.ccmid.android.sdk.network.modules.pin;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

public class InitPinUpdateModule extends AbstractInitPinAuthenticationModule {

    public InitPinUpdateModule(final Context context) {
        super(NetworkRequest.INIT_UPDATE_PIN, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    @Override
    protected String buildEndpointUrl(final Context context, final String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/updateAfs",
                AccountSettingsDAO.getInstance().getServerVersion(context, serverUrl));
    }
}
