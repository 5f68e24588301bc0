package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/**
 * A layout composable with no content nor children which uses its given [modifier] to occupy
 * space in order to achieve the effect of layout.
 */
@Composable
@NonRestartableComposable
fun Spacer(
    modifier: Modifier
) {
    // There is no content, so the size comes only from the modifier's constraints through
    // SpacerMeasurePolicy.
    Layout(content = {}, modifier = modifier, measurePolicy = SpacerMeasurePolicy)
}
