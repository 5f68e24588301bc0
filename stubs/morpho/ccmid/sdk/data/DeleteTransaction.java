package morpho.ccmid.sdk.data;

import org.json.JSONObject;

import morpho.ccmid.api.network.CryptoContext;

/**
 * Stand-in for the vendor SDK class DeleteTransaction (not served by any registry).
 */
public class DeleteTransaction extends ManagmentTransaction {

    public DeleteTransaction(JSONObject json, CryptoContext cryptoContext, String tid) {
        super(json, cryptoContext, tid);
    }
}
