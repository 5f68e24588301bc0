/*
 * Forces each line the span covers to one fixed height by rewriting the font metrics that Android
 * text layout hands to chooseHeight.
 */
package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil

/**
 * FixedLineHeightSpan ensures lines are stretched / shrunk to the given
 * lineHeight.
 */
class FixedLineHeightSpan(private val lineHeight: Float) : LineHeightSpan {
    override fun chooseHeight(
      text: CharSequence,
      start: Int,
      end: Int,
      spanTop: Int,
      spanBottom: Int,
      fontMetricsInt: Paint.FontMetricsInt
    ) {
        val originalHeight = FontMetricsUtils.lineHeight(fontMetricsInt)
        // A zero or negative measured height would break the ratio below, so the metrics are left
        // unchanged.
        if (originalHeight <= 0) {
            return
        }
        val requestedHeight = ceil(lineHeight).toInt()
        val ratio = requestedHeight * 1f / originalHeight
        fontMetricsInt.descent = ceil(fontMetricsInt.descent.toDouble() * ratio).toInt()
        // Descent is scaled and ascent placed so descent minus ascent is exactly the requested
        // height: lineHeight 30.4, height 20, descent 5 gives descent 8, ascent -23.
        fontMetricsInt.ascent = fontMetricsInt.descent - requestedHeight
    }
}
