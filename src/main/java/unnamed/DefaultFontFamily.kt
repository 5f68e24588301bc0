/*
 * Overrides toString so the instance prints as the fixed label FontFamily.Default.
 */
package unnamed

import androidx.compose.ui.text.font.e0

class DefaultFontFamily : e0() {
    override fun toString(): String {
        return "FontFamily.Default"
    }
}
