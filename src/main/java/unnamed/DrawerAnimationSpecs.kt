/*
 * Defines Dp tween specs and a suspend helper that moves an Animatable<Dp> to a target, choosing a
 * transition from the interactions involved. When neither interaction yields a spec, the value
 * snaps instead.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.Interaction

val quickFadeSpec = TweenSpec<Dp>(durationMillis = 120, easing = MotionEasing.getStandard())
val slowSpec = TweenSpec<Dp>(
    durationMillis = 150,
    easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)
)

val standardSpec = TweenSpec<Dp>(
    durationMillis = 120,
    easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)
)

suspend fun Animatable<Dp, *>.animateToValue(
    target: Float,
    from: Interaction?,
    to: Interaction?
) {
    // The incoming interaction wins: with both set, only primaryTransition(to) is used.
    val spec = when {
        to != null -> InteractionTransitionMapper.primaryTransition(to)
        from != null -> InteractionTransitionMapper.secondaryTransition(from)
        else -> null
    }
    // A null spec means the value jumps straight to the target.
    if (spec != null) {
        val targetDp = target.dp
        animateTo(targetDp, spec)
    } else {
        snapTo(target.dp)
    }
}
