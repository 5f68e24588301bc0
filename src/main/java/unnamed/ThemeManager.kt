package unnamed

import androidx.appcompat.app.AppCompatDelegate

/**
 * The light or dark theme the user chose in the settings, kept in the user's preferences.
 */
class ThemeManager(private val preferences: UserPreferencesStore) {

    fun storeThemeMode(mode: String) = preferences.putString(THEME_MODE, mode)

    /** The AppCompatDelegate night mode of the stored choice; with none, the system's. */
    fun nightMode(): Int = when (preferences.getString(THEME_MODE, null)) {
        "THEME_MODE_LIGHT" -> AppCompatDelegate.MODE_NIGHT_NO
        "THEME_MODE_DARK" -> AppCompatDelegate.MODE_NIGHT_YES
        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }

    private companion object {
        const val THEME_MODE = "THEME_MODE"
    }
}
