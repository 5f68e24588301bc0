package morpho.ccmid.android.sdk.network.logical_operations.finger;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.modules.finger.VerifyFingerModule;
import morpho.ccmid.android.sdk.network.modules.finger.VerifySensorModule;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveSignatureFinger (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveSignatureFinger extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        if (parameter.getTransaction() != null && parameter.getTransaction().getAuthenticatorFactor(IAuthenticatorFactor.TYPE.SENSOR_DEVICE) != null) {
            merge(parameter, new VerifySensorModule(NetworkRequest.VERIFY_SIGNATURE_SENSOR, ccmidClient(parameter)).verifySensor(parameter));
        } else {
            merge(parameter, new VerifyFingerModule(NetworkRequest.VERIFY_SIGNATURE_FINGER, ccmidClient(parameter)).verifyFinger(parameter));
        }
        return null;
    }
}
