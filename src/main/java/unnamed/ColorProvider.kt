package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Provides colors depending on a boolean state of the component.
 */
interface ColorProvider {
    /**
     * Each color is chosen from the component's enabled flag.
     */
    @Composable
    fun enabledColor(enabled: Boolean): ValueProvider2<Color>

    @Composable
    fun disabledColor(enabled: Boolean): ValueProvider2<Color>
}
