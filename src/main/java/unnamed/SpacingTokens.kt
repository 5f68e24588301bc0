/*
 * Shared dp constants for heights, paddings, maximum bounds, border width and gaps, with minHeight
 * and buttonHeight both 48 dp.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

object SpacingTokens {
    val minHeight = 48.dp
    val horizontalPadding = 16.dp
    val sidePadding = 24.dp
    val buttonHeight = 48.dp
    val maxWidth = 80.dp
    val maxHeight = 100.dp
    val borderWidth = 1.dp
    val smallGap = 4.dp
    val iconSpacing = 8.dp
    val textSpacing = 8.dp
}
