/*
 * Supplies Material 3 button defaults: color sets, elevation sets, shapes, an outlined border,
 * paddings and minimum sizes. Colors and shapes are looked up from token objects through
 * ColorResolver and ShapeResolver. These lookups run inside @Composable functions and inside
 * getters that have no backing field, so each call or read resolves them again. Fixed dimensions
 * are private values built once, in declaration order, when the object initializes, and are
 * reached through plain public getters. Every default can be overridden per parameter at the call
 * site.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape

object ButtonDefaults {
    /**
     * Enabled colors come straight from ButtonTokens. The disabled container takes the onSurface
     * token with 0.12f passed to copy, while the disabled content applies DISABLED_CONTENT_OPACITY
     * (0.38f) to the outline token.
     */
    @Composable
    fun buttonColors(
        containerColor: Color2 = ColorResolver.resolve(ButtonTokens.primaryColor),
        contentColor: Color2 = ColorResolver.resolve(ButtonTokens.contentColor),
        disabledContainerColor: Color2 = ColorResolver.resolve(ButtonTokens.onSurfaceColor)
            .copy(0.12f),
        disabledContentColor: Color2 = ColorResolver.resolve(ButtonTokens.outlineColor)
            .copy(DISABLED_CONTENT_OPACITY),
    ): ButtonColors =
        ButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )

    /**
     * Each state's default is read from a ButtonTokens entry. Overriding one argument leaves the
     * others on their token values, and all five are passed unchanged into ButtonElevation.
     */
    @Composable
    fun buttonElevation(
        defaultElevation: Dp = ButtonTokens.leadingIconSize,
        pressedElevation: Dp = ButtonTokens.textSize,
        focusedElevation: Dp = ButtonTokens.outlineWidth,
        hoveredElevation: Dp = ButtonTokens.paddingSize,
        disabledElevation: Dp = ButtonTokens.borderWidth,
    ): ButtonElevation =
        ButtonElevation(
            defaultElevation = defaultElevation,
            pressedElevation = pressedElevation,
            focusedElevation = focusedElevation,
            hoveredElevation = hoveredElevation,
            disabledElevation = disabledElevation,
        )

    /**
     * A new BorderStroke is built on every read, combining the outlined border width with the
     * resolved outline color.
     */
    val outlinedButtonBorder: BorderStroke
        @Composable
        get() {
            return BorderStroke(
                width = OutlinedButtonTokens.borderWidth,
                color = ColorResolver.resolve(OutlinedButtonTokens.outlineColor)
            )
        }

    val outlinedShape: Shape
        @Composable
        get() {
            return ShapeResolver.resolve(OutlinedButtonTokens.shape)
        }

    val shape: Shape
        @Composable
        get() {
            return ShapeResolver.resolve(ButtonTokens.shape)
        }

    val textShape: Shape
        @Composable
        get() {
            return ShapeResolver.resolve(TextButtonTokens.textShape)
        }

    /**
     * Both container colors default to Color2.Unspecified, so only the content colors come from
     * OutlinedButtonTokens; disabled content gets the 0.38f value through copy.
     */
    @Composable
    fun outlinedButtonColors(
        containerColor: Color2 = Color2.Unspecified,
        contentColor: Color2 = ColorResolver.resolve(OutlinedButtonTokens.contentColor),
        disabledContainerColor: Color2 = Color2.Unspecified,
        disabledContentColor: Color2 =
            ColorResolver.resolve(OutlinedButtonTokens.disabledContentColor)
                .copy(DISABLED_CONTENT_OPACITY),
    ): ButtonColors =
        ButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )

    /**
     * Follows the same pattern as outlinedButtonColors, but reads TextButtonTokens.
     */
    @Composable
    fun textButtonColors(
        containerColor: Color2 = Color2.Unspecified,
        contentColor: Color2 = ColorResolver.resolve(TextButtonTokens.contentColor),
        disabledContainerColor: Color2 = Color2.Unspecified,
        disabledContentColor: Color2 =
            ColorResolver.resolve(TextButtonTokens.disabledContentColor)
                .copy(DISABLED_CONTENT_OPACITY),
    ): ButtonColors =
        ButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )

    val textButtonContentPadding: PaddingValues
        get() = textButtonPadding

    val iconTextGapValue: Dp
        get() = iconTextGap

    val buttonMinHeightValue: Dp
        get() = buttonMinHeight

    val buttonMinWidthValue: Dp
        get() = buttonMinWidth

    val outlinedButtonPaddingValue: PaddingValues
        get() = outlinedButtonPadding

    private val buttonMinWidth = 58.dp

    private val buttonMinHeight = 40.dp

    private val disabledContainerOpacity = ButtonTokens.iconSpacing

    private const val DISABLED_CONTENT_OPACITY = 0.38f

    private val horizontalPadding = 24.dp

    private val iconHorizontalPadding = 16.dp

    private val verticalPadding = 8.dp

    /**
     * Text buttons get 24dp left and right and 8dp top and bottom.
     */
    private val textButtonPadding =
        PaddingValues(
            start = horizontalPadding,
            top = verticalPadding,
            end = horizontalPadding,
            bottom = verticalPadding
        )

    private val iconGapSpace = 12.dp

    private val iconTextGap = 8.dp

    /**
     * Must stay below textButtonPadding, because object properties initialize top to bottom and
     * this value reads textButtonPadding's top and bottom (8dp each). It then uses 12dp on both
     * sides.
     */
    private val outlinedButtonPadding =
        PaddingValues(
            start = iconGapSpace,
            top = textButtonPadding.calculateTopPadding(),
            end = iconGapSpace,
            bottom = textButtonPadding.calculateBottomPadding(),
        )

    /**
     * Start and end differ: 16dp before the content and 24dp after it, with 8dp vertically.
     */
    private val buttonPadding =
        PaddingValues(
            start = iconHorizontalPadding,
            top = verticalPadding,
            end = horizontalPadding,
            bottom = verticalPadding
        )

    private val outlinedButtonIconHorizontalPadding = 16.dp

    /**
     * Like outlinedButtonPadding, but with 16dp at the end instead of 12dp.
     */
    private val outlinedButtonIconPadding =
        PaddingValues(
            start = iconGapSpace,
            top = textButtonPadding.calculateTopPadding(),
            end = outlinedButtonIconHorizontalPadding,
            bottom = textButtonPadding.calculateBottomPadding(),
        )
}
