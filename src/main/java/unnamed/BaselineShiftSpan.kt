/*
 * Shifts text's baseline by a multiple of the paint's ascent, identically for drawing and
 * measuring so layout matches rendering.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

open class BaselineShiftSpan(private val multiplier: Float) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        // Ascent is negative, so a positive multiplier raises text: ascent -21 × 0.5 gives
        // ceil(-10.5) = -10, added to any existing shift.
        textPaint.baselineShift = textPaint.baselineShift + ceil(textPaint.ascent() * multiplier).toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift = textPaint.baselineShift + ceil(textPaint.ascent() * multiplier).toInt()
    }
}
