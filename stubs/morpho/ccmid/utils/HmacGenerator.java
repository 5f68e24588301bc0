package morpho.ccmid.utils;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the vendor SDK's OTP generator (not served by any registry): RFC 4226 HOTP over the
 * given HMAC algorithm, truncated to the given number of digits.
 */
public final class HmacGenerator {

    private final int digits;
    private final String algorithm;

    private HmacGenerator(int digits, String algorithm) {
        this.digits = digits;
        this.algorithm = algorithm;
    }

    public static HmacGenerator getInstance(int digits, String algorithm) {
        return new HmacGenerator(digits, algorithm);
    }

    /** The code as a number (leading zeros are the caller's to add back). */
    public int generateOtp(SecretKeySpec key, long counter) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance(algorithm.replace("HMAC-", "Hmac"));
        mac.init(key);
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        int offset = h[h.length - 1] & 0x0f;
        int binary = ((h[offset] & 0x7f) << 24) | ((h[offset + 1] & 0xff) << 16)
                | ((h[offset + 2] & 0xff) << 8) | (h[offset + 3] & 0xff);
        return binary % (int) Math.pow(10, digits);
    }
}
