package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * The app's two type families and the two weights its text styles use.
 */
object AppFonts {
    val primaryFontFamily: FontFamily = FontFamily.SansSerif
    val secondaryFontFamily: FontFamily = FontFamily.Default
    val boldFontWeight: FontWeight = FontWeight.Bold
    val regularFontWeight: FontWeight = FontWeight.Normal
}
