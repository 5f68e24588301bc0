package unnamed

fun <T> ga5<T>.mapError(transform: (Throwable) -> Throwable): ga5<T> =
    t {
        ga5.h(transform.invoke(it))
    }

/**
 * The same scheduler goes to both q and y, and all three lambdas given to w are empty.
 */
fun ga5<*>.subscribeIgnoringErrors(scheduler: zy7): an2 =
    this.q(scheduler)
        .y(scheduler)
        .w({}, {}, {})
