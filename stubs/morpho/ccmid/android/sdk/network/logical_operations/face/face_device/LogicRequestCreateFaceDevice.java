package morpho.ccmid.android.sdk.network.logical_operations.face.face_device;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.face.face_device.CreateFaceDeviceInstanceModule;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestCreateFaceDevice (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestCreateFaceDevice extends AbstractLogicRequest<IEnrolmentData> {

    @Override
    public IEnrolmentData execute(NetworkParameter parameter) throws CcmidException {
        return enrolment(merge(parameter, new CreateFaceDeviceInstanceModule(parameter.getContext()).execute(parameter)));
    }
}
