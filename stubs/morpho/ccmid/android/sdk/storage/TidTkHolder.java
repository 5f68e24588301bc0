package morpho.ccmid.android.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URL;
import java.security.SecureRandom;
import java.util.UUID;

import org.apache.commons.codec.binary.Hex;

/**
 * Stand-in for the vendor SDK's terminal identity store (not served by any registry): the
 * terminal id (one per server host, created on first use) and the terminal key (one random secret
 * per install), in private shared preferences.
 */
public class TidTkHolder {

    private static final String PREFS = "CCMID_TidTk";
    private static final String TK = "tk";
    private static final String TID = "tid.";

    private static TidTkHolder instance;

    private final SharedPreferences preferences;

    private TidTkHolder(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized TidTkHolder getInstance(Context context) {
        if (instance == null) {
            instance = new TidTkHolder(context);
        }
        return instance;
    }

    /** True when a terminal key was stored before. */
    public static boolean doesDataExist(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(TK);
    }

    public synchronized String getTid(String serverUrl) {
        String key = TID + host(serverUrl);
        String tid = preferences.getString(key, null);
        if (tid == null) {
            tid = UUID.randomUUID().toString();
            preferences.edit().putString(key, tid).apply();
        }
        return tid;
    }

    /** Gives the host a new terminal id. */
    public synchronized void updateTerminalIdForGivenHost(String serverUrl) {
        preferences.edit().putString(TID + host(serverUrl), UUID.randomUUID().toString()).apply();
    }

    public synchronized String getTk() {
        String tk = preferences.getString(TK, null);
        if (tk == null) {
            byte[] secret = new byte[32];
            new SecureRandom().nextBytes(secret);
            tk = new String(Hex.encodeHex(secret));
            preferences.edit().putString(TK, tk).apply();
        }
        return tk;
    }

    private static String host(String serverUrl) {
        try {
            return new URL(serverUrl).getHost();
        } catch (Exception e) {
            return String.valueOf(serverUrl);
        }
    }
}
