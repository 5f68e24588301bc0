/*
 * Verifies the PIN for an authentication transaction through the shared
 * AbstractVerifyPinAuthenticationModule flow. It supplies only its request type and the
 * authentications endpoint, built from the API version that AccountSettingsDAO stores for the
 * given server URL.
 */
package morpho.ccmid.android.sdk.network.modules.pin;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

/**
 * Module for the verify case.
 */
public class VerifyPinAuthenticationModule extends AbstractVerifyPinAuthenticationModule
{

    /** {@inheritDoc} */
    @Override
    protected String buildEndpointUrl(Context context, String server)
    {
        final String api = AccountSettingsDAO.getInstance().getApiVersion(context, server);
        return buildUrl("api/{version}/transactions/authentications", api);
    }

    /** Construct a new instance of {@link VerifyPinAuthenticationModule}. */
    public VerifyPinAuthenticationModule(Context context)
    {
        super(NetworkRequest.VERIFY_AUTHENTICATION_PIN, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }
}
