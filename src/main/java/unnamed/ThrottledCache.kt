/*
 * Shares a loaded value among callers while limiting reloads. Each getState subscription sends a
 * loading request. Requests are throttled per window, and each one let through re-runs the
 * provider, turning errors into the fallback value. The value is then pushed into a replaying
 * subject that answers callers.
 */
package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ThrottledCache<T : Any>(
    private val scheduler: Scheduler,
    stateProvider: Single<T>,
    private val errorValue: (Throwable) -> T,
    private val errorMessage: String,
    private val throttleDurationInSecond: Long
) {

    /**
     * Replays the latest value, so a caller in a throttled window gets the previous result at
     * once.
     */
    private var stateSubject = BehaviorSubject.create<T>()
    private var loadingSubject = PublishSubject.create<Boolean>()
    private val cachedState = stateProvider


    init {
        resetPipeline()
    }

    private fun loadState() = stateSubject
        .doOnSubscribe { loadingSubject.onNext(true) }
        .firstOrError()

    /**
     * Recreating both subjects drops the cached value, so the next getState waits for a fresh
     * load.
     */
    fun resetPipeline() {
        stateSubject = BehaviorSubject.create()
        loadingSubject = PublishSubject.create()
        // Loading requests are throttled, then each one reloads the cached state into the state subject
        loadingSubject
            .throttleFirst(throttleDurationInSecond, TimeUnit.SECONDS, scheduler)
            .flatMapMaybe {
                cachedState.doOnError { Timber.e(it, errorMessage) }
                    .onErrorReturn(errorValue)
                    .toMaybe()
            }
            .subscribe(stateSubject)
    }

    /**
     * defer makes each subscription read the current stateSubject, so it sees subjects replaced by
     * resetPipeline.
     */
    fun getState() = Single.defer { loadState() }

}
