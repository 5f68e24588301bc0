package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec

/**
 * Creates a [RepeatableSpec] that plays [animation] repeatedly.
 *
 * @param animation The animation spec that will be run when the repeatable animation is running
 * @param repeatMode How the animation behaves upon repeating
 * @param initialStartOffset Offsets the start time of the corresponding animation
 */
public fun <T> repeatable(
    animation: DurationBasedAnimationSpec<T>,
    repeatMode: RepeatMode = RepeatMode.Restart,
    initialStartOffset: StartOffset = StartOffset(offsetMillis = 0)
): RepeatableSpec<T> {
    // With the default initialStartOffset of 0 ms, the first run starts with no extra offset.
    return RepeatableSpec(
        animation,
        repeatMode,
        initialStartOffset
    )
}

/**
 * Creates a [KeyframesSpec] from a [KeyframesSpec.KeyframesSpecConfig] configured by the [init] lambda.
 */
public inline fun <T> keyframes(init: KeyframesSpec.KeyframesSpecConfig<T>.() -> Unit):
    KeyframesSpec<T> = KeyframesSpec.KeyframesSpecConfig<T>().apply(init)
        .run { KeyframesSpec(this) }

/**
 * Creates a [TweenSpec] configured by the specified [durationMillis], [delayMillis], and [easing].
 *
 * @param durationMillis duration of the animation spec in milliseconds
 * @param delayMillis the amount of time in milliseconds that animation waits to start
 * @param easing the [Easing] used for the time interpolation.
 */
public fun <T> tween(
    durationMillis: Int = 300,
    delayMillis: Int = 0,
    easing: Easing = DefaultEasing,
): TweenSpec<T> = TweenSpec(
    durationMillis,
    delayMillis,
    easing
)

/**
 * Creates a [DelayedSpec].
 *
 * @param delayMillis the amount of time in milliseconds that animation waits to start
 */
public fun <T> snap(
    delayMillis: Int = 0
): DelayedSpec<T> = DelayedSpec(
    delayMillis
)

/**
 * Creates a [SpringSpec] configured by the specified [dampingRatio], [stiffness] and
 * [visibilityThreshold].
 *
 * @param dampingRatio damping ratio of a [spring]
 * @param stiffness spring stiffness constant of a [spring]
 * @param visibilityThreshold An optional value that defines a threshold where the spring
 * animation can be considered visually close enough to the target.
 */
public fun <T : Any> spring(
    dampingRatio: Float = 1f,
    stiffness: Float = 1500f,
    visibilityThreshold: T? = null
): SpringSpec<T> = SpringSpec(
    dampingRatio,
    stiffness,
    visibilityThreshold
)

/**
 * A null data gives null without calling the converter, so callers may pass optional values
 * directly.
 */
public fun <T, V : FloatVector2> BidirectionalConverter<T, V>.convertToVector(data: T?): V? {
    return invokeConverter(data)
}

/**
 * Inside this extension, convertToVector resolves to the converter's member property, not the
 * same-named extension above, so this does not recurse.
 */
private fun <T, V : FloatVector2> BidirectionalConverter<T, V>.invokeConverter(data: T?): V? {
    // The safe call means the converter function only ever receives non-null input.
    return data?.let { convertToVector.invoke(it) }
}
