/*
 * Converts animation play time between units and windows, and builds spring specs for vector
 * animations. Play time in milliseconds becomes nanoseconds for the velocity lookup, or is shifted
 * by the spec's delay and clamped to its duration. Spring specs hand out either one spring per
 * vector component or one shared spring for every index.
 */
package unnamed

internal fun <V : FloatVector2> VectorAnimation<V>.keyframesFromTimeline(playTimeMillis: Long, start: V, end: V, startVelocity: V): V =
    getVelocityFromNanos(playTimeMillis * 1_000_000L, start, end, startVelocity)

internal fun AnimationSpec2<*>.clampPlayTime(playTime: Long): Long {
    return clampToDuration(playTime)
}

private fun AnimationSpec2<*>.clampToDuration(playTime: Long): Long {
    // Delay is subtracted, then the result is clamped to [0, duration]: with delay 100 and
    // duration 300, play time 50 gives 0, 250 gives 150 and 500 gives 300.
    return (playTime - delay()).coerceIn(
        0L,
        duration()
    )
}

internal fun <V : FloatVector2> createSpringSpec(
    visibilityThreshold: V?,
    dampingRatio: Float,
    stiffness: Float
): SpringSpecVector {
    return createSpringSpecs(visibilityThreshold, dampingRatio, stiffness)
}

private fun <V : FloatVector2> createSpringSpecs(
    visibilityThreshold: V?,
    dampingRatio: Float,
    stiffness: Float
): SpringSpecVector {
    // With a threshold there is one spring per component; without one, the same spring is returned
    // for any index.
    return if (visibilityThreshold != null) {
        object : SpringSpecVector {

            // One spring per vector component, each with its own threshold
            private val specs = List(visibilityThreshold.size()) { index ->
                FloatSpring(dampingRatio, stiffness, visibilityThreshold[index])
            }

            override fun get(index: Int): FloatSpring {
                return specs[index]
            }
        }
    } else {
        object : SpringSpecVector {
            private val spec = FloatSpring(
                dampingRatio,
                stiffness
            )

            override fun get(index: Int): FloatSpring {
                return spec
            }
        }
    }
}
