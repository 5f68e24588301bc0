package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Contains the default values used by checkboxes.
 */
object CheckboxDefaults {

    /**
     * Creates a [CheckboxColors] that represents the colors used by a checkbox in different
     * states.
     *
     * @param checkedColor the color that will be used for the border and box of the checkbox when
     * it's checked.
     * @param uncheckedColor the color that will be used for the border of the checkbox
     * when it's not checked.
     * @param checkmarkColor the color that will be used inside a checked checkbox.
     * @param disabledCheckedColor the color that will be used for a checkbox if it's disabled and
     * checked
     * @param disabledUncheckedColor the color that will be used for a checkbox if it's disabled and
     * unchecked.
     * @param disabledIndeterminateColor the color that will be used for a checkbox if it's disabled
     * and in an indeterminate state
     */
    @Composable
    fun colors(
        checkedColor: Color = AppTheme.colorScheme.resolveColor(ThemeTokens.primaryColor),
        uncheckedColor: Color = AppTheme.colorScheme.resolveColor(ThemeTokens.onSurfaceVariantColor),
        checkmarkColor: Color = AppTheme.colorScheme.resolveColor(ThemeTokens.onPrimaryColor),
        disabledCheckedColor: Color = AppTheme.colorScheme.resolveColor(ThemeTokens.onSurfaceColor)
            .copy(alpha = 0.38f),
        disabledUncheckedColor: Color =
            AppTheme.colorScheme.resolveColor(ThemeTokens.onSurfaceStrongColor)
                .copy(alpha = 0.38f),
        disabledIndeterminateColor: Color = disabledCheckedColor,
    ): CheckboxColors =
        CheckboxColors(
            checkedCheckmarkColor = checkmarkColor,
            uncheckedCheckmarkColor = checkmarkColor.copy(alpha = 0f),
            checkedBoxColor = checkedColor,
            uncheckedBoxColor = checkedColor.copy(alpha = 0f),
            disabledCheckedBoxColor = disabledCheckedColor,
            disabledUncheckedBoxColor = disabledUncheckedColor.copy(alpha = 0f),
            disabledIndeterminateBoxColor = disabledIndeterminateColor,
            borderColor = checkedColor,
            disabledBorderColor = disabledCheckedColor,
            disabledUncheckedBorderColor = disabledUncheckedColor,
            disabledIndeterminateBorderColor = disabledIndeterminateColor,
        )
}
