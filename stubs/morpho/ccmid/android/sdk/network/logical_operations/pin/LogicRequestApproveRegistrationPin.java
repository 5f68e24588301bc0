package morpho.ccmid.android.sdk.network.logical_operations.pin;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.pin.InitPinApproveRegistrationModule;
import morpho.ccmid.android.sdk.network.modules.pin.VerifyPinApproveRegistrationModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveRegistrationPin (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveRegistrationPin extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new InitPinApproveRegistrationModule(parameter.getContext()).execute(parameter));
        merge(parameter, new VerifyPinApproveRegistrationModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
