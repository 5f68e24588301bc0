/*
 * Merges badge streams into one map from menu id to count, replayed to each new subscriber through
 * a BehaviorSubject that starts empty.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ProviderMapMerger(vararg providers: Observable<NavigationBadge>) {

    private val mapSubject = BehaviorSubject.createDefault<Map<Int, Int>>(mapOf())
    private var map = mapOf<Int, Int>()
    private val disposable = CompositeDisposable()

    init {
        disposable.add(
            Observable
                .merge(providers.toList())
                .subscribe({
                    // A later badge for the same menuId replaces the earlier count.
                    map = map.plus(Pair(it.menuId, it.count))
                    mapSubject.onNext(map)
                }, {
                    // An error from any provider ends the merged subscription, so later badges
                    // stop arriving.
                    Timber.e(it)
                })
        )
    }

    fun getMapStream(): Observable<Map<Int, Int>> {
        return mapSubject
    }

    fun reset() {
        map = mapOf()
        mapSubject.onNext(map)
    }
}
