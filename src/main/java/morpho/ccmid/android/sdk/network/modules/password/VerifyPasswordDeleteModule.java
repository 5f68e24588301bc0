/*
 * Configures the password verify step of a delete-keyrings transaction by pairing
 * VERIFY_DELETE_PASSWORD with the deleteKeyrings endpoint; the shared logic lives in
 * AbstractVerifyPasswordAuthenticationModule.
 */
package morpho.ccmid.android.sdk.network.modules.password;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

/**
 * Network module implementation for the verify delete transaction.
 */
public class VerifyPasswordDeleteModule extends AbstractVerifyPasswordAuthenticationModule {

    @Override
    protected String buildEndpointUrl(Context mContext, String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/deleteKeyrings",
                AccountSettingsDAO.getInstance()
                        .getApiVersion(mContext, serverUrl));
    }

    public VerifyPasswordDeleteModule(Context ctx) {
        // Uses the same deleteKeyrings path as InitPasswordDeleteModule; VERIFY_DELETE_PASSWORD is
        // what separates the verify step from the init step.
        super(NetworkRequest.VERIFY_DELETE_PASSWORD, NetworkEngine.getInstance(ctx)
                .getSyncHttpClientCcmid());
    }
}
