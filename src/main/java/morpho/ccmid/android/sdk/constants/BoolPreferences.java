/*
 * Reads one boolean setting, keyed by the constant's name, from either a Bundle or
 * SharedPreferences. When the key is absent it returns null, so a caller such as SdkPrefs can fall
 * back to the next source and then to a default.
 */
package morpho.ccmid.android.sdk.constants;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Enum of Boolean preferences values to be stored
 */
public enum BoolPreferences implements PrefHelper<Boolean> {

    PREFERENCE_MOCKUP_ENABLED(false);

    private final boolean isMandatory;

    BoolPreferences(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    @Override
    public Boolean retrieve(Bundle bundle) {
        if(bundle == null) {
            return null;
        }
        // containsKey is checked first because getBoolean yields false for a missing key, which
        // would hide that the key is absent.
        if (bundle.containsKey(name())) {
            return Boolean.valueOf(bundle.getBoolean(name()));
        }

        return null;

    }

    @Override
    public Boolean retrieve(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null && sharedPreferences.contains(name())) {
            return Boolean.valueOf(sharedPreferences.getBoolean(name(), false));
        }
        return null;
    }

    @Override
    public boolean isMandatory() {
        return isMandatory;
    }

}
