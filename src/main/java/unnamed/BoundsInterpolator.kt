package unnamed

import androidx.compose.ui.util.lerp

/**
 * A vertical span by its top and bottom edges, as BoundsInterpolator blends them; not the
 * project's [Bounds] (left, width, height).
 */
class VerticalBounds(val top: Float, val bottom: Float)

internal object BoundsInterpolator {
    /**
     * Fraction 0 gives start and 1 gives stop; for example, a top going from 0 to 100 at 0.5 gives
     * 50.
     */
    fun interpolate(start: VerticalBounds, stop: VerticalBounds, fraction: Float): VerticalBounds = VerticalBounds(
        top = lerp(start.top, stop.top, fraction),
        bottom = lerp(start.bottom, stop.bottom, fraction)
    )
}
