package unnamed
import androidx.compose.ui.unit.Dp

/**
 * Button tokens are the design tokens related to the buttons
 */
object ButtonTokens {
    /**
     * Color role of the container
     */
    internal val primaryColor = ColorRole.Primary

    /**
     * Size of the Leading icon if there is
     */
    internal val leadingIconSize = SpacingTokens.space0

    /**
     * Button height
     */
    internal val containerHeight = Dp(40f)

    /**
     * Border radius
     */
    internal val shape = CornerStyle.CornerFull

    /**
     * Color role of the outline and text color of the button
     */
    internal val onSurfaceColor = ColorRole.OnSurface

    /**
     * Border width
     */
    internal val borderWidth = SpacingTokens.space0

    /**
     * Border color of the outlined button
     * @see onSurfaceColor
     */
    internal val outlineColor = onSurfaceColor

    /**
     * Outline width
     */
    internal val outlineWidth = SpacingTokens.space0

    /**
     * Color role of the onContainer and text color of the button
     */
    internal val onPrimaryColor = ColorRole.OnPrimary

    /**
     * Padding size
     */
    internal val paddingSize = SpacingTokens.space1

    /**
     *  Color role of the text
     *  @see onPrimaryColor
     */
    internal val textColor = onPrimaryColor

    /**
     * Color role of the content
     * @see textColor
     */
    internal val contentColor = textColor

    /**
     * Typography token of the text
     */
    internal val typography = TypographyToken.LabelLarge

    /**
     * Text size
     */
    internal val textSize = SpacingTokens.space0

    /**
     * Color role when the button is in pressed
     * @see contentColor
     */
    internal val pressedColor = contentColor

    /**
     * Color role when the button is focused
     * @see outlineColor
     */
    internal val focusedColor = outlineColor

    /**
     * Color role when the button is hovered
     * @see pressedColor
     */
    internal val hoveredColor = pressedColor

    /**
     * Color role when the button is dragged
     * @see hoveredColor
     */
    internal val draggedColor = hoveredColor

    /**
     * Color role when the button is selected
     * @see draggedColor
     */
    internal val selectedColor = draggedColor

    /**
     * Color role when the button is disabled
     * @see selectedColor
     */
    internal val disabledColor = selectedColor

    /**
     * Space between the trailing icon if there is and the text
     */
    internal val iconSpacing = Dp(18f)
}
