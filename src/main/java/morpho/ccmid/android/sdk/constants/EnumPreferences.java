/*
 * Maps each constant to an enum class and turns the stored text, keyed by the constant's name,
 * into a value of that class through Enum.valueOf. Both retrieve methods return null when the
 * source is null, the key is missing, or the text matches no constant. This lets SdkPrefs try
 * SharedPreferences, then the meta-data Bundle, then the caller's default.
 */
package morpho.ccmid.android.sdk.constants;

import android.content.SharedPreferences;
import android.os.Bundle;

import morpho.ccmid.android.sdk.ui.common.IDATA_PARAMETERS;

public enum EnumPreferences implements PrefHelper<Enum> {

    PREFERENCE_MSC_PRESET_AUTHENTICATION_ENUM(IDATA_PARAMETERS.MscPreset.class, false),
    PREFERENCE_MSC_SUBPRESET_AUTHENTICATION_ENUM(IDATA_PARAMETERS.MscSubPreset.class, false),
    PREFERENCE_MSC_PRESET_REGISTRATION_ENUM(IDATA_PARAMETERS.MscPreset.class, false),
    PREFERENCE_MSC_SUBPRESET_REGISTRATION_ENUM(IDATA_PARAMETERS.MscSubPreset.class, false),
    PREFERENCE_AUTO_CAPTURE_ENUM(IDATA_PARAMETERS.AutoCaptureMode.class, false),
    PREFERENCE_AUTO_CAPTURE_SOUND_ENUM(IDATA_PARAMETERS.AutoCaptureSound.class, false);

    private final boolean isMandatory;
    /**
     * The enum class that the stored name is resolved against; several constants share one class,
     * as the preset and sub-preset pairs for authentication and registration do.
     */
    private final Class<? extends Enum> preference;

    EnumPreferences(Class<? extends Enum> preference, boolean isMandatory) {
        this.isMandatory = isMandatory;
        this.preference = preference;
    }

    @Override
    public Enum retrieve(Bundle bundle) {
        if(bundle==null||bundle.get(name())==null){
            return null;
        }
        else {
            String value = bundle.getString(name());
            try {
                return Enum.valueOf(preference, value);
            }
            catch(IllegalArgumentException iae){
                return null;
            }
        }

    }

    @Override
    public Enum retrieve(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null && sharedPreferences.contains(name())) {
            String value = sharedPreferences.getString(name(), "");
            try {
                // Names are matched exactly, case included, so stored text that differs from a
                // constant only in letter case yields null.
                return Enum.valueOf(preference, value);
            }
            catch(IllegalArgumentException iae){
                return null;
            }
        }
        return null;
    }

    @Override
    public boolean isMandatory() {
        return isMandatory;
    }
}
