package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ModalBottomSheetDefaults {
    val SheetPadding: Dp = 16.dp

    /** The scrim color for the background of the bottom sheet */
    val scrimColor: Color
        /**
         * Derived from the theme's onSurface at 32% alpha, so it can only be read inside
         * composition.
         */
        @Composable
        get() = ThemeTokens2.colors.onSurface
            .copy(alpha = 0.32f)
}
