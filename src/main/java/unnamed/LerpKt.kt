/*
 * Linear interpolation for floats, and for ints rounded to the nearest value.
 */
package unnamed

import kotlin.math.roundToInt

fun lerp(start: Float, stop: Float, fraction: Float): Float =
        (1 - fraction) * start + fraction * stop

/**
 * Works in Double before rounding, e.g. lerpInt(0, 10, 0.25f) gives 2.5, which rounds to 3.
 */
fun lerpInt(start: Int, stop: Int, fraction: Float): Int =
        start + ((stop - start).toDouble() * fraction).roundToInt()
