/*
 * Binds the shared verify-confirmation-code flow to authentication transactions. Because the
 * request is not the registration one, a successful verification also stores the encrypted device
 * token through the parameter's DeviceAuthenticatorClient extra.
 */
package morpho.ccmid.android.sdk.network.modules.otp;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

public class AuthenticationVerifyConfirmationCodeModule extends AbstractVerifyConfirmationCodeModule
{

    @Override
    protected String buildEndpointUrl(Context context, String baseUri)
    {
        // The path uses the same authentications collection as the matching init step.
        return buildUrl("api/{version}/transactions/authentications", AccountSettingsDAO.getInstance().getApiVersion(context, baseUri));
    }

    public AuthenticationVerifyConfirmationCodeModule(Context context)
    {
        super(NetworkRequest.AUTHENTICATION_VERIFY_CONFIRMATION_CODE, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }
}
