/*
 * Verifies the PIN for a registration-approval transaction by reusing the shared flow of
 * AbstractVerifyPinAuthenticationModule. It supplies only its request type and the registrations
 * endpoint, whose API version is looked up for the server.
 */
package morpho.ccmid.android.sdk.network.modules.pin;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

/**
 * Module for the verify case.
 */
public class VerifyPinApproveRegistrationModule extends AbstractVerifyPinAuthenticationModule
{

    /** {@inheritDoc} */
    @Override
    protected String buildEndpointUrl(Context context, String server)
    {
        final String api = AccountSettingsDAO.getInstance().getApiVersion(context, server);
        return buildUrl("api/{version}/transactions/registrations", api);
    }

    /** Construct a new instance of {@link VerifyPinApproveRegistrationModule}. */
    public VerifyPinApproveRegistrationModule(Context context)
    {
        // VerifyPinPukModule compares its request against this request type to decide whether to
        // skip storing a device token.
        super(NetworkRequest.VERIFY_APPROVE_REGISTRATION_PIN, NetworkEngine.getInstance(context)
                        .getSyncHttpClientCcmid());
    }
}
