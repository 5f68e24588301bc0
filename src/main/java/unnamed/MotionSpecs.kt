/*
 * Defines Dp tween specs and a suspend helper that moves an Animatable to a target Dp. The helper
 * picks its spec from the interaction being entered or, failing that, from the one being left, and
 * snaps when neither yields a spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.Interaction

/**
 * Lasts 120 ms and uses MotionEasing.standard, not the private standardEasing below.
 */
val shortSpec: TweenSpec<Dp> = TweenSpec(
        durationMillis = 120,
        easing = MotionEasing.standard
)

/**
 * Cubic bezier easing with control points (0.4, 0) and (0.6, 1).
 */
private val standardEasing: Easing = CubicBezierEasing(
        a = 0.4f,
        b = 0f,
        c = 0.6f,
        d = 1f
)

/**
 * Lasts 150 ms, which is 30 ms longer than easedSpec with the same easing.
 */
val mediumSpec: TweenSpec<Dp> = TweenSpec(
        durationMillis = 150,
        easing = standardEasing
)

val easedSpec: TweenSpec<Dp> = TweenSpec(
        durationMillis = 120,
        easing = standardEasing
)

/**
 * Animates to [target] with the spec matching the interaction change, or snaps to it when there is none.
 */
suspend fun Animatable<Dp, *>.animateFloat(target: Float, from: Interaction?,
                                           to: Interaction?) {
    // An entered interaction wins: if both from and to are non-null, only the enter animation for
    // to is resolved.
    val animationSpec: AnimationSpec<Dp>? = when {
        to != null -> InteractionMapper.resolveEnterAnimation(to)
        from != null -> InteractionMapper.resolveExitAnimation(from)
        else -> null
    }
    if (animationSpec != null) {
        animateTo(target.dp, animationSpec)
    } else {
        // Snaps instantly when both interactions are null or when the mapper returns no spec. The
        // Float target is converted with .dp in both branches.
        snapTo(target.dp)
    }
}
