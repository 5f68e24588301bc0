package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/**
 * The night mode chosen in the settings, kept in the app's preferences; the system's choice until
 * one is stored.
 */
class DarkModeSettings(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    val nightMode: Int
        get() = preferences.getInt(NIGHT_MODE_KEY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    fun storeThemeMode(mode: Int) {
        preferences.edit().putInt(NIGHT_MODE_KEY, mode).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "DARK_MODE_SETTINGS"
        const val NIGHT_MODE_KEY = "NIGHT_MODE"
    }
}
