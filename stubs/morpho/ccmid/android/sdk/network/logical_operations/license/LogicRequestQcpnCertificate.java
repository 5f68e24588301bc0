package morpho.ccmid.android.sdk.network.logical_operations.license;

import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.modules.license.RequestQcpnLicenseModule;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Stand-in for the vendor SDK operation LogicRequestQcpnCertificate (not served by any registry): runs the network modules that perform it.
 */
public class LogicRequestQcpnCertificate extends AbstractLogicRequest<Bundle> {

    @Override
    public Bundle execute(NetworkParameter parameter) throws CcmidException {
        return merge(parameter, new RequestQcpnLicenseModule(parameter.getContext()).fetchQcpnLicense(parameter));
    }
}
