package unnamed

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

/**
 * Resolves a [FontWeight], a font style and a synthesis to a Typeface used by Android framework.
 */
internal interface TypefaceResolver : PlatformFontResolver {
    /**
     * fontStyle and synthesis are plain Int values, not typed wrappers.
     */
    fun resolve(fontWeight: FontWeight, fontStyle: Int, synthesis: Int): Typeface
}
