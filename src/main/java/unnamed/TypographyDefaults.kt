/*
 * Holds shared font settings: both families use the platform default font, with Compose's standard
 * weights.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object TypographyDefaults {
    val primaryFontFamily = FontFamily.Default
    val secondaryFontFamily = FontFamily.Default
    private val lightFontWeight = FontWeight.Light
    val regularFontWeight = FontWeight.Normal
    val boldFontWeight = FontWeight.Bold
}
