/*
 * Outline styling constants: the OutlineVariant color role with 1 dp width.
 */
package unnamed

import androidx.compose.ui.unit.dp

object OutlineTokens {
    val outlineColor = ColorRole.OutlineVariant
    val outlineWidth = 1.0.dp
}
