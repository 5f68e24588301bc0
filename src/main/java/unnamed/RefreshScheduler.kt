/*
 * Stores each user's last refresh time in SharedPreferences under the user id plus a fixed suffix.
 * It reports a refresh as needed once more than 120 seconds have passed since that time.
 * saveRefreshTime must be called after a refresh for the check to reset. fakeRefreshTimer emits
 * once after a fixed two-second delay.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable

class RefreshScheduler(context: Context, private val configuration: AppConfiguration) {
    private val preferences: SharedPreferences =
        context.getPreferences(REFRESH_SHARED_PREFERENCES)

    /**
     * A missing entry reads as 0, so the elapsed time becomes the whole current timestamp.
     */
    private val lastRefreshTime: Long
        get() = preferences.getLong(getRefreshKey() + LAST_REFRESH_TIME_KEY, 0)

    /**
     * The key is read at each call, so switching the current user reads and writes a different
     * entry.
     */
    private fun getRefreshKey() = configuration.currentUser.userId

    fun saveRefreshTime() {
        preferences.edit {
            putLong(
                getRefreshKey() + LAST_REFRESH_TIME_KEY,
                LocalDateTime.now().toEpochSeconds()
            )
        }
    }

    fun isRefreshNeeded(): Boolean {
        val timeElapsed: Long = LocalDateTime.now().toEpochSeconds() - lastRefreshTime
        // Saved at 1000 and checked at 1120, the elapsed time is 120 and the result is false;
        // checked at 1121, it is true.
        return timeElapsed > 120L
    }

    fun fakeRefreshTimer(): Observable<Long> = Observable.timer(REFRESH_FAKE_DURATION, TimeUnit.SECONDS)

    companion object {
        private const val REFRESH_SHARED_PREFERENCES = "REFRESH_SHARED_PREFERENCES"
        private const val LAST_REFRESH_TIME_KEY = "_LAST_REFRESH_TIME_KEY"
        private const val REFRESH_FAKE_DURATION = 2L
    }
}
