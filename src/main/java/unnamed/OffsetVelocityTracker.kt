package unnamed
import androidx.compose.ui.geometry.Offset

/**
 * Tracks x and y as two independent series. currentOffset is never touched by updateAnimatables or
 * reset.
 */
class OffsetVelocityTracker {
    /**
     * Animatable object that keeps track of x value of offset.
     */
    private val xAnimatable = AnimatableOffset()

    /**
     * Animatable object that keeps track of y value of offset.
     */
    private val yAnimatable = AnimatableOffset()

    /**
     * Offset set by the owner of this tracker, initialized with [Offset.Unspecified].
     */
    var currentOffset = Offset.Unspecified

    /**
     * Update the velocity tracking subjects [xAnimatable] and [yAnimatable] with the
     * latest [offset] value recorded at [time].
     */
    fun updateAnimatables(time: Long, offset: Offset) {
        // Both axes must receive the same time so their velocities stay comparable.
        xAnimatable.updateValue(time, offset.x)
        yAnimatable.updateValue(time, offset.y)
    }

    /**
     * Clears both series, so velocity starts again from no samples.
     */
    fun reset() {
        xAnimatable.reset()
        yAnimatable.reset()
    }

    /**
     * Return the current velocity.
     */
    val velocity: Offset get() = Offset(xAnimatable.velocity(), yAnimatable.velocity())
}
