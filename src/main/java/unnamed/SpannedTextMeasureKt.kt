/*
 * Measures the bounding rectangle of a text range, using TextMeasureUtils on Android Q and above
 * and Paint.getTextBounds on a String copy below. For Spanned text with MetricAffectingSpans in
 * range, getSpannedTextBounds splits the range at span transitions, measures each run with a paint
 * adjusted by that run's spans, and merges the runs with unionRect.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.max
import kotlin.math.min

/**
 * Places runs side by side: adds b's width to a's right edge and widens the vertical extent. E.g.
 * from an empty Rect, runs of width 10 (top -8, bottom 2) and width 15 (top -12, bottom 3) give
 * right 25, top -12, bottom 3.
 */
private fun unionRect(a: Rect, b: Rect) {
    a.right += b.width()
    a.top = min(a.top, b.top)
    a.bottom = max(a.bottom, b.bottom)
}

private fun measureTextBounds(paint: Paint, text: CharSequence, start: Int, end: Int, bounds: Rect) {
    if (SDK_INT >= Build.VERSION_CODES.Q) {
        TextMeasureUtils.measureTextBounds(paint, text, start, end, bounds)
    } else {
        paint.getTextBounds(text.toString(), start, end, bounds)
    }
}

/**
 * 获取文本的包围矩形。
 *
 * 在SDK>=Build.VERSION_CODES.Q时将使用[TextMeasureUtils.measureTextBounds]来获取包围矩形，
 * 在SDK<Build.VERSION_CODES.Q时将使用[Paint.getTextBounds]来获取包围矩形。
 *
 * 若文本在测量范围内包含[MetricAffectingSpan]，则按span分段测量，并将各段的包围矩形合并。
 *
 * @param text 文本
 * @param startInclusive 测量的文本起始索引
 * @param endExclusive 测量的文本结束索引
 * @return 文本的包围矩形
 */
public fun TextPaint.getSpannedTextBounds(text: CharSequence, startInclusive: Int, endExclusive: Int): Rect {
    if (text is Spanned && SpanHelper.hasSpan(text as Spanned, MetricAffectingSpan::class.java, startInclusive, endExclusive)) {
        val resultBounds = Rect()
        val spanTextBounds = Rect()
        val materialSpanTextPaint = TextPaint()

        var modifiedStart = startInclusive
        while (modifiedStart < endExclusive) {
            // Ends the run at the next span start or end, capped at endExclusive. E.g. a span over
            // 3..5 within 0..8 yields runs 0..3, 3..5 and 5..8.
            val end = text.nextSpanTransition(modifiedStart, endExclusive, MetricAffectingSpan::class.java)
            val spans = text.getSpans(modifiedStart, end, MetricAffectingSpan::class.java)

            // Reset for every run so one run's span changes never leak into the next.
            materialSpanTextPaint.set(this)
            for (span in spans) {
                // Zero-length spans are left out so they don't alter the run's metrics.
                if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                    span.updateMeasureState(materialSpanTextPaint)
                }
            }
            measureTextBounds(materialSpanTextPaint, text, modifiedStart, end, spanTextBounds)
            unionRect(resultBounds, spanTextBounds)
            modifiedStart = end
        }

        return resultBounds
    } else {
        // With no metric-affecting spans, the whole range is measured by the Paint extension
        // below.
        return (this as Paint).getTextBounds(text, startInclusive, endExclusive)
    }
}

/**
 * 使用当前画笔获取文本的包围矩形。
 *
 * 在SDK>=Build.VERSION_CODES.Q时将使用[TextMeasureUtils.measureTextBounds]来获取包围矩形，
 * 在SDK<Build.VERSION_CODES.Q时将使用[Paint.getTextBounds]来获取包围矩形。
 *
 * @param text 文本
 * @param start 测量的文本起始索引
 * @param end 测量的文本结束索引
 * @return 文本的包围矩形
 */
public fun Paint.getTextBounds(text: CharSequence, start: Int, end: Int): Rect {
    // A fresh Rect is allocated per call.
    val bounds = Rect()
    if (SDK_INT >= Build.VERSION_CODES.Q) {
        TextMeasureUtils.measureTextBounds(this, text, start, end, bounds)
    } else {
        getTextBounds(text.toString(), start, end, bounds)
    }
    return bounds
}
