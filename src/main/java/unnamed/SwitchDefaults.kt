/*
 * Builds the SwitchColors for every switch state from sixteen named colors. Any argument the
 * caller passes goes into SwitchColors unchanged. Enabled defaults come straight from the
 * FabTokens colors, and the checked and disabled-checked borders default to Color2.Unspecified.
 * Each remaining disabled default takes its token color, replaces its alpha, and blends it over
 * AppTheme's surface color through ColorConverter.compositeOver. For example, the disabled checked
 * track uses alpha 0.12, the disabled icons use 0.38, and the disabled checked thumb uses 1.
 * Because the defaults read AppTheme.colorScheme, colors is composable and must be called from
 * composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** Contains default values used by Switch */
object SwitchDefaults {
    private val b = 16.dp

    /**
     * Creates the [SwitchColors] used by a switch in its different states.
     */
    @Composable
    fun colors(
        checkedThumbColor: Color2 = FabTokens.checkedThumbColor.toColor(),
        checkedTrackColor: Color2 = FabTokens.checkedTrackColor.toColor(),
        checkedBorderColor: Color2 = Color2.Unspecified,
        checkedIconColor: Color2 = FabTokens.checkedIconColor.toColor(),
        uncheckedThumbColor: Color2 = FabTokens.uncheckedThumbColor.toColor(),
        uncheckedTrackColor: Color2 = FabTokens.uncheckedTrackColor.toColor(),
        uncheckedBorderColor: Color2 = FabTokens.uncheckedBorderColor.toColor(),
        uncheckedIconColor: Color2 = FabTokens.uncheckedIconColor.toColor(),
        disabledCheckedThumbColor: Color2 = ColorConverter.compositeOver(
             FabTokens.disabledCheckedThumbColor.toColor().copy(alpha = 1f),
             AppTheme.colorScheme.surface
        ),
        disabledCheckedTrackColor: Color2 = ColorConverter.compositeOver(
             FabTokens.disabledCheckedTrackColor.toColor().copy(alpha = 0.12f),
             AppTheme.colorScheme.surface
        ),
        disabledCheckedBorderColor: Color2 = Color2.Unspecified,
        disabledCheckedIconColor: Color2 = ColorConverter.compositeOver(
             FabTokens.disabledCheckedIconColor.toColor().copy(alpha = 0.38f),
             AppTheme.colorScheme.surface
        ),
        disabledUncheckedThumbColor: Color2 = ColorConverter.compositeOver(
             FabTokens.disabledUncheckedThumbColor.toColor().copy(alpha = 0.38f),
             AppTheme.colorScheme.surface
        ),
        disabledUncheckedTrackColor: Color2 = ColorConverter.compositeOver(
             FabTokens.disabledUncheckedTrackColor.toColor().copy(alpha = 0.12f),
             AppTheme.colorScheme.surface
        ),
        disabledUncheckedBorderColor: Color2 = ColorConverter.compositeOver(
             FabTokens.disabledUncheckedBorderColor.toColor().copy(alpha = 0.12f),
             AppTheme.colorScheme.surface
        ),
        disabledUncheckedIconColor: Color2 = ColorConverter.compositeOver(
             FabTokens.disabledUncheckedIconColor.toColor().copy(alpha = 0.38f),
             AppTheme.colorScheme.surface
        ),
    ): SwitchColors =
        SwitchColors(
            checkedThumbColor = checkedThumbColor,
            checkedTrackColor = checkedTrackColor,
            checkedBorderColor = checkedBorderColor,
            checkedIconColor = checkedIconColor,
            uncheckedThumbColor = uncheckedThumbColor,
            uncheckedTrackColor = uncheckedTrackColor,
            uncheckedBorderColor = uncheckedBorderColor,
            uncheckedIconColor = uncheckedIconColor,
            disabledCheckedThumbColor = disabledCheckedThumbColor,
            disabledCheckedTrackColor = disabledCheckedTrackColor,
            disabledCheckedBorderColor = disabledCheckedBorderColor,
            disabledCheckedIconColor = disabledCheckedIconColor,
            disabledUncheckedThumbColor = disabledUncheckedThumbColor,
            disabledUncheckedTrackColor = disabledUncheckedTrackColor,
            disabledUncheckedBorderColor = disabledUncheckedBorderColor,
            disabledUncheckedIconColor = disabledUncheckedIconColor,
        )
}
