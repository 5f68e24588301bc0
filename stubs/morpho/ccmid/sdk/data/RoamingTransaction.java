package morpho.ccmid.sdk.data;

import org.json.JSONObject;

import morpho.ccmid.api.network.CryptoContext;

/**
 * Stand-in for the vendor SDK's roaming transaction (not served by any registry): the transfer of
 * a keyring's factors to this device.
 */
public class RoamingTransaction extends RegistrationTransaction {

    public RoamingTransaction(JSONObject json, CryptoContext cryptoContext, String tid, boolean keyDerivationEnabled) {
        super(json, cryptoContext, tid, true, keyDerivationEnabled);
    }
}
