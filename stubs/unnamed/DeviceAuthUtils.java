package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

/**
 * Stand-in for the vendor device-authenticator helpers (not served by any registry): values kept
 * per key alias in private shared preferences, exception details, and the length-prefixed
 * transcript the handshake signs.
 */
public final class DeviceAuthUtils {

    private DeviceAuthUtils() {
    }

    private static SharedPreferences prefs(Context context, String alias) {
        return context.getApplicationContext().getSharedPreferences("CCMID_DeviceAuth_" + alias, Context.MODE_PRIVATE);
    }

    public static String readString(String key, Context context, String alias) {
        return prefs(context, alias).getString(key, null);
    }

    public static String readStringOrDefault(String key, Context context, String alias, String defaultValue) {
        return prefs(context, alias).getString(key, defaultValue);
    }

    /** A null value removes the key. */
    public static void writeString(String key, String value, Context context, String alias) {
        if (value == null) {
            prefs(context, alias).edit().remove(key).apply();
        } else {
            prefs(context, alias).edit().putString(key, value).apply();
        }
    }

    public static boolean containsKey(String key, Context context, String alias) {
        return prefs(context, alias).contains(key);
    }

    public static void putDetail(DeviceAuthenticatorException e, String key, String value) {
        e.getUserInfo().put(key, value);
    }

    public static void putTextDetail(DeviceAuthenticatorException e, String key, byte[] value) {
        putDetail(e, key, value == null ? null : new String(value, StandardCharsets.UTF_8));
    }

    public static void putBytesDetail(DeviceAuthenticatorException e, String key, byte[] value) {
        putDetail(e, key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public static void fail(String message, Exception cause) throws DeviceAuthenticatorException {
        throw new DeviceAuthenticatorException(message, cause);
    }

    /** Appends the 4-byte big-endian length, then the bytes. */
    public static void appendTo(byte[] data, ByteArrayOutputStream out) {
        int length = data == null ? 0 : data.length;
        out.write(length >>> 24);
        out.write(length >>> 16);
        out.write(length >>> 8);
        out.write(length);
        if (data != null) {
            out.write(data, 0, data.length);
        }
    }
}
