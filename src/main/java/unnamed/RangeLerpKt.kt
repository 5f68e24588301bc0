/*
 * Builds a new ua9 by interpolating the b() and c() values with one fraction.
 */
package unnamed

fun lerpRange(
    start: ua9,
    stop: ua9,
    fraction: Float
) = ua9(TextStyleUtils.lerpTextUnit(start.b(), stop.b(),fraction),TextStyleUtils.lerpTextUnit(start.c(), stop.c(), fraction))
