/*
 * Configures the password verify step of an update transaction with VERIFY_UPDATE_PASSWORD; the
 * updateAfs endpoint is shared with InitPasswordUpdateModule and UpdatePasswordModule.
 */
package morpho.ccmid.android.sdk.network.modules.password;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

/**
 * Network module implementation for the verify update transaction.
 */
public class VerifyPasswordUpdateModule extends
        AbstractVerifyPasswordAuthenticationModule {

    @Override
    protected String buildEndpointUrl(Context mContext, String serverUrl) {
        return replaceVersionPlaceholder("api/{version}/transactions/updateAfs",
                AccountSettingsDAO.getInstance()
                        .getApiVersion(mContext, serverUrl));
    }

    public VerifyPasswordUpdateModule(Context ctx) {
        // Only the request kind distinguishes this step from the other two modules that post to
        // updateAfs.
        super(NetworkRequest.VERIFY_UPDATE_PASSWORD,
                NetworkEngine.getInstance(ctx).getSyncHttpClientCcmid());
    }
}
