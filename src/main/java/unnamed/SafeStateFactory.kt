/*
 * Builds a new ThrottledCache on each call, passing scheduler, provider, error mapper, message and
 * TTL through unchanged; the caches it returns share nothing.
 */
package unnamed

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class SafeStateFactory {
    fun <T : Any> createSafeState(
        scheduler: Scheduler,
        stateProvider: Single<T>,
        errorValue: (Throwable) -> T,
        errorMessage: String,
        cacheTtl: Long
    ): ThrottledCache<T> = ThrottledCache(
        scheduler,
        stateProvider,
        errorValue,
        errorMessage,
        cacheTtl,
    )
}
