package morpho.ccmid.sdk.data;

import org.json.JSONObject;

import morpho.ccmid.api.network.CryptoContext;

/**
 * Stand-in for the vendor SDK class SignatureTransaction (not served by any registry).
 */
public class SignatureTransaction extends PendingTransaction {

    public SignatureTransaction(JSONObject json, CryptoContext cryptoContext, String tid) {
        super(json, cryptoContext, tid);
    }
}
