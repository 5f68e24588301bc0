package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Colours of the stepper, read from the colour scheme of the theme. */
object ColorHelpers {
    /** Steps and track still to do. */
    fun toBeDoneColor(colors: ColorScheme): Color = colors.outlineVariant

    /** The stepper's label. */
    fun textColor(colors: ColorScheme): Color = colors.onSurfaceVariant
}
