package unnamed

import io.reactivex.rxjava3.core.Observable

/**
 * Source of the counts shown as badges on the bottom navigation. No screen of this app publishes
 * a count, so the stream ends without any badge.
 */
class NavigationSettingsRepository {
    fun getSettings(): Observable<NavigationBadge> = Observable.empty()
}
