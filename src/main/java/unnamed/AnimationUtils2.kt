/*
 * Builds a Float Animatable whose visibility threshold defaults to 0.01.
 */
package unnamed

import androidx.compose.animation.core.VectorConverter

fun createFloatAnimatable(
    initialValue: Float,
    visibilityThreshold: Float = 0.01f
) = androidx.compose.animation.core.Animatable(initialValue, Float.VectorConverter, visibilityThreshold)
