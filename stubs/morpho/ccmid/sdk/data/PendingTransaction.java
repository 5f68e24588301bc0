package morpho.ccmid.sdk.data;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

import morpho.ccmid.api.network.CryptoContext;

/**
 * Stand-in for the vendor SDK's pending transaction (not served by any registry): a transaction
 * waiting for the user, with what is shown to them and the data they sign.
 */
public class PendingTransaction extends Transaction {

    private final String senderName;
    private final String description;
    private final byte[] visual;
    private final byte[] dataToSignRepresentation;

    public PendingTransaction(JSONObject json, CryptoContext cryptoContext, String tid) {
        super(json, cryptoContext, tid);
        senderName = json.optString("senderName", null);
        description = json.optString("description", null);
        visual = json.has("visual") ? Base64.decodeBase64(json.optString("visual")) : null;
        dataToSignRepresentation = json.has("dataToSignRepresentation")
                ? Base64.decodeBase64(json.optString("dataToSignRepresentation")) : null;
        // read from the server, it waits for the user's factors
        setWorkflowStatus(WorkflowStatus.INITIALIZED_AUTHENTICATION);
    }

    public String getSenderName() { return senderName; }
    public String getDescription() { return description; }
    public byte[] getVisual() { return visual; }
    public byte[] getDataToSignRepresentation() { return dataToSignRepresentation; }
}
