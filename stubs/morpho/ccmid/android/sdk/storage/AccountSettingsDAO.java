package morpho.ccmid.android.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import morpho.ccmid.android.sdk.util.VersionUtils;

/**
 * Stand-in for the vendor SDK's per-server settings (not served by any registry): the API level
 * each server reported (current and first seen), its enforced API version, certificate pinning and
 * per-keyring flags, in private shared preferences.
 */
public class AccountSettingsDAO {

    private static final String PREFS = "CCMID_AccountSettings";
    private static final AccountSettingsDAO INSTANCE = new AccountSettingsDAO();

    private AccountSettingsDAO() {
    }

    public static AccountSettingsDAO getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Re-reads the settings; with clear, what was stored is dropped first. */
    public void reload(Context context, boolean clear) {
        if (clear) {
            prefs(context).edit().clear().apply();
        }
    }

    public boolean hasServerApiLevel(Context context, String serverUrl) {
        return prefs(context).contains("apiLevel." + serverUrl);
    }

    public int getServerApiLevel(Context context, String serverUrl) {
        return prefs(context).getInt("apiLevel." + serverUrl, VersionUtils.ServerVersion.latest().getValue());
    }

    public void setServerApiLevel(Context context, String serverUrl, Integer level) {
        prefs(context).edit().putInt("apiLevel." + serverUrl, level).apply();
    }

    public boolean hasInitialServerApiLevel(Context context, String serverUrl) {
        return prefs(context).contains("initialApiLevel." + serverUrl);
    }

    public int getInitialServerApiLevel(Context context, String serverUrl) {
        return prefs(context).getInt("initialApiLevel." + serverUrl, getServerApiLevel(context, serverUrl));
    }

    public void setInitialServerApiLevel(Context context, String serverUrl, Integer level) {
        prefs(context).edit().putInt("initialApiLevel." + serverUrl, level).apply();
    }

    public boolean isServerApiLevelRefreshRequired(Context context) {
        return prefs(context).getBoolean("apiLevelRefreshRequired", false);
    }

    public void setServerApiLevelRefreshRequired(Context context, boolean required) {
        prefs(context).edit().putBoolean("apiLevelRefreshRequired", required).apply();
    }

    /** The version stored with setStoredServerVersion, else the API level the server reported. */
    public int getStoredServerVersion(Context context, String serverUrl) {
        return prefs(context).getInt("serverVersion." + serverUrl, getServerApiLevel(context, serverUrl));
    }

    public void setStoredServerVersion(Context context, String serverUrl, int version) {
        prefs(context).edit().putInt("serverVersion." + serverUrl, version).apply();
    }

    public int getServerVersion(Context context, String serverUrl) {
        return getStoredServerVersion(context, serverUrl);
    }

    public int getAccount(Context context, String serverUrl) {
        return getServerVersion(context, serverUrl);
    }

    /** The API version number used in endpoint paths, as text. */
    public String getApiVersion(Context context, String serverUrl) {
        return String.valueOf(getServerVersion(context, serverUrl));
    }

    public String getAccountSettings(Context context, String serverUrl) {
        return getApiVersion(context, serverUrl);
    }

    /** The API version forced for a server, else its own. */
    public String getEnforcedApiVersion(Context context, String serverUrl) {
        return prefs(context).getString("enforcedApiVersion." + serverUrl, getApiVersion(context, serverUrl));
    }

    public boolean isCertificatePinningEnabled(Context context, String serverUrl) {
        return prefs(context).getBoolean("certificatePinning." + serverUrl, false);
    }

    public void setEnhancedKeyEncryption(Context context, String keyringId, boolean enabled) {
        prefs(context).edit().putBoolean("enhancedKeyEncryption." + keyringId, enabled).apply();
    }

    public boolean isEnhancedKeyEncryption(Context context, String keyringId) {
        return prefs(context).getBoolean("enhancedKeyEncryption." + keyringId, false);
    }

    public boolean isUserProtectKeyringEnabled(Context context, String keyringId) {
        return isEnhancedKeyEncryption(context, keyringId);
    }
}
