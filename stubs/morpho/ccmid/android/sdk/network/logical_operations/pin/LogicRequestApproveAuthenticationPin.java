package morpho.ccmid.android.sdk.network.logical_operations.pin;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.pin.InitPinAuthenticationModule;
import morpho.ccmid.android.sdk.network.modules.pin.VerifyPinAuthenticationModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveAuthenticationPin (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveAuthenticationPin extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new InitPinAuthenticationModule(parameter.getContext()).execute(parameter));
        merge(parameter, new VerifyPinAuthenticationModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
