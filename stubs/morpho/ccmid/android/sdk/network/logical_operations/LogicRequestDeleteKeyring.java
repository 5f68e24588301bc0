package morpho.ccmid.android.sdk.network.logical_operations;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.DeleteAccountModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestDeleteKeyring (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestDeleteKeyring extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new DeleteAccountModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
