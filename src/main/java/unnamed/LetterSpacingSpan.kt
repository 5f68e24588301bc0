/*
 * Span that applies a fixed letter spacing, in ems, to the text it covers.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class LetterSpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.letterSpacing = letterSpacing
    }

    /**
     * Measuring with the same spacing keeps layout widths matching the drawn text.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.letterSpacing = letterSpacing
    }

}
