/*
 * Binds the shared verify-confirmation-code flow to registration transactions. Its
 * REGISTRATION_VERIFY_CONFIRMATION_CODE request is the one case where the base class skips the
 * device token step.
 */
package morpho.ccmid.android.sdk.network.modules.otp;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

public class RegistrationVerifyConfirmationCodeModule extends AbstractVerifyConfirmationCodeModule
{

    @Override
    protected String buildEndpointUrl(Context context, String baseUri)
    {
        return buildUrl("api/{version}/transactions/registrations", AccountSettingsDAO.getInstance().getApiVersion(context, baseUri));
    }

    public RegistrationVerifyConfirmationCodeModule(Context context)
    {
        // This request value is the one the base class compares against to skip reading and
        // storing encryptedDeviceToken.
        super(NetworkRequest.REGISTRATION_VERIFY_CONFIRMATION_CODE, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }
}
