package morpho.ccmid.android.sdk.network.logical_operations.face.face_device;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.modules.face.VerifyFaceDeviceModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveAuthenticationFaceDevice (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveAuthenticationFaceDevice extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new VerifyFaceDeviceModule(NetworkRequest.VERIFY_AUTHENTICATION_FACE_DEVICE, ccmidClient(parameter)).execute(parameter));
        return null;
    }
}
