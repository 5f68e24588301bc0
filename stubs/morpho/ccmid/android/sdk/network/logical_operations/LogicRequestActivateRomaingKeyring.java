package morpho.ccmid.android.sdk.network.logical_operations;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.ActivateRoamingKeyringModule;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestActivateRomaingKeyring (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestActivateRomaingKeyring extends AbstractLogicRequest<IEnrolmentData> {

    @Override
    public IEnrolmentData execute(NetworkParameter parameter) throws CcmidException {
        return enrolment(merge(parameter, new ActivateRoamingKeyringModule(parameter.getContext()).execute(parameter)));
    }
}
