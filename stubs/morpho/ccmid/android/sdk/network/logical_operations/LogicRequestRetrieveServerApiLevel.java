package morpho.ccmid.android.sdk.network.logical_operations;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.RetrieveServerApiLevelModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestRetrieveServerApiLevel (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestRetrieveServerApiLevel extends AbstractLogicRequest<Integer> {

    @Override
    public Integer execute(NetworkParameter parameter) throws CcmidException {
        return new RetrieveServerApiLevelModule(parameter.getContext()).retrieveApiLevel(parameter).getInt("SERVER_API_LEVEL");
    }
}
