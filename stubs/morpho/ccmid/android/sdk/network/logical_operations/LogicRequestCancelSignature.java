package morpho.ccmid.android.sdk.network.logical_operations;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.CancelTransactionModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestCancelSignature (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestCancelSignature extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new CancelTransactionModule(NetworkRequest.CANCEL_SIGNATURE, ccmidClient(parameter)).execute(parameter));
        return null;
    }
}
