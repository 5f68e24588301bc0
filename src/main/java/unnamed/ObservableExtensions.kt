package unnamed

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable

fun <T : Any> Maybe<T>.mapError(transform: (Throwable) -> Throwable): Maybe<T> =
    onErrorResumeNext {
        Maybe.error(transform.invoke(it))
    }

/**
 * The same scheduler goes to both observeOn and subscribeOn, and all three lambdas given to subscribe are empty.
 */
fun Maybe<*>.subscribeIgnoringErrors(scheduler: Scheduler): Disposable =
    this.observeOn(scheduler)
        .subscribeOn(scheduler)
        .subscribe({}, {}, {})
