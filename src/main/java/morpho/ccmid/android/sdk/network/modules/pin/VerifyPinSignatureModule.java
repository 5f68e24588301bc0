/*
 * Verifies the PIN for a signature transaction through the shared
 * AbstractVerifyPinAuthenticationModule flow. It supplies only its request type and the signatures
 * endpoint, built from the API version stored for the server URL.
 */
package morpho.ccmid.android.sdk.network.modules.pin;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

public class VerifyPinSignatureModule extends AbstractVerifyPinAuthenticationModule
{

    /** {@inheritDoc} */
    @Override
    protected String buildEndpointUrl(Context context, String server)
    {
        final String api = AccountSettingsDAO.getInstance().getApiVersion(context, server);
        return buildUrl("api/{version}/transactions/signatures", api);
    }

    /** Construct a new instance of {@link VerifyPinSignatureModule}. */
    public VerifyPinSignatureModule(Context context)
    {
        super(NetworkRequest.VERIFY_SIGNATURE_PIN, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

}
