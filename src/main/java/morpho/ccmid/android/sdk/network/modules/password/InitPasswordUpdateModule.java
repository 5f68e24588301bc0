/*
 * Configures the password-based init step of an update transaction. Its updateAfs endpoint is also
 * used by UpdatePasswordModule and VerifyPasswordUpdateModule, so only the request kind tells
 * these modules apart.
 */
package morpho.ccmid.android.sdk.network.modules.password;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

/**
 * Network module implementation for startup update transactions process.
 */
public class InitPasswordUpdateModule extends AbstractInitPasswordAuthenticationModule {

    @Override
    protected String buildEndpointUrl(Context mContext, String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/updateAfs", AccountSettingsDAO.getInstance()
                .getApiVersion(mContext, serverUrl));
    }

    public InitPasswordUpdateModule(Context ctx) {
        // INIT_UPDATE_PASSWORD identifies this step to the superclass, because the endpoint path
        // alone is shared with other steps.
        super(NetworkRequest.INIT_UPDATE_PASSWORD, NetworkEngine.getInstance(ctx)
                .getSyncHttpClientCcmid());
    }
}
