/*
 * Shift a Completable's completion or a Single's success by one second on the given scheduler;
 * errors are not delayed.
 */
package unnamed

import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

fun Completable.delayObservable(scheduler: Scheduler) =
    this.delay(1000L, TimeUnit.MILLISECONDS, scheduler)

fun <T : Any> Single<T>.delaySingle(scheduler: Scheduler) =
    this.delay(1000L, TimeUnit.MILLISECONDS, scheduler)
