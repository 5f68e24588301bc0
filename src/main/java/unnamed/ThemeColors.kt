/*
 * Declares composable lookups for content color and ripple alpha, with defaults that choose alpha
 * and contrast from theme and content luminance.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.material.ripple.RippleAlpha

interface ThemeColors {

    @Composable
    fun getContentColor(): Long


    @Composable
    fun getColors(): RippleAlpha

    companion object ThemeColorDefaults {

        /**
         * In a light theme, luminance above 0.5 selects light-content alpha; a dark theme always
         * gets darkThemeAlpha.
         */
        fun colorsFor(contentColor: Long, lightTheme: Boolean): RippleAlpha = if (lightTheme) {
            if (contentColor.luminance() > 0.5) lightThemeLightContentAlpha() else lightThemeDarkContentAlpha()
        } else {
            darkThemeAlpha()
        }

        /**
         * Only a dark theme changes the color: luminance 0.3 gives white, while 0.7 keeps the
         * content color.
         */
        fun contrastColor(contentColor: Long, lightTheme: Boolean): Long {
            val lum = contentColor.luminance()
            return if (lightTheme) contentColor
            else if (lum < 0.5) Color2.whiteColor
            else contentColor
        }
    }
}
