package morpho.ccmid.android.sdk.network.logical_operations.edoc;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestUpdateEdocStatus (not served by any registry): the electronic document factor has no network module in this app, so it is refused.
 */
public class LogicRequestUpdateEdocStatus extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        throw unsupported("electronic document factor");
    }
}
