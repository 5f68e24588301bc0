package morpho.ccmid.android.sdk.network.logical_operations.password;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.password.InitPasswordDeleteModule;
import morpho.ccmid.android.sdk.network.modules.password.VerifyPasswordDeleteModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveDeletePassword (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveDeletePassword extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new InitPasswordDeleteModule(parameter.getContext()).execute(parameter));
        merge(parameter, new VerifyPasswordDeleteModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
