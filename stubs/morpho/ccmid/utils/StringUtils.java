package morpho.ccmid.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;

/**
 * Stand-in for the vendor SDK's string helpers (not served by any registry).
 */
public final class StringUtils {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String encodeBase64(byte[] data) {
        return new String(Base64.encodeBase64(data), UTF_8);
    }

    public static String encodeBase64String(byte[] data) {
        return encodeBase64(data);
    }

    public static String decodeBase64String(String data) {
        return new String(Base64.decodeBase64(data), UTF_8);
    }

    public static String toHexString(byte[] data) {
        return new String(Hex.encodeHex(data));
    }
}
