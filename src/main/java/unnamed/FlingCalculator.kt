/*
 * Adapts FlingCalculator2, built from scrollFriction and the density, to DecayAnimation. It
 * multiplies its millisecond durations by 1_000_000 to give nanoseconds, and divides nanosecond
 * play times down to milliseconds before asking it for a velocity or distance.
 */
package unnamed

import kotlin.math.sign
import androidx.compose.ui.unit.Density

internal class FlingCalculator(density: Density) : DecayAnimation {
    private val calculator = FlingCalculator2(scrollFriction, density)

    override val absVelocityThreshold: Float
        get() = 0f

    /**
     * The calculator's distance is multiplied by the velocity's sign to point it the right way, so
     * a velocity of -2000 puts the target below initialValue.
     */
    private fun flingDistance(startVelocity: Float) =
        calculator.getDistance(startVelocity) * sign(startVelocity)

    override fun getDurationNanos(initialValue: Float, initialVelocity: Float): Long =
        calculator.getDuration(initialVelocity) * 1_000_000L

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        initialVelocity: Float
    ): Float = calculator.getFlingInfo(initialVelocity).velocityByNanos(playTimeNanos / 1_000_000L)

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        initialVelocity: Float
    ): Float = initialValue +
        calculator.getFlingInfo(initialVelocity).distanceByNanos(playTimeNanos / 1_000_000L)

    override fun getTargetValue(initialValue: Float, initialVelocity: Float) =
        initialValue + flingDistance(initialVelocity)
}
