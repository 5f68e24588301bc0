package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Default values for drawers.
 */
object DrawerDefaults {
    /**
     * Default elevation of the drawer sheet.
     */
    val drawerElevation: Dp = 16.dp

    /**
     * Default color of the scrim that obscures content when the drawer is open
     */
    val scrimColor: Color
        /**
         * A composable getter, so the scrim follows the current theme: onSurface at 32% alpha.
         */
        @Composable
        get() = ThemeTokens2.colors.onSurface.copy(alpha = 0.32f)
}
