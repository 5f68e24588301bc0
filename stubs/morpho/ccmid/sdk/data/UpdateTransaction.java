package morpho.ccmid.sdk.data;

import org.json.JSONObject;

import morpho.ccmid.api.network.CryptoContext;

/**
 * Stand-in for the vendor SDK's factor-update transaction (not served by any registry).
 */
public class UpdateTransaction extends ManagmentTransaction {

    public UpdateTransaction(JSONObject json, CryptoContext cryptoContext, String tid) {
        super(json, cryptoContext, tid);
    }
}
