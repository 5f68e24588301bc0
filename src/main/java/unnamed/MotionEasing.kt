/*
 * Cubic Bézier and identity easing curves for Compose animations, each shared as one instance
 * through a read-only getter.
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

private val STANDARD: Easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)
private val DECELERATE: Easing = CubicBezierEasing(0f, 0f, 0.2f, 1f)
private val ACCELERATE: Easing = CubicBezierEasing(0.4f, 0f, 1f, 1f)
/**
 * Returns the fraction unchanged.
 */
private val LINEAR: Easing = Easing { fraction -> fraction }

val standard get() = STANDARD

val accelerate get() = ACCELERATE

val linear get() = LINEAR
