package morpho.ccmid.android.sdk.network.logical_operations.pin;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.pin.InitPinDeleteModule;
import morpho.ccmid.android.sdk.network.modules.pin.VerifyPinDeleteModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveDeletePin (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveDeletePin extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new InitPinDeleteModule(parameter.getContext()).execute(parameter));
        merge(parameter, new VerifyPinDeleteModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
