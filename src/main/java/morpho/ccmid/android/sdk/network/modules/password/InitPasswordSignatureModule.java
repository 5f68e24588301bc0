/*
 * Configures the password-based init step of a signature transaction by pairing
 * INIT_SIGNATURE_PASSWORD with the signatures endpoint; the shared logic lives in
 * AbstractInitPasswordAuthenticationModule.
 */
package morpho.ccmid.android.sdk.network.modules.password;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

/**
 * Network module implementation for startup signatures transactions process.
 */
public class InitPasswordSignatureModule extends AbstractInitPasswordAuthenticationModule {

    @Override
    protected String buildEndpointUrl(Context mContext, String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/signatures", AccountSettingsDAO.getInstance()
                .getApiVersion(mContext, serverUrl));
    }

    public InitPasswordSignatureModule(Context ctx) {
        // Uses the client that the NetworkEngine instance for this context returns from
        // getSyncHttpClientCcmid, like the other password modules.
        super(NetworkRequest.INIT_SIGNATURE_PASSWORD, NetworkEngine.getInstance(ctx)
                .getSyncHttpClientCcmid());
    }
}
