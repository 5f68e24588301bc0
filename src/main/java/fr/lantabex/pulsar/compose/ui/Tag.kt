package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.AppTheme
import unnamed.positiveAmountColor
import unnamed.warningColor

/**
 * A short label on a tinted rounded background (by default the secondary container's colours).
 */
@Composable
fun Tag(
    text: String,
    modifier: Modifier = Modifier,
    background: Color = AppTheme.colors.secondaryContainer,
    color: Color = AppTheme.colors.onSecondaryContainer,
) {
    Text(
        text = text,
        modifier = modifier
            .background(background, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = color,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** A status label in the success colour (green text on a light tint of it). */
@Composable
fun successLabel(text: String, modifier: Modifier = Modifier) = statusLabel(text, AppTheme.colors.positiveAmountColor(), modifier)

/** A status label in the warning colour (orange text on a light tint of it). */
@Composable
fun warningLabel(text: String, modifier: Modifier = Modifier) = statusLabel(text, AppTheme.colors.warningColor(), modifier)

@Composable
private fun statusLabel(text: String, color: Color, modifier: Modifier) =
    Tag(text, modifier, background = color.copy(alpha = 0.12f), color = color)
