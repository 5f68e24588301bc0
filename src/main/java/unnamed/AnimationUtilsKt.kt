/*
 * Extension helpers that wrap a dd3 in a typed conversion request and evaluate a float value from
 * a start value and velocity.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

/**
 * Passes both inputs as one-component vectors to valueAt and returns component v1 of the result.
 */
fun TypeConvertingRequest<Float>.animateFloat(
    initialValue: Float,
    initialVelocity: Float
): Float {
    return convert(VectorConverters.floatToVector(Float)).valueAt(
        AnimationVector(initialValue),
        AnimationVector(initialVelocity),
    ).v1
}

fun <T> dd3.toAnimatable(): TypeConvertingRequest<T> {
    return TypeConvertingRequestImpl(this)
}
