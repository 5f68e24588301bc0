package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/**
 * The night mode chosen in the settings, kept in the app's preferences (the settings screen stores
 * it under NIGHT_MODE); the system's choice until one is stored.
 */
class DarkModeSettings(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    val nightMode: Int
        get() = preferences.getInt(NIGHT_MODE_KEY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private companion object {
        const val PREFERENCES_NAME = "DARK_MODE_SETTINGS"
        const val NIGHT_MODE_KEY = "NIGHT_MODE"
    }
}
