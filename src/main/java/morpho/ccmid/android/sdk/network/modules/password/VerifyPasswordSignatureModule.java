/*
 * Configures the password verify step of a signature transaction by pairing
 * VERIFY_SIGNATURE_PASSWORD with the signatures endpoint; the shared logic lives in
 * AbstractVerifyPasswordAuthenticationModule.
 */
package morpho.ccmid.android.sdk.network.modules.password;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

/**
 * Network module implementation for the verify signature transaction.
 */
public class VerifyPasswordSignatureModule extends
        AbstractVerifyPasswordAuthenticationModule {

    @Override
    protected String buildEndpointUrl(Context mContext, String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/signatures",
                AccountSettingsDAO.getInstance()
                        .getApiVersion(mContext, serverUrl));
    }

    public VerifyPasswordSignatureModule(Context ctx) {
        // Shares the signatures path with InitPasswordSignatureModule and differs from it only in
        // its request kind and superclass.
        super(NetworkRequest.VERIFY_SIGNATURE_PASSWORD, NetworkEngine.getInstance(ctx)
                .getSyncHttpClientCcmid());
    }
}
