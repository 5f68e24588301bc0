package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable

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
