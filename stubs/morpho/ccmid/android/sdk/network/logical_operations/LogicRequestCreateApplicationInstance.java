package morpho.ccmid.android.sdk.network.logical_operations;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.CreateApplicationInstanceModule;
import morpho.ccmid.android.sdk.network.modules.GenerateAppInstanceKeyPairModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestCreateApplicationInstance (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestCreateApplicationInstance extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new GenerateAppInstanceKeyPairModule(parameter.getContext()).execute(parameter));
        merge(parameter, new CreateApplicationInstanceModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
