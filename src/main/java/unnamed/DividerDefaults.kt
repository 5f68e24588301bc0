/*
 * Supplies divider defaults: a color resolved in composition from the outline token, and the
 * outline width as thickness.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object DividerDefaults {
    val color: Color
        @Composable
        get() = resolveColor(OutlineTokens.outlineColor)

    val thickness: Float = OutlineTokens.outlineWidth
}
