package morpho.ccmid.android.sdk.network.logical_operations.pin;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.puk.InitPinApprovePukModule;
import morpho.ccmid.android.sdk.network.modules.puk.VerifyPinPukModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApprovePukPin (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApprovePukPin extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new InitPinApprovePukModule(parameter.getContext()).execute(parameter));
        merge(parameter, new VerifyPinPukModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
