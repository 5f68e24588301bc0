@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily

/**
 * Creates a FontFamily from the given fonts.
 *
 * @param fonts the fonts to use.
 */
fun fontFamily(
    vararg fonts: Font
): FontFamily = FontListFontFamily(fonts.toList())
