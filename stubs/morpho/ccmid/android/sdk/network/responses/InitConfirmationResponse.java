package morpho.ccmid.android.sdk.network.responses;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the vendor SDK's SRP init response (not served by any registry): the salt and the
 * server public value B, hex, and the server's public key (hex) when sent, else B.
 */
public class InitConfirmationResponse {

    private final byte[] salt;
    private final byte[] serverPublicValue;
    private final byte[] serverPublicKey;

    public InitConfirmationResponse(JSONObject json) throws JSONException, DecoderException {
        salt = Hex.decodeHex(json.getString("salt").toCharArray());
        serverPublicValue = Hex.decodeHex(json.getString("serverPublicValue").toCharArray());
        serverPublicKey = json.has("serverPublicKey") ? Hex.decodeHex(json.getString("serverPublicKey").toCharArray()) : serverPublicValue;
    }

    public byte[] getSalt() { return salt; }
    public byte[] getServerPublicValue() { return serverPublicValue; }
    public byte[] getServerPublicKey() { return serverPublicKey; }
}
