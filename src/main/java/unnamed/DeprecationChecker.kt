/*
 * Compares the device SDK level with remotely configured minimums to decide whether the OS is
 * unsupported or blocked. It also keeps a stored display counter that cycles through ten values.
 */
package unnamed

import android.os.Build

class DeprecationChecker(private val config: AppConfiguration, private val prefs: UserPreferencesStore) {
    companion object {
        private const val DISPLAY = "DISPLAY_DEPRECATION"
        private const val DISPLAY_ROTATION = 10
    }

    /**
     * With the default 0, no SDK level is below the minimum, so both checks return false when the
     * parameter is absent.
     */
    fun isOsUnsupported(): Boolean = Build.VERSION.SDK_INT < config.getIntParam(RemoteConfigKey.MIN_SUPPORTED_OS, 0)
    fun isOsBlocked(): Boolean = Build.VERSION.SDK_INT < config.getIntParam(RemoteConfigKey.MIN_BLOCKED_OS, 0)

    fun isFirstDisplay(): Boolean = prefs.getInt(DISPLAY, 0) == 0

    /**
     * Counts displays modulo [DISPLAY_ROTATION], so [isFirstDisplay] is true once per rotation.
     */
    fun incrementDisplayCount() {
        // E.g. a stored 9 becomes (9 + 1) % 10 = 0, so the next isFirstDisplay call returns true.
        prefs.putInt(DISPLAY, (prefs.getInt(DISPLAY, 0) + 1) % DISPLAY_ROTATION)
    }
}
