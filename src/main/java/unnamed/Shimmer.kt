package unnamed
import androidx.compose.ui.graphics.Color

/**
 * Factory on Highlight's companion that builds a Shimmer from a color, a float animation spec and
 * the progress at maximum alpha.
 */
fun Highlight.Companion.shimmer(
    highlightColor: Color,
    animationSpec: AnimationSpec<Float>,
    progressForMaxAlpha: Float
): Highlight = Shimmer(
    highlightColor = highlightColor,
    animationSpec = animationSpec,
    progressForMaxAlpha = progressForMaxAlpha
)
