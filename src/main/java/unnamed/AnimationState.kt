package unnamed

import androidx.compose.runtime.y

/**
 * Holds the value, velocity, frame times and running flag of an animation.
 */
class AnimationState<T, V : FloatVector2>(
    typeConverter: BidirectionalConverter<T, V>,
    initialValue: T,
    initialVelocityVector: V? = null,
    lastFrameTimeNanos: Long = Long.MIN_VALUE,
    finishedTimeNanos: Long = Long.MIN_VALUE,
    isRunning: Boolean = false
) : ValueProvider2<T> {
    /**
     * [value] holds the latest animated value
     */
    private val valueState: MutableValueState<T> = y.f(initialValue)
    /**
     * Stored in valueState; every read and write goes through that holder.
     */
    override var value: T
        set(v) {
            valueState.value = v
        }
        get() {
            return valueState.value
        }

    /**
     * Converts between T and vector V; used for velocity and the zero vector.
     */
    val typeConverter: BidirectionalConverter<T, V>

    /**
     * [velocity] holds the latest animated velocity.
     */
    val velocity: T
        get() = typeConverter.backward(velocityVector)

    /**
     * [velocityVector] holds the latest animated velocity vector.
     */
    var velocityVector: V
        /**
         * Only code in this module can replace the velocity vector.
         */
        internal set

    /**
     * [lastFrameTimeNanos] holds last frame time
     */
    var lastFrameTimeNanos: Long

    /**
     * [finishedTimeNanos] holds the time when the current animation finishes.
     */
    var finishedTimeNanos: Long

    /**
     * [running] is a boolean that indicates whether the animation is currently running.
     */
    var running: Boolean

    init {
        this.typeConverter = typeConverter
        // A supplied velocity vector passes through copyOf; without one, velocity starts at the
        // converter's zero vector for initialValue.
        this.velocityVector = initialVelocityVector?.let { copyOf(it) }
            ?: typeConverter.createZeroVector(
                initialValue
            )
        this.lastFrameTimeNanos = lastFrameTimeNanos
        this.finishedTimeNanos = finishedTimeNanos
        this.running = isRunning
    }

    /**
     * Velocity is reported as T through the converter, not as the raw vector.
     */
    override fun toString(): String {
        return "AnimationState(value=" + value +
                ", velocity=" + velocity +
                ", isRunning=" + running +
                ", lastFrameTimeNanos=" + lastFrameTimeNanos +
                ", finishedTimeNanos=" + finishedTimeNanos +
                ")"
    }
}
