package morpho.ccmid.android.sdk.network.logical_operations;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.ActivateKeyringModule;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestActivateKeyring (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestActivateKeyring extends AbstractLogicRequest<IEnrolmentData> {

    @Override
    public IEnrolmentData execute(NetworkParameter parameter) throws CcmidException {
        return enrolment(merge(parameter, new ActivateKeyringModule(parameter.getContext()).execute(parameter)));
    }
}
