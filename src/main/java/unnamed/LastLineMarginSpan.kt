/*
 * A leading-margin span that reports zero margin but, while drawing, shifts the canvas right by
 * lineWidth plus trailingWidth. It does this only when the span starts on the layout's last line
 * and isEndsWithSpace holds for that line.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class LastLineMarginSpan : LeadingMarginSpan {

    override fun drawLeadingMargin(c: Canvas?, paint: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?) {
        if (layout != null && paint != null) {
            val startLine = layout.getLineForOffset(start)
            if (startLine == layout.lineCount - 1 && isEndsWithSpace(layout, startLine)) {
                val width = lineWidth(layout, startLine, paint) + trailingWidth(layout, startLine, paint)
                val draw = width != 0f
                if (draw) c!!.translate(width, 0f)
            }
        }
    }

    /**
     * A zero margin leaves the text layout unindented; only the canvas shift in drawLeadingMargin
     * has any effect.
     */
    override fun getLeadingMargin(first: Boolean): Int = 0
}
