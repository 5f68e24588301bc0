/*
 * Passes lerp of start, stop and fraction through BaselineShift.c.
 */
package unnamed

fun lerpMultiplier(start: Float, stop: Float, fraction: Float): Float =
    BaselineShift.c(lerp(start, stop, fraction))
