package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The app's names for the colours, text styles and shapes of the current [MaterialTheme] (set up
 * by PulsarTheme).
 */
object AppTheme {
    val colors: ColorScheme
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme

    val colorScheme: ColorScheme
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme

    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography

    val shapes: AppThemeShapes = AppThemeShapes()
}

class AppThemeShapes {
    val button: Shape = RoundedCornerShape(8.dp)
}

val appShapes: Shapes = Shapes()

// The app's colour names, read from the colour scheme of the theme
val ColorScheme.accent: Color get() = tertiary
val ColorScheme.onAccent: Color get() = onTertiary
val ColorScheme.highlight: Color get() = primaryContainer
val ColorScheme.onHighlight: Color get() = onPrimaryContainer
val ColorScheme.neoSurfaceContainer: Color get() = surfaceVariant
val ColorScheme.cardBackground: Color get() = surface
val ColorScheme.iconTint: Color get() = onSurfaceVariant
val ColorScheme.amountText: Color get() = onSurface
val ColorScheme.negativeAmountColor: Color get() = error
val ColorScheme.switchThumb: Color get() = onPrimary
val ColorScheme.timelineStart: Color get() = primary
fun ColorScheme.primary(): Color = primary
fun ColorScheme.onSurfaceColor(): Color = onSurface
fun ColorScheme.surfaceColor(): Color = surface
fun ColorScheme.textColor(enabled: Boolean = true): Color = if (enabled) onSurface else faintColor()
fun ColorScheme.primaryTextColor(): Color = onSurface
fun ColorScheme.secondaryTextColor(): Color = onSurfaceVariant
fun ColorScheme.accentTextColor(): Color = tertiary
fun ColorScheme.labelColor(): Color = onSurfaceVariant
fun ColorScheme.iconColor(): Color = onSurfaceVariant
fun ColorScheme.dimColor(): Color = onSurfaceVariant
fun ColorScheme.faintColor(): Color = onSurface.copy(alpha = 0.38f)
fun ColorScheme.borderColor(): Color = outline
fun ColorScheme.dividerColor(): Color = outlineVariant
fun ColorScheme.disabledSurfaceColor(): Color = onSurface.copy(alpha = 0.12f)
fun ColorScheme.mutedBackground(): Color = surfaceVariant
fun ColorScheme.keyBackground(): Color = surfaceVariant
fun ColorScheme.circleBackgroundColor(): Color = primaryContainer
fun ColorScheme.circleContentColor(enabled: Boolean): Color = if (enabled) onPrimaryContainer else faintColor()
fun ColorScheme.errorBackgroundColor(): Color = errorContainer
fun ColorScheme.infoBackgroundColor(): Color = secondaryContainer
fun ColorScheme.warningColor(): Color = Color(0xFFEF6C00)
fun ColorScheme.positiveAmountColor(): Color = Color(0xFF2E7D32)
fun ColorScheme.zeroAmountColor(): Color = onSurface
fun ColorScheme.switchChecked(): Color = primary
fun ColorScheme.switchUnchecked(): Color = outline
fun ColorScheme.switchDisabled(): Color = onSurface.copy(alpha = 0.38f)
fun ColorScheme.withAlpha(alpha: Float = 0.5f): Color = onSurface.copy(alpha = alpha)

// The app's text style names, read from the typography of the theme
val Typography.titleXl: TextStyle get() = headlineSmall
val Typography.titleSm: TextStyle get() = titleSmall
val Typography.titleLg: TextStyle get() = titleLarge
val Typography.titleAccent: TextStyle get() = titleMedium
val Typography.bodyM: TextStyle get() = bodyMedium
val Typography.bodyMd: TextStyle get() = bodyMedium
val Typography.bodyMdBold: TextStyle get() = bodyMedium.copy(fontWeight = FontWeight.Bold)
val Typography.bodySm: TextStyle get() = bodySmall
val Typography.smallTextBold: TextStyle get() = bodySmall.copy(fontWeight = FontWeight.Bold)
val Typography.buttonMd: TextStyle get() = labelLarge
@JvmName("titleSmStyle")
fun Typography.getTitleSm(): TextStyle = titleSm
fun Typography.titleLg(): TextStyle = titleLg
fun Typography.bodyMd(): TextStyle = bodyMd
fun Typography.bodyMdBold(): TextStyle = bodyMdBold
fun Typography.titleStyle(): TextStyle = titleMedium
fun Typography.sectionTitleStyle(): TextStyle = titleSmall
fun Typography.errorTitleStyle(): TextStyle = titleMedium
fun Typography.bodyStyle(): TextStyle = bodyMedium
fun Typography.detailTextStyle(): TextStyle = bodySmall
fun Typography.titleSm(): TextStyle = titleSm
