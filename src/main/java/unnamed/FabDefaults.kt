/*
 * Default icon size, container size, shape and color roles for the Fab: a 24 dp icon in a 40 dp
 * container with full corner rounding.
 */
package unnamed

import androidx.compose.ui.unit.Dp

object FabDefaults {
  val iconSize = Dp(24f)
  /**
   * Each state's icon color resolves to Primary through this chain.
   */
  private val pressedIconColor = ColorRole.Primary
  private val focusedIconColor = pressedIconColor
  private val hoveredIconColor = focusedIconColor
  private val disabledIconColor = hoveredIconColor
  val shape = CornerStyle.CornerFull
  /**
   * Label colors for every state resolve to OnSurfaceVariant.
   */
  private val pressedLabelColor = ColorRole.OnSurfaceVariant
  private val focusedLabelColor = pressedLabelColor
  private val disabledLabelColor = focusedLabelColor
  private val hoveredLabelColor = disabledLabelColor
  private val textColor = ColorRole.OnSurface
  val containerSize = Dp(40f)
}
