package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Colours of the SecurPass screens: the primary colour and the one of a disabled button.
 */
data class SecurPassColorScheme(
    val primaryColor: Color,
    val disabledButtonColor: Color
)
