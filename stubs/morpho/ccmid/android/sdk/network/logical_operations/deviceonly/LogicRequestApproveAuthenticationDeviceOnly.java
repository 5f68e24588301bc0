package morpho.ccmid.android.sdk.network.logical_operations.deviceonly;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.deviceonly.VerifyDeviceOnlyAuthenticationModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveAuthenticationDeviceOnly (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveAuthenticationDeviceOnly extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new VerifyDeviceOnlyAuthenticationModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
