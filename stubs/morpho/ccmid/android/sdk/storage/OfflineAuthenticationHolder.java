package morpho.ccmid.android.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Stand-in for the vendor SDK's offline-OTP store (not served by any registry): per keyring, the
 * PIN salt, the HOTP counter and the OTP MAC key, kept in private shared preferences.
 */
public class OfflineAuthenticationHolder {

    private static final String SALT = "salt.";
    private static final String COUNTER = "counter.";
    private static final String MAC_KEY = "macKey.";

    private static OfflineAuthenticationHolder instance;

    private final SharedPreferences preferences;

    private OfflineAuthenticationHolder(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("CCMID_OfflineAuthentication", Context.MODE_PRIVATE);
    }

    public static synchronized OfflineAuthenticationHolder getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineAuthenticationHolder(context);
        }
        return instance;
    }

    public void savePinSaltData(byte[] pinSalt, String keyringId) {
        put(SALT + keyringId, pinSalt);
    }

    /** signal, when given, replaces the stored PIN salt. */
    public void saveOfflineAuthDataInAppLocalStorage(byte[] signal, byte[] counter, byte[] macKey, String keyringId) {
        if (signal != null) {
            put(SALT + keyringId, signal);
        }
        put(COUNTER + keyringId, counter);
        put(MAC_KEY + keyringId, macKey);
    }

    public byte[] getOfflineCounterCDataFromAppLocalStorage(String keyringId) {
        return get(COUNTER + keyringId);
    }

    public void updateOfflineCounterInAppLocalStorage(byte[] counter, String keyringId) {
        put(COUNTER + keyringId, counter);
    }

    /** 0: PIN salt, 1: counter, 2: MAC key; null when nothing is stored for the keyring. */
    public HashMap<Integer, byte[]> getOfflineAuthData(String keyringId) {
        if (!preferences.contains(COUNTER + keyringId) && !preferences.contains(SALT + keyringId)) {
            return null;
        }
        HashMap<Integer, byte[]> data = new HashMap<>();
        data.put(0, get(SALT + keyringId));
        data.put(1, get(COUNTER + keyringId));
        data.put(2, get(MAC_KEY + keyringId));
        return data;
    }

    private void put(String key, byte[] value) {
        preferences.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).apply();
    }

    private byte[] get(String key) {
        String value = preferences.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public static long increaseCounterC(long counter) {
        return counter + 1;
    }

    /** Big-endian; shorter arrays are read as the low bytes. */
    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }

    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    /** value left-padded with zeros to length characters. */
    public static String roundSpecifiedLen(String value, int length) {
        StringBuilder sb = new StringBuilder(value);
        while (sb.length() < length) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }
}
