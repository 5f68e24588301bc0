package morpho.ccmid.android.sdk.constants;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Enum of String preferences values to be stored and/or retrieved
 *     <p>
 *         To add a new String preference,you have to add a line with your preference name and
 *         the second parameter is a boolean to specify if the preference is mandatory
 *     </p>
 *     <p>eg: <code>PREFERENCE_IDENTITY_PROVIDER(false)</code></p>
 */
public enum StringPreferences implements PrefHelper<String> {

    /**
     * True marks a preference as mandatory, as reported by isMandatory.
     */
    PREFERENCE_CLIENT_ID(true),
    PREFERENCE_ACCOUNT_TYPE(true),
    PREFERENCE_IDENTITY_PROVIDER(false),
    PREFERENCE_SERVICE_PROVIDER(false),
    PREFERENCE_NOTIFICATION_PROVIDER(false),
    PREFERENCE_FRONT_APP_PROVIDER(false),
    PREFERENCE_DEFAULT_ACCOUNT(false),
    PREFERENCE_LAST_SELECTED_ACCOUNT_NAME(false),
    PREFERENCE_APIKEY_HEADER_NAME(false),
    PREFERENCE_APIKEY_HEADER_VALUE(false),
    PREFERRED_TRANSITIONS(false);

    private final boolean isMandatory;

    StringPreferences(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    @Override
    public String retrieve(Bundle bundle) {
        if(bundle == null) {
            return null;
        }
        // Bundle.getString gives null both for a missing key and for a value that is not a String.
        return bundle.getString(name());
    }

    @Override
    public String retrieve(SharedPreferences sharedPreferences
                           ) {
        if (sharedPreferences != null && sharedPreferences.contains(name())) {
            // Null is returned only when the key is absent. A stored empty string comes back as an
            // empty string, not null.
            return sharedPreferences.getString(name(), "");
        }
        return null;
    }

    @Override
    public boolean isMandatory() {
        return isMandatory;
    }

}
