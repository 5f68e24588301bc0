package unnamed

import io.reactivex.rxjava3.core.Completable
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

public fun Completable.subscribeWithScheduler(scheduler: Scheduler): Disposable = this
  .subscribeOn(scheduler)
  .observeOn(scheduler)
  .subscribe({}, {})

/**
 * Shares the upstream as an observable and ignores all of its elements.
 */
public fun Completable.shareAndIgnoreElements(): Completable =
  toObservable<Unit>()
    .share()
    .ignoreElements()
