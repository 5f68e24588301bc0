package morpho.ccmid.android.sdk.network.logical_operations.finger;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.modules.UpdateFactorStatusModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestUpdateFingerStatus (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestUpdateFingerStatus extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new UpdateFactorStatusModule(NetworkRequest.UPDATE_PIN, parameter.getContext()).updateFactorStatus(parameter));
        return null;
    }
}
