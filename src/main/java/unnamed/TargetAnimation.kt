/*
 * Animation whose target value, duration and end velocity are computed once, at construction, from
 * a vectorized spec, an initial value and an initial velocity. Value and velocity queries ask the
 * spec for the given play time until isFinishedAt reports that time as finished. After that, they
 * return the precomputed target and the clamped end velocity.
 */
package unnamed
import androidx.compose.animation.core.AnimationVector

class TargetAnimation<T, V : AnimationVector>(
    private val animationSpec: VectorizedAnimationSpec<V>,
    override val converter: BidirectionalConverter<T, V>,
    private val initialValue: T,
    initialVelocityVector: V
) : Animation<T, V> {

    private val initialValueVector: V = converter.convertToVector(initialValue)
    /**
     * The vector is copied so that later changes to the caller's vector cannot alter this
     * animation's results.
     */
    private val initialVelocityVector: V = initialVelocityVector.copy()

    override val targetValue: T =
        converter.convertFromVector(
            animationSpec.getTarget(initialValueVector, initialVelocityVector)
        )

    override val durationNanos: Long =
        animationSpec.getDurationNanos(initialValueVector, initialVelocityVector)

    /**
     * This is the velocity at the end of the duration. It is copied before clamping so the vector
     * returned by the spec is not modified. Each component is then limited to plus or minus
     * absVelocityThreshold; for example, with a threshold of 0.5, a component of 0.8 becomes 0.5.
     */
    private val lastValueVector: V =
        animationSpec.getVelocity(
            playTimeNanos = durationNanos,
            initialValue = initialValueVector,
            initialVelocity = initialVelocityVector
        ).copy().apply {
            // clamp every component to the spec's velocity threshold
            for (i in 0 until size) {
                this[i] = this[i].coerceIn(
                    -animationSpec.absVelocityThreshold,
                    animationSpec.absVelocityThreshold
                )
            }
        }

    private var finished: Boolean = false

    /**
     * Convenience constructor that vectorizes a typed AnimationSpec with the converter before
     * delegating to the primary constructor.
     */
    constructor(
        animationSpec: AnimationSpec<T>,
        typeConverter: BidirectionalConverter<T, V>,
        initialValue: T,
        initialVelocityVector: V
    ) : this(animationSpec.vectorize(typeConverter),
        typeConverter,
        initialValue,
        initialVelocityVector)

    override fun isFinished(): Boolean = finished

    override fun getVelocityVector(playTimeNanos: Long): V =
        if (!isFinishedAt(playTimeNanos)) {
            animationSpec.getVelocity(
                playTimeNanos = playTimeNanos,
                initialValue = initialValueVector,
                initialVelocity = initialVelocityVector
            )
        } else {
            lastValueVector
        }

    override fun getValueFromNanos(playTimeNanos: Long): T =
        if (!isFinishedAt(playTimeNanos)) {
            converter.convertFromVector(
                animationSpec.getValue(
                    playTimeNanos = playTimeNanos,
                    initialValue = initialValueVector,
                    initialVelocity = initialVelocityVector
                )
            )
        } else {
            targetValue
        }
}
