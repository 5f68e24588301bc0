/*
 * Hex and Base64 helpers. Encoding uses Android's NO_WRAP flag, so the output has no line breaks.
 */
package morpho.ccmid.android.sdk.util;

import android.util.Base64;

import java.nio.charset.Charset;

import org.apache.commons.codec.binary.Hex;

public class StringUtils {

	public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

	public static String encodeBase64(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	/**
	 * Lowercase hex, two characters per byte: {0x0A, 0xFF} gives "0aff".
	 */
	public static String toHexString(byte[] bytes) {
		Hex hex = new Hex();
		return new String(hex.encode(bytes));
	}

	public static String decodeBase64String(String base64) {
		// The decoded bytes become text in the platform default charset, not UTF8_CHARSET.
		return new String(Base64.decode(base64.getBytes(UTF8_CHARSET), Base64.NO_WRAP));
	}

	public static byte[] decodeBase64Bytes(String base64) {
		return Base64.decode(base64.getBytes(UTF8_CHARSET), Base64.NO_WRAP);
	}

	public static String encodeBase64String(String raw) {
		return encodeBase64(raw.getBytes(UTF8_CHARSET));
	}
}
