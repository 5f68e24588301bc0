/*
 * Java-callable static helper that writes the bounds of text from start to end under paint into
 * rect.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect

object TextMeasureUtils {
    @JvmStatic
    fun measureTextBounds(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        rect: Rect
    ) {
        paint.getTextBounds(text, start, end, rect)
    }
}
