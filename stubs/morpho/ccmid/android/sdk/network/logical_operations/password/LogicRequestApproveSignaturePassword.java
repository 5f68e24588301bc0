package morpho.ccmid.android.sdk.network.logical_operations.password;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.password.InitPasswordSignatureModule;
import morpho.ccmid.android.sdk.network.modules.password.VerifyPasswordSignatureModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestApproveSignaturePassword (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestApproveSignaturePassword extends AbstractLogicRequest<Void> {

    @Override
    public Void execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new InitPasswordSignatureModule(parameter.getContext()).execute(parameter));
        merge(parameter, new VerifyPasswordSignatureModule(parameter.getContext()).execute(parameter));
        return null;
    }
}
