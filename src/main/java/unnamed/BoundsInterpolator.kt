package unnamed

internal object BoundsInterpolator {
    /**
     * Fraction 0 gives start and 1 gives stop; for example, a top going from 0 to 100 at 0.5 gives
     * 50.
     */
    fun interpolate(start: Bounds, stop: Bounds, fraction: Float): Bounds = Bounds(
        top = lerp(start.top, stop.top, fraction),
        bottom = lerp(start.bottom, stop.bottom, fraction)
    )
}
