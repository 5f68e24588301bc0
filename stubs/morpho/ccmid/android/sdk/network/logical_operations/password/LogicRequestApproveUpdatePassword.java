package morpho.ccmid.android.sdk.network.logical_operations.password;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.password.InitPasswordUpdateModule;
import morpho.ccmid.android.sdk.network.modules.password.VerifyPasswordUpdateModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveUpdatePassword (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveUpdatePassword extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new InitPasswordUpdateModule(parameter.getContext()).execute(parameter));
        merge(parameter, new VerifyPasswordUpdateModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
