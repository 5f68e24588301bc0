package unnamed

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.AnimationVector

class DurationBasedAnimationSpec<V : AnimationVector>(
    override val durationMillis: Int, // The duration of the animation
    override val delayMillis: Int, // The amount of time in milliseconds to delay the start of the animation by.
    private val easing: Easing // The [Easing] curve used for this animation.
) : AnimationSpec2<V> {

    /**
     * Built once and reused for every frame; both getters delegate to it.
     */
    private val vectorizedSpec: VectorizedDurationBasedAnimationSpec<V> =
        VectorizedDurationBasedAnimationSpec(
            TweenSpec(
                durationMillis,
                delayMillis,
                easing
            )
        )

    /**
     * Values and velocities come entirely from the tween built with this spec's duration, delay
     * and easing.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V = vectorizedSpec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V =
        vectorizedSpec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
}
