package unnamed

/**
 * Plays [animation] over and over without end. At the end of each cycle it either restarts or
 * runs backwards, depending on [repeatMode]. The whole animation is shifted by the start offset.
 */
class RepeatableSpec2<V : FloatVector2>(
    private val animation: DurationBasedAnimationSpec<V>,
    private val repeatMode: RepeatMode,
    initialStartOffset: StartOffset
) : AnimationSpec<V> {

    /**
     * One cycle covers delay plus duration, e.g. 100 ms delay + 300 ms = 400,000,000 ns.
     */
    private val durationNanos: Long = (animation.delayMillis + animation.durationMillis) * 1_000_000L
    private val initialOffsetNanos: Long = initialStartOffset.offsetMillis * 1_000_000L

    private fun repetitionPlayTimeNanos(playTimeNanos: Long): Long {
        // Before the shifted start is reached, time stays at the start of the first cycle.
        if (playTimeNanos + initialOffsetNanos <= 0L) {
            return 0L
        }
        val postOffsetPlayTimeNanos = playTimeNanos + initialOffsetNanos
        // E.g. with 400 ms cycles, 900 ms gives 2 full repeats and 100 ms into the third.
        val repeatsCount = postOffsetPlayTimeNanos / durationNanos
        // In Reverse, 500 ms with 400 ms cycles is repeat 1 (odd), so 800 - 500 = 300 ms.
        return if (repeatMode == RepeatMode.Restart || repeatsCount % 2 == 0L) {
            postOffsetPlayTimeNanos - repeatsCount * durationNanos
        } else {
            // Odd cycles run backwards when reversing
            (repeatsCount + 1) * durationNanos - postOffsetPlayTimeNanos
        }
    }

    // Once past the first cycle, the start state is taken from the end of the first cycle
    private fun repetitionStartVelocity(playTimeNanos: Long, start: V, startVelocity: V, end: V): V =
        if (playTimeNanos + initialOffsetNanos > durationNanos) {
            // Subtracting the offset cancels the one repetitionPlayTimeNanos adds back.
            animation.getVelocityFromNanos(durationNanos - initialOffsetNanos, start, end, startVelocity)
        } else {
            startVelocity
        }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        return animation.getValueFromNanos(
            repetitionPlayTimeNanos(playTimeNanos),
            initialValue,
            targetValue,
            repetitionStartVelocity(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        return animation.getVelocityFromNanos(
            repetitionPlayTimeNanos(playTimeNanos),
            initialValue,
            targetValue,
            repetitionStartVelocity(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    override val isInfinite: Boolean
        get() = true

    /**
     * Repeats without end, so the reported duration is Long.MAX_VALUE.
     */
    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long = Long.MAX_VALUE
}
