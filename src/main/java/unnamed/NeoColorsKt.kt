package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// Colours of the Neo info boxes, read from the colour scheme of the theme
fun ColorScheme.primaryText(): Color = onSurface
fun ColorScheme.secondaryBackground(): Color = surfaceVariant
fun ColorScheme.secondaryBorder(): Color = outline
fun ColorScheme.secondaryContent(): Color = onSurfaceVariant
fun ColorScheme.warning(): Color = Color(0xFFEF6C00)
fun ColorScheme.criticalError(): Color = error
