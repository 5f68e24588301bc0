/*
 * Binds the shared init-password flow to authentication transactions. The event URL goes under the
 * authentications path, with the API version looked up for the server URL, and the step is tagged
 * INIT_AUTHENTICATION_PASSWORD.
 */
package morpho.ccmid.android.sdk.network.modules.password;

import android.content.Context;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

public class InitPasswordAuthenticationModule extends AbstractInitPasswordAuthenticationModule
{

    @Override
    protected String buildEndpointUrl(Context context, String baseUri)
    {
        // The {version} placeholder takes the API version AccountSettingsDAO returns for this base
        // URI.
        return buildUrl("api/{version}/transactions/authentications", AccountSettingsDAO.getInstance().getApiVersion(context, baseUri));
    }

    public InitPasswordAuthenticationModule(Context context)
    {
        super(NetworkRequest.INIT_AUTHENTICATION_PASSWORD, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }
}
