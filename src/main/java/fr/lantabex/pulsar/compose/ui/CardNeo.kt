package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.AppTheme

/**
 * A surface card of the theme (or of [colors]), raised by [spacing].
 */
@Composable
fun CardNeo(
    modifier: Modifier = Modifier,
    spacing: Dp = 2.dp,
    shape: Shape = RoundedCornerShape(8.dp),
    colors: CardColors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = CardDefaults.cardElevation(defaultElevation = spacing),
    ) {
        content()
    }
}
