package morpho.ccmid.android.sdk.network.logical_operations.password;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.password.InitPasswordAuthenticationModule;
import morpho.ccmid.android.sdk.network.modules.password.VerifyPasswordAuthenticationModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveAuthenticationPassword (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveAuthenticationPassword extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new InitPasswordAuthenticationModule(parameter.getContext()).execute(parameter));
        merge(parameter, new VerifyPasswordAuthenticationModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
