package morpho.ccmid.android.sdk.network.logical_operations.deviceonly;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.deviceonly.VerifyDeviceOnlyUpdateModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveUpdateDeviceOnly (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveUpdateDeviceOnly extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new VerifyDeviceOnlyUpdateModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
