package unnamed

public fun lm1.subscribeWithScheduler(scheduler: zy7): an2 = this
  .C(scheduler)
  .K(scheduler)
  .I({}, {})

/**
 * Shares the upstream as an observable and ignores all of its elements.
 */
public fun lm1.shareAndIgnoreElements(): lm1 =
  P<Unit>()
    .D0()
    .g0()
