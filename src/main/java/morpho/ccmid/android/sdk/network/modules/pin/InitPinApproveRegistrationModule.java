/*
 * Configures the PIN init request for approving a registration with request type
 * INIT_APPROVE_REGISTRATION_PIN and the engine's synchronous client. The endpoint passes the
 * registrations template and the stored server version for that URL to replaceVersionPlaceholder.
 * All other behaviour comes from AbstractInitPinAuthenticationModule.
 */
package morpho.ccmid.android.sdk.network.modules.pin;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

public class InitPinApproveRegistrationModule extends AbstractInitPinAuthenticationModule {

    public InitPinApproveRegistrationModule(final Context context) {
        super(NetworkRequest.INIT_APPROVE_REGISTRATION_PIN, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    @Override
    protected String buildEndpointUrl(final Context context, final String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/registrations",
                AccountSettingsDAO.getInstance().getServerVersion(context, serverUrl));
    }
}
