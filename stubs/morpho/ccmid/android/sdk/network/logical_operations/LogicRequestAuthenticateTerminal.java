package morpho.ccmid.android.sdk.network.logical_operations;

import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.InitAuthenticationApplicationInstanceModule;
import morpho.ccmid.android.sdk.network.modules.VerifyAuthenticationApplicationInstanceModule;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.model.SessionContext;

/**
 * Stand-in for the vendor SDK operation LogicRequestAuthenticateTerminal (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestAuthenticateTerminal extends AbstractLogicRequest<SessionContext> {

    /** How long an app-instance session is reused before terminal authentication runs again. */
    static final long SESSION_TTL_MILLIS = 5 * 60 * 1000;

    @Override
    public SessionContext execute(NetworkParameter parameter) throws CcmidException {
        Bundle init = merge(parameter, new InitAuthenticationApplicationInstanceModule(parameter.getContext()).execute(parameter));
        merge(parameter, new VerifyAuthenticationApplicationInstanceModule(parameter.getContext()).verifyAuthenticationApplicationInstance(parameter));
        return new SessionContext(init.getString("APP_INSTANCE_SESSION_ID"), parameter.getCryptoContext(), SESSION_TTL_MILLIS);
    }
}
