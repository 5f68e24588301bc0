package morpho.ccmid.android.sdk.network.logical_operations.pin;

import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.pin.CreateSignTokenForPinModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestCreateSignToken (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestCreateSignToken extends AbstractLogicRequest<Bundle> {

    @Override
    public Bundle execute(NetworkParameter parameter) throws CcmidException {
        return merge(parameter, new CreateSignTokenForPinModule(parameter.getContext()).sendRequest(parameter));
    }
}
