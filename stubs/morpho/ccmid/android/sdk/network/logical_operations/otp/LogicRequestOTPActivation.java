package morpho.ccmid.android.sdk.network.logical_operations.otp;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.otp.RegistrationInitConfirmationCodeModule;
import morpho.ccmid.android.sdk.network.modules.otp.RegistrationVerifyConfirmationCodeModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestOTPActivation (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestOTPActivation extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new RegistrationInitConfirmationCodeModule(parameter.getContext()).execute(parameter));
        merge(parameter, new RegistrationVerifyConfirmationCodeModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
