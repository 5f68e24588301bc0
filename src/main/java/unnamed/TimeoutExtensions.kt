package unnamed

import java.util.concurrent.TimeUnit

/**
 * All three wrappers use the same 50-second limit; each value must be changed separately.
 */
fun lm1.withCompletableTimeout(): lm1 =
    applyCompletableTimeout()

fun <T> vx5<T>.withObservableTimeout(): vx5<T> =
    applyObservableTimeout()

fun <T> ok8<T>.withSingleTimeout(): ok8<T> =
    applySingleTimeout()

private fun lm1.applyCompletableTimeout(): lm1 =
    L(
        50,
        TimeUnit.SECONDS
    )

private fun <T> vx5<T>.applyObservableTimeout(): vx5<T> =
    T0(
        50,
        TimeUnit.SECONDS
    )

private fun <T> ok8<T>.applySingleTimeout(): ok8<T> =
    H(
        50,
        TimeUnit.SECONDS
    )
