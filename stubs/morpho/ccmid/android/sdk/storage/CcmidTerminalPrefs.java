package morpho.ccmid.android.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import morpho.ccmid.api.network.SRPKeys;

/**
 * Stand-in for the vendor SDK's terminal preferences (not served by any registry): the SRP group
 * in use (default, custom, override, the one registered with the server), a forced SRP password
 * for test set-ups, and the terminal's friendly name, in private shared preferences.
 */
public class CcmidTerminalPrefs {

    private static CcmidTerminalPrefs instance;

    private final SharedPreferences preferences;

    private CcmidTerminalPrefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("CCMID_TerminalPrefs", Context.MODE_PRIVATE);
    }

    public static synchronized CcmidTerminalPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new CcmidTerminalPrefs(context);
        }
        return instance;
    }

    public String getDefaultSrpKeySize() { return SRPKeys.DEFAULT; }
    public String getDefaultSrpKey() { return SRPKeys.DEFAULT; }
    public boolean isSrpKeySizeInitialized() { return preferences.contains("srpKeySize"); }
    public String getSrpKeySize() { return preferences.getString("srpKeySize", getDefaultSrpKeySize()); }

    /** Stores the key size; without overwrite an existing one is kept. */
    public void setSrpKeySize(Context context, String keySize, boolean overwrite) {
        if (overwrite || !isSrpKeySizeInitialized()) {
            preferences.edit().putString("srpKeySize", keySize).apply();
        }
    }

    public boolean hasSrpKey() { return preferences.contains("srpKey"); }
    public String getSrpKey() { return preferences.getString("srpKey", getDefaultSrpKey()); }
    public String getSavedSrpKey() { return preferences.getString("srpKey", null); }

    /** Stores the SRP key registered with the server; without overwrite an existing one is kept. */
    public void saveSrpKey(Context context, String srpKey, boolean overwrite) {
        if (overwrite || !hasSrpKey()) {
            preferences.edit().putString("srpKey", srpKey).apply();
        }
    }

    public String getRegisteredSrpKey() { return getSavedSrpKey(); }
    public boolean hasTerminalSrpKey() { return hasSrpKey(); }
    public String getTerminalSrpKey() { return getSrpKey(); }
    public boolean isCustomSrpKeyEnabled() { return hasCustomSrpKey(); }
    public boolean hasCustomSrpKey() { return preferences.contains("customSrpKey"); }
    public String getCustomSrpKey() { return preferences.getString("customSrpKey", null); }
    public boolean hasSrpKeyOverride() { return preferences.contains("srpKeyOverride"); }
    public String getSrpKeyOverride() { return preferences.getString("srpKeyOverride", null); }
    public boolean isSrpPasswordForced() { return preferences.contains("forcedSrpPassword"); }
    public String getForcedSrpPassword() { return preferences.getString("forcedSrpPassword", null); }

    public String getTerminalFriendlyName() { return preferences.getString("terminalFriendlyName", null); }

    public void setTerminalFriendlyName(Context context, String name) {
        preferences.edit().putString("terminalFriendlyName", name).apply();
    }

    /** The stored terminal data (SRP key and friendly name) as one record. */
    public String[] getTerminalData() {
        return new String[]{getSavedSrpKey(), getTerminalFriendlyName()};
    }

    public void saveTerminalData(Context context, String[] data, boolean overwrite) {
        if (data[0] != null) {
            saveSrpKey(context, data[0], overwrite);
        }
        if (data[1] != null) {
            setTerminalFriendlyName(context, data[1]);
        }
    }
}
