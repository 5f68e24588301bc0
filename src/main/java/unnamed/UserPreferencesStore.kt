package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The user's preferences on this device (private shared preferences): flags and counters by key. */
class UserPreferencesStore(context: Context) {

    private val preferences = context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getStringSet(key: String, default: Set<String>?): Set<String>? = preferences.getStringSet(key, default)

    fun putStringSet(key: String, value: Set<String>?) = preferences.edit().putStringSet(key, value).apply()

    /** Held here: the preferences keep their listeners only weakly. */
    private var changeListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /** Calls [onChange] with the key of each preference that changes, until removeOnChangeListener. */
    fun setOnChangeListener(onChange: (String?) -> Unit) {
        removeOnChangeListener()
        changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> onChange(key) }
            .also(preferences::registerOnSharedPreferenceChangeListener)
    }

    fun removeOnChangeListener() {
        changeListener?.let(preferences::unregisterOnSharedPreferenceChangeListener)
        changeListener = null
    }
}
