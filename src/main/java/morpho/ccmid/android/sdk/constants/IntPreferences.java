/*
 * Reads integer settings by constant name and returns null when the source or key is absent, so
 * the caller can fall back. The SharedPreferences path accepts either a stored int or a numeric
 * string.
 */
package morpho.ccmid.android.sdk.constants;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Enum of Integer preferences values to be stored
 */
public enum IntPreferences implements PrefHelper<Integer> {

    PREFERENCE_PREFERRED_TIMEOUT(false),
    PREFERENCE_NETWORK_TIMEOUT(false);

    private final boolean isMandatory;

    IntPreferences(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    @Override
    public Integer retrieve(Bundle bundle) {
        if(bundle == null) {
            return null;
        }

        // As in the boolean variant, containsKey guards getInt, which would otherwise return 0 for
        // a missing key.
        if (bundle.containsKey(name())) {
            return Integer.valueOf(bundle.getInt(name()));
        }

        return null;

    }

    @Override
    public Integer retrieve(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null && sharedPreferences.contains(name())) {
            try {
                return Integer.valueOf(sharedPreferences.getInt(name(), 0));
            }
            // the preference may be stored as a String,
            // in which case it is parsed
            catch(ClassCastException cce){

                // A value written as the string "30" is parsed to 30; the "0" default is not
                // reached because contains was already checked.
                return Integer.parseInt( sharedPreferences.getString(name(), "0"));

            }
        }
        return null;
    }

    @Override
    public boolean isMandatory() {
        return isMandatory;
    }

}
