package unnamed

/**
 * Animation whose values are computed from a play time in nanoseconds.
 *
 * @param T the type being animated
 * @param V the [FloatVector2] representation for the type
 */
interface Animation2<T, V : FloatVector2> {
    /** Duration of the animation in nanoseconds */
    val durationNanos: Long

    /** Converts two-way between values of type [T] and [V]. */
    val converter: BidirectionalConverter<T, V>

    /**
     * Calculate value from a given playtime in nano-seconds.
     *
     * @param playTimeNanos playtime of the animation in nanoseconds
     * @return value of the animation at the animation playtime
     */
    fun getValueFromNanos(playTimeNanos: Long): T

    /**
     * Calculate velocity from a given playtime in nano-seconds.
     *
     * @param playTimeNanos playtime of the animation in nanoseconds
     * @return velocity of the animation value at the animation playtime
     */
    fun getVelocityFromNanos(playTimeNanos: Long): V

    /**
     * Whether the animation is finished at the given playtime; by default once the
     * playtime reaches [durationNanos].
     *
     * @param playTimeNanos playtime of the animation in nanoseconds
     * @return `true` if the animation should be stopped at given playtime `false` otherwise
     */
    fun isFinishedAt(playTimeNanos: Long): Boolean = playTimeNanos >= durationNanos

    /** Whether the animation repeats infinitely. */
    val isInfinite: Boolean

    /** End value of the animation  */
    val targetValue: T
}
