package unnamed

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Throttles the synthesis pull to refresh: a real refresh at most once per [MIN_INTERVAL_MS]; a
 * pull inside that window only runs a short timer, so the indicator still shows for a moment.
 */
class RefreshHelper {
    private var lastRefreshTime: Long? = null

    fun isRefreshNeeded(): Boolean =
        lastRefreshTime?.let { System.currentTimeMillis() - it >= MIN_INTERVAL_MS } ?: true

    fun saveRefreshTime() {
        lastRefreshTime = System.currentTimeMillis()
    }

    fun fakeRefreshTimer(): Observable<Long> = Observable.timer(FAKE_REFRESH_MS, TimeUnit.MILLISECONDS)

    private companion object {
        const val MIN_INTERVAL_MS = 60_000L
        const val FAKE_REFRESH_MS = 1_500L
    }
}
