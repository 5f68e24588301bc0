/*
 * Models a fling as a spline curve. Each call derives a log-scale value from the velocity and from
 * friction times deceleration, then exponentiates it with the scroll deceleration rate to get a
 * total distance and a duration in milliseconds. FlingInfo keeps those results with the velocity's
 * sign and samples position and velocity at a given time.
 */
package unnamed

import kotlin.math.exp
import kotlin.math.sign
import androidx.compose.ui.unit.Density

/**
 * Computes the distance and duration of a fling from its initial velocity, using the given
 * friction and the deceleration derived from the screen density.
 */
class FlingCalculator2(
    private val friction: Float,
    private val density: Density
) {

    /**
     * Computed once from the density at construction, so a later density change is not picked up.
     */
    private val deceleration: Float = computeDeceleration(density)

    private fun splineValue(velocity: Float): Double {
        return FlingSpline.flingDurationLog(velocity, friction * deceleration)
    }

    fun getDistance(velocity: Float): Float {
        val spline = splineValue(velocity)
        return (friction * deceleration * exp(ScrollPhysics.getDecelerationRate() / (ScrollPhysics.getDecelerationRate() - 1.0) * spline)).toFloat()
    }

    fun getDuration(velocity: Float): Long {
        val spline = splineValue(velocity)
        return (1000.0 * exp(spline / (ScrollPhysics.getDecelerationRate() - 1.0))).toLong()
    }

    /**
     * Repeats the getDistance and getDuration formulas so that one spline evaluation feeds both
     * values.
     */
    fun getFlingInfo(velocity: Float): FlingInfo {
        val spline = splineValue(velocity)
        val distance = (friction * deceleration * exp(ScrollPhysics.getDecelerationRate() / (ScrollPhysics.getDecelerationRate() - 1.0) * spline)).toFloat()
        val duration = (1000.0 * exp(spline / (ScrollPhysics.getDecelerationRate() - 1.0))).toLong()
        return FlingInfo(velocity, distance, duration)
    }

    private fun computeDeceleration(density: Density): Float {
        return ScrollPhysics.getDeceleration(0.84f, density.density)
    }

    data class FlingInfo(
        private val initialVelocity: Float,
        private val distance: Float,
        private val duration: Long
    ) {
        fun getPosition(time: Long): Float {
            // A zero duration counts as an already finished fling and avoids dividing by zero.
            val splineX = if (duration > 0) time.toFloat() / duration else 1.0f
            val position = FlingSpline.interpolateFling(splineX).distanceCoefficient
            return distance * sign(initialVelocity) * position
        }

        fun getVelocity(time: Long): Float {
            val splineX = if (duration > 0) time.toFloat() / duration else 1.0f
            val velocity = FlingSpline.interpolateFling(splineX).velocityCoefficient
            // Multiplying by 1000 turns a per-millisecond rate into one per second, because
            // duration is in milliseconds.
            return velocity * sign(initialVelocity) * distance / duration * 1000
        }
    }
}
