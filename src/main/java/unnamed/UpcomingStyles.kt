package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The colour of secondary texts (dates, headers). */
fun ColorScheme.textSecondary(): Color = onSurfaceVariant

/** The style of a screen's message (empty list, error title). */
fun Typography.messageStyle(): TextStyle = titleMedium

/** The style of a row's detail line. */
fun Typography.detailStyle(): TextStyle = bodySmall
