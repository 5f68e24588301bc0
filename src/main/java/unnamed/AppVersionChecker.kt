/*
 * Remembers the installed version code in its own preferences file so a later launch can tell
 * whether the app was upgraded. hasVersionChanged stays true until saveCurrentVersion stores the
 * current code.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences

class AppVersionChecker(private val context: Context) {

    companion object {
        private const val APP_VERSION_SHARED_PREFERENCES = "APP_VERSION_SHARED_PREFERENCES"
        private const val APP_VERSION_KEY = "APP_VERSION_KEY"
    }

    private val prefs: SharedPreferences = context.getPreferences(APP_VERSION_SHARED_PREFERENCES)

    fun getCurrentVersionCode(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // longVersionCode is a Long, and toInt keeps only its low 32 bits.
            context.packageManager.getPackageInfoCompat(context.packageName).longVersionCode.toInt()
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfoCompat(context.packageName).versionCode
        }
    }

    fun saveCurrentVersion() {
        prefs.edit {
            putInt(APP_VERSION_KEY, getCurrentVersionCode())
        }
    }

    /**
     * Returns -1 when nothing has been saved yet, so the first check after install reports a
     * change.
     */
    fun getSavedVersionCode(): Int = prefs.getInt(APP_VERSION_KEY, -1)

    /**
     * The comparison is strictly greater, so an equal or lower installed code, as after a
     * downgrade, returns false.
     */
    fun hasVersionChanged(): Boolean = getCurrentVersionCode() > getSavedVersionCode()
}
