package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Color
import fr.lantabex.pulsar.compose.theme.BrandTheme

/**
 * One palette of a brand: its main colour, its accent and the background its surfaces sit on.
 */
data class BrandColors(val primary: Color, val secondary: Color, val background: Color)

/** Reads a 0xAARRGGBB literal as a colour. */
fun Long.toColorArgb(): Color = Color(this)

/** Material colour scheme of the brand's light palette. */
fun lightColorScheme(brand: BrandTheme): ColorScheme = with(brand.light) {
    androidx.compose.material3.lightColorScheme(
        primary = primary,
        secondary = secondary,
        background = background,
        surface = background,
    )
}

/** Material colour scheme of the brand's dark palette. */
fun darkColorScheme(brand: BrandTheme): ColorScheme = with(brand.dark) {
    androidx.compose.material3.darkColorScheme(
        primary = primary,
        secondary = secondary,
        background = background,
        surface = background,
    )
}

/** Shapes of the Pulsar theme: Material's rounded corners. */
object ThemeShapes {
    val shapes = Shapes()
}
