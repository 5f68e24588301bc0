/*
 * Lays out a text sample with the given style, density and font resolver, and reports its
 * rounded-up size as a Long.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.text.TextStyle

/**
 * Default sample text: ten capital H characters.
 */
val HEIGHT_SAMPLE_TEXT = "H".repeat(10)

internal fun measureTextSize(
    style: TextStyle,
    density: Density,
    fontFamilyResolver: androidx.compose.ui.text.font.i.b,
    text: String = HEIGHT_SAMPLE_TEXT,
    maxLines: Int = 1
): Long {
    // No span styles and no ellipsis; line count is capped at maxLines, one by default.
    val shapedParagraph = androidx.compose.ui.text.i.b(
        text = text,
        style = style,
        constraints = kt1.b(),
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        spanStyles = emptyList(),
        maxLines = maxLines,
        ellipsis = false
    )
    // Fractional sizes round up, so a width of 12.1 becomes 13 before pa4.a combines the two
    // values.
    return pa4.a(
        width = shapedParagraph.a().ceilToInt(),
        height = shapedParagraph.height.ceilToInt()
    )
}
