package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable

public fun Completable.subscribeWithScheduler(scheduler: Scheduler): Disposable = this
  .C(scheduler)
  .K(scheduler)
  .I({}, {})

/**
 * Shares the upstream as an observable and ignores all of its elements.
 */
public fun Completable.shareAndIgnoreElements(): Completable =
  P<Unit>()
    .D0()
    .g0()
