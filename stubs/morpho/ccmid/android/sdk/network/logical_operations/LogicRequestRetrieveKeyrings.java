package morpho.ccmid.android.sdk.network.logical_operations;

import java.util.List;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GetKeyringsModule;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.model.Keyring;

/**
 * Stand-in for the vendor SDK operation LogicRequestRetrieveKeyrings (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestRetrieveKeyrings extends AbstractLogicRequest<List<Keyring>> {

    @Override
    public List<Keyring> execute(NetworkParameter parameter) throws CcmidException {
        return new GetKeyringsModule(parameter.getContext()).fetch(parameter);
    }
}
