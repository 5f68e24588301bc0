package morpho.ccmid.android.sdk.network.logical_operations.finger;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.finger.CreateFingerInstanceModule;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestCreateFinger (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestCreateFinger extends AbstractLogicRequest<IEnrolmentData> {

    @Override
    public IEnrolmentData execute(NetworkParameter parameter) throws CcmidException {
        return enrolment(merge(parameter, new CreateFingerInstanceModule(parameter.getContext()).createFinger(parameter)));
    }
}
