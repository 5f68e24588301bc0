package morpho.ccmid.android.sdk.network.logical_operations;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.AuthorizeModule;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.Transaction;

/**
 * Stand-in for the vendor SDK operation LogicRequestCreateIdpAuthentication (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestCreateIdpAuthentication extends AbstractLogicRequest<Transaction> {

    @Override
    public Transaction execute(NetworkParameter parameter) throws CcmidException {
        return new AuthorizeModule(parameter.getContext()).execute(parameter);
    }
}
