package morpho.ccmid.android.sdk.network.logical_operations.otp;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.otp.SignatureInitConfirmationCodeModule;
import morpho.ccmid.android.sdk.network.modules.otp.SignatureVerifyConfirmationCodeModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestOTPSignature (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestOTPSignature extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new SignatureInitConfirmationCodeModule(parameter.getContext()).execute(parameter));
        merge(parameter, new SignatureVerifyConfirmationCodeModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
