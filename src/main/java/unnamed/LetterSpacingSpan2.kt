/*
 * Applies a fixed letter spacing, given in pixels, to spanned text both when it is measured and
 * when it is drawn, so layout matches rendering.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class LetterSpacingSpan2(private val letterSpacing: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        applyLetterSpacing(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyLetterSpacing(textPaint)
    }

    private fun applyLetterSpacing(paint: TextPaint) {
        val letterScale = paint.textSize * paint.textScaleX
        // Converts pixels to ems, e.g. 2 / (20 × 1) = 0.1; a zero size is skipped.
        if (letterScale != 0F)
            paint.letterSpacing = letterSpacing / letterScale
    }
}
