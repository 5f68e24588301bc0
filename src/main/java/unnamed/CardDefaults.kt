/*
 * Supplies the default colors, elevations and shape for a filled card, each read from the
 * filled-card design tokens. Callers override only the parameters they need, and the rest pass
 * through unchanged to CardColors and CardElevation.
 */
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.material3.toColor
import androidx.compose.material3.toShape
import androidx.compose.material3.tokens.FilledCardTokens
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp

object CardDefaults {
    /**
     * The disabled container takes the token color at 38% alpha, composited over the theme surface
     * at the disabled elevation, so over an opaque surface each channel is about 38% token and 62%
     * surface. The disabled content color is derived from containerColor, so changing only
     * containerColor also changes it.
     */
    @Composable
    fun cardColors(
        containerColor: Color = FilledCardTokens.ContainerColor.toColor(),
        contentColor: Color = contentColorFor(containerColor),
        disabledContainerColor: Color = FilledCardTokens.DisabledContainerColor.toColor()
            .copy(alpha = 0.38f)
            .compositeOver(
                MaterialTheme.colorScheme.surfaceColorAtElevation(FilledCardTokens.DisabledContainerElevation)
            ),
        disabledContentColor: Color = contentColorFor(containerColor).copy(alpha = 0.38f)
    ): CardColors = CardColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

    /**
     * Each interaction state gets its own token elevation, and any subset can be overridden by
     * name.
     */
    @Composable
    fun cardElevation(
        defaultElevation: Dp = FilledCardTokens.ContainerElevation,
        pressedElevation: Dp = FilledCardTokens.PressedContainerElevation,
        focusedElevation: Dp = FilledCardTokens.FocusContainerElevation,
        hoveredElevation: Dp = FilledCardTokens.HoverContainerElevation,
        draggedElevation: Dp = FilledCardTokens.DraggedContainerElevation,
        disabledElevation: Dp = FilledCardTokens.DisabledContainerElevation
    ): CardElevation = CardElevation(
        defaultElevation = defaultElevation,
        pressedElevation = pressedElevation,
        focusedElevation = focusedElevation,
        hoveredElevation = hoveredElevation,
        draggedElevation = draggedElevation,
        disabledElevation = disabledElevation
    )

    /**
     * This is resolved on every read inside composition, because turning the token into a Shape is
     * a composable call.
     */
    val shape: Shape
        @Composable get() = FilledCardTokens.ContainerShape.toShape()
}
