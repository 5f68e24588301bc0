package morpho.ccmid.sdk.data;

import org.json.JSONObject;

import morpho.ccmid.api.network.CryptoContext;

/**
 * Stand-in for the vendor SDK's authentication transaction (not served by any registry): one that
 * may ask for a confirmation once its factors are completed.
 */
public class AuthenticationTransaction extends PendingTransaction {

    private final boolean requiresConfirmation;

    public AuthenticationTransaction(JSONObject json, CryptoContext cryptoContext, String tid) {
        super(json, cryptoContext, tid);
        requiresConfirmation = json.optBoolean("requiresConfirmation");
    }

    public boolean isRequiresConfirmation() {
        return requiresConfirmation;
    }
}
