package unnamed

fun TypeConvertingRequest<Float>.animateFloat(
    initialValue: Float,
    initialVelocity: Float
): Float {
    // Wraps both floats as animation vectors and returns the v1 component of the result.
    return convert(VectorConverters.floatToVector(Float)).valueAt(
        AnimationVectors.toAnimationVector(initialValue),
        AnimationVectors.toAnimationVector(initialVelocity),
    ).v1
}

fun <T> dd3.toAnimatable(): TypeConvertingRequest<T> {
    return TypeConvertingRequestImpl(this)
}
