/*
 * Wraps content in MaterialTheme with shared shapes and typography and a color scheme chosen from
 * the brand code and the dark-mode flag.
 */
package fr.lantabex.pulsar.compose.theme

import unnamed.typography
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import unnamed.ThemeShapes
import unnamed.darkColorScheme
import androidx.compose.foundation.isSystemInDarkTheme
import unnamed.lightColorScheme

@Composable
fun PulsarTheme(
  brandName: String = BrandTheme.Bpce.brandName,
  darkTheme: Boolean = isSystemInDarkTheme(),
  content: @Composable () -> Unit
) {
  val colorScheme = brandedColors(darkTheme, brandName)

  MaterialTheme(
    colorScheme = colorScheme,
    shapes = ThemeShapes.shapes,
    typography = typography,
    content = content
  )
}

/**
 * Both branches resolve the brand through fromBrandName, so an unknown code yields the Bpce
 * palette. darkTheme follows the system setting when PulsarTheme is called without it.
 */
@Composable
private fun brandedColors(darkTheme: Boolean, brandName: String) = if (darkTheme) {
  darkColorScheme(BrandTheme.fromBrandName(brandName))
} else {
  lightColorScheme(BrandTheme.fromBrandName(brandName))
}
