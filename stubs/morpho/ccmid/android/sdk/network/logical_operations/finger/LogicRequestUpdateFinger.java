package morpho.ccmid.android.sdk.network.logical_operations.finger;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.finger.UpdateFingerInstanceModule;
import morpho.ccmid.android.sdk.network.modules.finger.UpdateSensorInstanceModule;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;

/**
 * Stand-in for the vendor SDK operation LogicRequestUpdateFinger (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestUpdateFinger extends AbstractLogicRequest<IEnrolmentData> {

    @Override
    public IEnrolmentData execute(NetworkParameter parameter) throws CcmidException {
        if (parameter.getTransaction() != null && parameter.getTransaction().getAuthenticatorFactor(IAuthenticatorFactor.TYPE.SENSOR_DEVICE) != null) {
            return enrolment(merge(parameter, new UpdateSensorInstanceModule(parameter.getContext()).updateSensor(parameter)));
        }
        return enrolment(merge(parameter, new UpdateFingerInstanceModule(parameter.getContext()).updateFinger(parameter)));
    }
}
