package unnamed

/**
 * Control points are x1, y1, x2, y2 of a cubic Bezier curve.
 */
private val STANDARD: Interpolator = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)
private val DECELERATE: Interpolator = CubicBezierEasing(0f, 0f, 0.2f, 1f)
private val ACCELERATE: Interpolator = CubicBezierEasing(0.4f, 0f, 1f, 1f)
private val LINEAR: Interpolator = Interpolator { fraction -> fraction }

val standard get() = STANDARD

val accelerate get() = ACCELERATE

val linear get() = LINEAR
