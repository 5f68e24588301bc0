package morpho.ccmid.android.sdk.network.logical_operations;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.ConfirmAuthenticationTransactionModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestConfirmAuthenticationTransaction (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestConfirmAuthenticationTransaction extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new ConfirmAuthenticationTransactionModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
