/*
 * Supplies a remembered ripple indication and fade timings for each interaction type; bounded and
 * unbounded ripples share a 15 ms default but differ for focus and marker interactions.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.graphics.Color

/**
 * Fallback 15 ms linear tween, used for presses and for any interaction not matched below.
 */
private val defaultTween: TweenSpec<Float> =
    TweenSpec(
        durationMillis = 15,
        easing = LinearEasing,
    )

private fun selectBoundedTween(
    interaction: Interaction,
): AnimationSpec<Float> =
    when {
        interaction is PressInteraction -> defaultTween
        // Bounded ripples give focus and marker interactions 45 ms, three times the press timing.
        interaction is FocusInteraction -> TweenSpec(
            durationMillis = 45,
            easing = LinearEasing,
        )

        interaction is PlaceholderMarker -> TweenSpec(
            durationMillis = 45,
            easing = LinearEasing,
        )

        else -> defaultTween
    }

private fun selectUnboundedTween(
    interaction: Interaction,
): AnimationSpec<Float> =
    when {
        interaction is PressInteraction -> defaultTween
        interaction is FocusInteraction -> defaultTween
        // Unbounded ripples slow down only for the marker case, to 150 ms; focus keeps the 15 ms
        // default.
        interaction is PlaceholderMarker -> TweenSpec(durationMillis = 150, easing = LinearEasing)
        else -> defaultTween
    }

@Composable
fun rememberRipple(
    bounded: Boolean = true,
    radius: Dp = Dp.unspecified,
    color: Color = Color.Transparent,
): RippleEffect {
    val rippleColor = rememberUpdatedState(color)
    // Only bounded and radius are keys here, so a new color reaches the existing indication
    // through the updated state without rebuilding it.
    return remember(bounded, radius) {
        RippleIndication(bounded, radius, rippleColor)
    }
}

fun boundedTween(
    interaction: Interaction,
): AnimationSpec<Float> =
    selectBoundedTween(interaction)

fun unboundedTween(
    interaction: Interaction,
): AnimationSpec<Float> =
    selectUnboundedTween(interaction)
