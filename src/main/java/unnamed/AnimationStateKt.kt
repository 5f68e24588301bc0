/*
 * Compose animation helpers that build an AnimationState from value-typed inputs and read an
 * animation's duration in whole milliseconds, with any sub-millisecond part dropped.
 */
package unnamed

import androidx.compose.animation.core.AnimationState

/**
 * The initial velocity is given in value units and converted to vector form through the
 * converter's forward function before the state is built.
 */
fun <T, V : FloatVector2> createAnimationState(
    animationSpec: AnimationSpec<T>,
    typeConverter: BidirectionalConverter<T, V>,
    initialValue: T,
    targetValue: T,
    initialVelocity: T

) = AnimationState(
    animationSpec, typeConverter, initialValue, targetValue,
    typeConverter.forward(initialVelocity)
)

/**
 * Returns the duration in milliseconds for this [Animation2]
 */
val Animation2<*, *>.durationMillis: Long get() = durationNanos / 1_000_000
