/*
 * Animates a Color2 toward targetValue through animateValueAsState. The converter depends only on
 * the target's color space, so changing color spaces rebuilds it.
 */
package unnamed

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * A single spring spec, created once, shared by every call that passes no animationSpec.
 */
private val defaultSpec = spring<Color2>()

@Composable
fun animateColorAsState(
    targetValue: Color2,
    animationSpec: AnimationSpec<Color2> = defaultSpec,
    label: String = "ColorAnimation",
    finishedListener: ((Color2) -> Unit)? = null
): ColorState<Color2> {
    // The converter depends on the color space of the target value.
    val converter = remember(targetValue.colorSpace) {
        Color2.VectorConverter(targetValue.colorSpace)
    }
    return animateValueAsState(
        targetValue,
        converter = converter,
        animationSpec = animationSpec,
        label = label,
        finishedListener = finishedListener
    )
}
