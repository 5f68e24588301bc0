package morpho.ccmid.android.sdk.network.logical_operations.otp;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.otp.AuthenticationInitConfirmationCodeModule;
import morpho.ccmid.android.sdk.network.modules.otp.AuthenticationVerifyConfirmationCodeModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestOTPAuthentication (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestOTPAuthentication extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new AuthenticationInitConfirmationCodeModule(parameter.getContext()).execute(parameter));
        merge(parameter, new AuthenticationVerifyConfirmationCodeModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
