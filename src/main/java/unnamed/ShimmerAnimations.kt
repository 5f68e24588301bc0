/*
 * Holds two lazily created, infinitely repeating float animation specs: a public one that restarts
 * each cycle and a private one that reverses direction.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

object ShimmerAnimations {
    /**
     * Each iteration replays the 200 ms delay before the 1700 ms tween, so one cycle spans 1900
     * ms.
     */
    val restartSpec: InfiniteRepeatableSpec<Float> by lazy {
        infiniteRepeatable(
            repeatMode = RepeatMode.Restart,
            animation = tween(durationMillis = 1700, delayMillis = 200)
        )
    }

    /**
     * Each cycle waits 200 ms, then animates for 600 ms, alternating between forward and backward.
     */
    private val reverseSpec: InfiniteRepeatableSpec<Float> by lazy {
        infiniteRepeatable(
            repeatMode = RepeatMode.Reverse,
            animation = tween(durationMillis = 600, delayMillis = 200)
        )
    }
}
