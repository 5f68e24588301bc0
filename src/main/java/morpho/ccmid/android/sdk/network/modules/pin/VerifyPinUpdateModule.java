/*
 * Verifies the PIN for a PIN-update transaction through the shared
 * AbstractVerifyPinAuthenticationModule flow. It posts to the same updateAfs endpoint that
 * UpdatePinModule and both PUK modules use, with the API version stored for the server URL.
 */
package morpho.ccmid.android.sdk.network.modules.pin;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

/**
 * Module for the verify case.
 */
public class VerifyPinUpdateModule extends AbstractVerifyPinAuthenticationModule
{

    /** {@inheritDoc} */
    @Override
    protected String buildEndpointUrl(Context context, String server)
    {
        final String api = AccountSettingsDAO.getInstance().getApiVersion(context, server);
        return buildUrl("api/{version}/transactions/updateAfs", api);
    }

    /** Construct a new instance of {@link VerifyPinUpdateModule}. */
    public VerifyPinUpdateModule(Context context)
    {
        super(NetworkRequest.VERIFY_UPDATE_PIN, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }
}
