package morpho.ccmid.android.sdk.network.responses;

import java.math.BigInteger;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

/**
 * Stand-in for the vendor SDK's SRP handshake response (not served by any registry): the salt
 * (Base64), the server public value B (hex), the session id and the request's unique id.
 */
public class HandSakeResponse {

    private final byte[] salt;
    private final byte[] serverPublicValue;
    private final String sessionId;
    private final String uniqueId;

    public HandSakeResponse(JSONObject json) {
        salt = Base64.decodeBase64(json.optString("salt"));
        serverPublicValue = hexToBytes(json.optString("serverPublicValue"));
        sessionId = json.optString("sessionId", null);
        uniqueId = json.optString("uniqueId", null);
    }

    static byte[] hexToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return new byte[0];
        }
        byte[] bytes = new BigInteger(hex, 16).toByteArray();
        return bytes.length > 1 && bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    public byte[] getSalt() { return salt; }
    public byte[] getServerPublicValue() { return serverPublicValue; }
    public String getSessionId() { return sessionId; }
    public String getUniqueId() { return uniqueId; }
}
