package morpho.ccmid.android.sdk.network.logical_operations.pin;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.pin.InitPinUpdateModule;
import morpho.ccmid.android.sdk.network.modules.pin.VerifyPinUpdateModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveUpdatePin (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveUpdatePin extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new InitPinUpdateModule(parameter.getContext()).execute(parameter));
        merge(parameter, new VerifyPinUpdateModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
