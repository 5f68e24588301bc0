/*
 * Default colors and window insets for a center-aligned top app bar, built from token lookups and
 * the current app color scheme.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object TopAppBarDefaults {

    /**
     * Every default is resolved through `ColorSchemes.fromToken`. The default scrolled color is
     * computed from `containerColor`, whether passed in or defaulted, by applying tonal elevation
     * at the scroll elevation token. Overriding only `containerColor` therefore shifts the
     * scrolled color too. This works because Kotlin default arguments can refer to earlier
     * parameters.
     */
    @Composable
    fun centerAlignedTopAppBarColors(
        containerColor: Color = ColorSchemes.fromToken(SearchBarTokens.instance.containerColor()),
        scrolledContainerColor: Color =
            ColorSchemes.applyTonalElevation(
                AppTheme.instance.colorScheme(),
                containerColor,
                TopAppBarElevationTokens.instance.onScrollElevation()
            ),
        navigationIconColor: Color = ColorSchemes.fromToken(SearchBarTokens.instance.navigationIconColor()),
        actionIconColor: Color = ColorSchemes.fromToken(SearchBarTokens.instance.actionIconColor()),
        titleColor: Color = ColorSchemes.fromToken(SearchBarTokens.instance.titleColor()),
    ) = TopAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = scrolledContainerColor,
        navigationIconColor = navigationIconColor,
        actionIconColor = actionIconColor,
        titleColor = titleColor
    )

    /**
     * System bar insets limited to the horizontal and top sides.
     */
    val windowInsets: WindowInsets
        /**
         * Starts from the system bar insets and keeps only the horizontal and top sides, so the
         * bottom inset is never included.
         */
        @Composable get() = SystemBarsInsets.systemBarsForVisualComponents(WindowInsets.Companion).only(
            InsetsSides.plus(InsetsSides.companion.horizontal(), InsetsSides.companion.top())
        )
}
