package morpho.ccmid.android.sdk.network.logical_operations;

import java.util.List;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GetPendingTransactionsModule;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.Transaction;

/**
 * Stand-in for the vendor SDK operation LogicRequestRetrievePendingTransactions (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestRetrievePendingTransactions extends AbstractLogicRequest<List<Transaction>> {

    @Override
    public List<Transaction> execute(NetworkParameter parameter) throws CcmidException {
        return new GetPendingTransactionsModule(parameter.getContext()).fetch(parameter);
    }
}
