package morpho.ccmid.android.sdk.network.logical_operations;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GetUpdateTransactionModule;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.Transaction;

/**
 * Stand-in for the vendor SDK operation LogicRequestCreateUpdateTransaction (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestCreateUpdateTransaction extends AbstractLogicRequest<Transaction> {

    @Override
    public Transaction execute(NetworkParameter parameter) throws CcmidException {
        return new GetUpdateTransactionModule(parameter.getContext()).execute(parameter);
    }
}
