/*
 * Remembers a single c instance built from the layout info, both animation specs and snapIndex, so
 * it survives recomposition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dev.chrisbanes.snapper.c
import dev.chrisbanes.snapper.d

/**
 * All four parameters are remember keys, so a change in any of them, including a new snapIndex
 * lambda instance, builds a fresh c.
 */
@Composable
internal fun rememberSnapperFlingBehavior(
    layoutInfo: d,
    decayAnimationSpec: TypeConvertingRequest<Float> = rememberSplineBasedDecay<Float>(),
    springAnimationSpec: AnimationSpec<Float> = SnapperDefaults.flingSpec,
    snapIndex: (d, startIndex: Int, targetIndex: Int) -> Int,
): c = remember(
    layoutInfo,
    decayAnimationSpec,
    springAnimationSpec,
    snapIndex,
) {
    c(
        layoutInfo,
        decayAnimationSpec,
        springAnimationSpec,
        snapIndex,
    )
}
