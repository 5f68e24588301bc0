package unnamed

import java.util.concurrent.TimeUnit

/**
 * Both helpers pass a fixed 1000 ms and the given scheduler; change them together.
 */
fun lm1.delayObservable(scheduler: Scheduler2) =
    this.o(1000L, TimeUnit.MILLISECONDS, scheduler)

fun <T> ok8<T>.delaySingle(scheduler: Scheduler2) =
    this.g(1000L, TimeUnit.MILLISECONDS, scheduler)
