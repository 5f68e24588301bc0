package morpho.ccmid.android.sdk.network.responses;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the vendor SDK's challenge response (not served by any registry): the server's SRP
 * evidence M2, hex in "serverChallenge".
 */
public class ChallengeResponse {

    private final byte[] challenge;

    /** A response without "serverChallenge" fails with JSONException. */
    public ChallengeResponse(JSONObject json) throws JSONException, DecoderException {
        challenge = Hex.decodeHex(json.getString("serverChallenge").toCharArray());
    }

    public byte[] getChallenge() {
        return challenge;
    }
}
