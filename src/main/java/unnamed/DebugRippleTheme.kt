/*
 * Supplies the ripple color and alpha from the shared defaults, both computed for black with the
 * flag set to true.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object DebugRippleTheme : ThemeColors {

    @Composable
    override fun defaultColor(): Color2 {
        return ThemeColors.DEFAULTS.getColors(Color2.black, true)
    }

    @Composable
    override fun rippleAlpha(): RippleAlphaSet = ThemeColors.DEFAULTS.getContentColor(Color2.black, true)
}
