package morpho.ccmid.android.sdk.network.logical_operations;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.RetrieveOauth2TokenModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestRetrieveOauth2Token (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestRetrieveOauth2Token extends AbstractLogicRequest<String> {

    @Override
    public String execute(NetworkParameter parameter) throws CcmidException {
        return new RetrieveOauth2TokenModule(parameter.getContext()).execute(parameter).getString("PARAM_TOKEN");
    }
}
