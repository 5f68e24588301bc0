package morpho.ccmid.android.sdk.network.logical_operations;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GetRegistrationTransactionModule;
import morpho.ccmid.android.sdk.network.modules.InitActivationCodeModule;
import morpho.ccmid.android.sdk.network.modules.VerifyActivationCodeModule;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.RegistrationTransaction;

/**
 * Stand-in for the vendor SDK operation LogicRequestAuthenticateActivation (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestAuthenticateActivation extends AbstractLogicRequest<RegistrationTransaction> {

    @Override
    public RegistrationTransaction execute(NetworkParameter parameter) throws CcmidException {
        merge(parameter, new InitActivationCodeModule(parameter.getContext()).execute(parameter));
        merge(parameter, new VerifyActivationCodeModule(parameter.getContext()).verifyActivationCode(parameter));
        return new GetRegistrationTransactionModule(parameter.getContext()).fetch(parameter);
    }
}
