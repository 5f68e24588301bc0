package morpho.ccmid.android.sdk.network.logical_operations;

import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GetRegistrationTransactionModule;
import morpho.ccmid.android.sdk.network.modules.RetrieveAuthenticationTransactionModule;
import morpho.ccmid.android.sdk.network.modules.RetrieveDeleteTransactionModule;
import morpho.ccmid.android.sdk.network.modules.RetrieveRoamingTransactionModule;
import morpho.ccmid.android.sdk.network.modules.RetrieveSignatureTransactionModule;
import morpho.ccmid.android.sdk.network.modules.RetrieveUpdateAfTransactionModule;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.sdk.data.TransactionType;

/**
 * Stand-in for the vendor SDK operation LogicRequestRetrieveExistingTransaction (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestRetrieveExistingTransaction extends AbstractLogicRequest<Transaction> {

    @Override
    public Transaction execute(NetworkParameter parameter) throws CcmidException {
        String type = parameter.getBundle().getString("TRANSACTION_TYPE");
        switch (type == null ? TransactionType.AUTHENTICATION : TransactionType.valueOf(type)) {
            case SIGNATURE: return new RetrieveSignatureTransactionModule(parameter.getContext()).retrieveSignatureTransaction(parameter);
            case UPDATE: return new RetrieveUpdateAfTransactionModule(parameter.getContext()).retrieveUpdateAfTransaction(parameter);
            case DELETE: return new RetrieveDeleteTransactionModule(parameter.getContext()).execute(parameter);
            case ROAMING: return new RetrieveRoamingTransactionModule(parameter.getContext()).execute(parameter);
            case REGISTRATION: return new GetRegistrationTransactionModule(parameter.getContext()).fetch(parameter);
            default: return new RetrieveAuthenticationTransactionModule(parameter.getContext()).execute(parameter);
        }
    }
}
