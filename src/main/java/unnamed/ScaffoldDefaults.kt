package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.core.graphics.Insets

object ScaffoldDefaults {
    /**
     * Insets applied by default to the content of a scaffold.
     */
    val contentWindowInsets: WindowInsets
        @Composable get() = WindowInsets.systemBarsForVisualComponents
}
