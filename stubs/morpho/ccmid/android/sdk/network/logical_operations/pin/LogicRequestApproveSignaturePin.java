package morpho.ccmid.android.sdk.network.logical_operations.pin;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.pin.InitPinSignatureModule;
import morpho.ccmid.android.sdk.network.modules.pin.VerifyPinSignatureModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveSignaturePin (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveSignaturePin extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new InitPinSignatureModule(parameter.getContext()).execute(parameter));
        merge(parameter, new VerifyPinSignatureModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
