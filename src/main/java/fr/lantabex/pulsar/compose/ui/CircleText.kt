/*
 * Draws text or other content inside a filled circle that is sized to fit the content. CircleBox
 * and CircleTextOutline each add a layout modifier that measures the content, reports a square
 * whose side is the larger of the content's width and height, and centers the content in that
 * square. The circular background, and in the outline variant the border, clip and click area, sit
 * before that layout modifier in the chain. So they cover the whole square, not just the content's
 * own bounds. CircleText reuses CircleBox, while CircleTextOutline repeats the same sizing inline
 * and adds the border and click handling.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.AppTheme
import unnamed.Spacing
import unnamed.borderColor
import unnamed.titleSm

@Composable
fun CircleBox(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
            .layout { measurable, constraints ->
                // Taille carrée sur le plus grand côté pour obtenir un cercle, contenu centré
                val placeable = measurable.measure(constraints)
                // For example, content measured at 40×20 px gives circleSize 40, so diffX is 0 and
                // diffY is 20, and the content is placed at (0, 10).
                val circleSize = placeable.height.coerceAtLeast(placeable.width)
                layout(circleSize, circleSize) {
                    val diffX = circleSize - placeable.width
                    val diffY = circleSize - placeable.height
                    placeable.place(
                        x = diffX / 2,
                        y = diffY / 2,
                    )
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}


@Composable
fun CircleText(
    text: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    textColor: Color? = null,
) {
    CircleBox(
        backgroundColor = backgroundColor,
        modifier = modifier
    ) {
        // The horizontal padding counts toward the measured width, so it widens the circle. When
        // textColor is null, the color falls back to contentColorFor on the background.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = Spacing.space4),
            color = textColor ?: contentColorFor(backgroundColor),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun CircleTextOutline(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
            .border(
                width = 1.dp,
                color = AppTheme.colors.borderColor(),
                shape = CircleShape
            )
            .clip(shape = CircleShape)
            .clickable { onClick() }
            .layout { measurable, constraints ->
                // Taille carrée sur le plus grand côté pour obtenir un cercle, contenu centré
                val placeable = measurable.measure(constraints)
                val circleSize = placeable.height.coerceAtLeast(placeable.width)
                layout(circleSize, circleSize) {
                    val diffX = circleSize - placeable.width
                    val diffY = circleSize - placeable.height
                    placeable.place(
                        x = diffX / 2,
                        y = diffY / 2,
                    )
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // Unlike CircleText, this text has no horizontal padding, so the circle's diameter is the
        // text's own larger dimension.
        Text(
            text = text,
            color = textColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleSm,
        )
    }
}
