package unnamed

import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * Both helpers pass a fixed 1000 ms and the given scheduler; change them together.
 */
fun Completable.delayObservable(scheduler: Scheduler2) =
    this.delay(1000L, TimeUnit.MILLISECONDS, scheduler)

fun <T> Single<T>.delaySingle(scheduler: Scheduler2) =
    this.delay(1000L, TimeUnit.MILLISECONDS, scheduler)
