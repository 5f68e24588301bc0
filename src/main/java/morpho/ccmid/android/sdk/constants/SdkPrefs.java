package morpho.ccmid.android.sdk.constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Tool Class for retrieving the value of the preferences.
 * <p>
 * If the preference is not found as user preference we try
 * to retrieve it from application meta data
 * </p>
 * <p>
 * Some defaults preferences are set into sdk. See
 * {@link BoolPreferences}, {@link IntPreferences},
 * {@link StringPreferences}
 * </p>
 * <p>
 * To retrieve a preference use
 * <code>getPref(PREFERENCE.one_of_the_preference_types)</code>
 * to get a Boolean, Integer or String, and
 * <code>getPrefEnum(PREFERENCE.enum_preference)</code> to get an Enum
 * </p>
 * <p>
 * To add a new enum preference to SDK,the class representing the enum values
 * should be added to {@link EnumPreferences} like the following
 * <code>PREFERENCE_ENUM_NAME(Enum.class, false),</code>
 * </p>
 */
public class SdkPrefs {

    private static final String TAG = "SdkPrefs";
    private Context context;
    private SharedPreferences prefs;
    /**
     * Static, so manifest meta-data is read by the first constructor and then shared by every
     * later instance in the process.
     */
    private static Bundle metaBundle;

    public SdkPrefs(Context context) {
        super();
        // The application context is kept so the instance does not hold on to an activity.
        this.context = context.getApplicationContext();
        metaBundle = metaBundle!=null? metaBundle:getApplicationMetaData();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private Bundle getApplicationMetaData() {
        Log.d(TAG, "getApplicationMetaData");
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();

        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        }
        catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, so this is not expected to happen. It is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }

        // metaData is null when the manifest declares no meta-data. Every retrieve(Bundle) returns
        // null for a null bundle.
        return applicationInfo != null ? applicationInfo.metaData : null;

    }

    /**
     * Retrieve the preference from sharedPreferences then the one from bundles
     * and finally return the default specified value
     *
     */
    public <V extends Enum<V> & PrefHelper<T>, T> T
    getPref(V key, T defaultValue) {
        // Lookup order is user preferences, then manifest meta-data, then defaultValue. A value in
        // shared preferences always wins.
        T value = key.retrieve(prefs);
        if (value == null) {
            value = key.retrieve(metaBundle);
        }
        return value == null ? defaultValue : value;
    }

    /**
     * Returns null when the key is found in neither source.
     */
    public <V extends Enum<V> & PrefHelper<T> ,T> T
    getPref(V key) {
        return getPref(key, null);
    }


    public <V extends Enum<V> & PrefHelper<Enum>> Enum
    getPrefEnum(V key, Enum defaultValue){
        return getPref(key,defaultValue);
    }



}
