/*
 * Estimates the width of the widest unbreakable segment of a text, and reports when text needs a
 * special measure because of letter spacing. The scan uses character counts and keeps only the ten
 * longest segments in a min-heap. It then measures just those segments with the paint and returns
 * the largest pixel width.
 */
package unnamed

import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import java.text.BreakIterator
import java.util.PriorityQueue
import kotlin.math.max

object LongestLineMeasurer {
    /**
     * Returns the widest of the ten longest segments between line break opportunities.
     */
    fun longestLineWidth(text: CharSequence, paint: TextPaint): Float {
        val breakIterator = BreakIterator.getLineInstance(paint.textLocale)
        breakIterator.setText(CharSequenceIterator(text, 0, text.length))
        // Min-heap on character length: the head is always the shortest segment kept.
        val topLines = PriorityQueue<Pair<Int, Int>>(10) { left, right ->
            compareLineWidth(left, right)
        }
        var start = 0
        // Each segment runs from the previous break to the next one, so trailing spaces stay with
        // the word before them.
        var end = breakIterator.next()
        while (end != BreakIterator.DONE) {
            if (topLines.size < 10) {
                topLines.add(Pair(start, end))
            } else {
                // A new segment is compared with the shortest one kept. For example, with kept
                // lengths 3 to 12, a new 5-character segment replaces the 3.
                val line = topLines.peek()
                if (line != null) {
                    val longestLineSize = line.second - line.first
                    // Only a strictly longer segment replaces it, so on ties the earlier segment
                    // stays.
                    if (longestLineSize < end - start) {
                        topLines.poll()
                        topLines.add(Pair(start, end))
                    }
                }
            }
            start = end
            end = breakIterator.next()
        }

        // Empty text yields no segments and a width of 0.
        var maxBreakWidth = 0f
        val iterator = topLines.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            val width = Layout.getDesiredWidth(text, it.first, it.second, paint)
            maxBreakWidth = max(maxBreakWidth, width)
        }
        return maxBreakWidth
    }

    private fun compareLineWidth(left: Pair<Int, Int>, right: Pair<Int, Int>): Int {
        // Shortest line first, so it is the one replaced by a longer line
        val leftLineSize = left.second - left.first
        val rightLineSize = right.second - right.first
        return leftLineSize - rightLineSize
    }

    private fun isSpecialText(desiredWidth: Float, charSequence: CharSequence, textPaint: TextPaint): Boolean {
        // A zero desired width never counts as special. Otherwise, letter-spacing spans or a
        // non-zero paint letter spacing make the text special.
        if (desiredWidth != 0f) {
            if (charSequence is Spanned) {
                if (SpanUtils.containsSpan(charSequence, LetterSpacingSpan2::class.java) ||
                    SpanUtils.containsSpan(charSequence, LetterSpacingSpan::class.java)
                ) {
                    return true
                }
            }
            if (textPaint.letterSpacing != 0f) {
                return true
            }
        }

        return false
    }

    fun requiresSpecialMeasure(desiredWidth: Float, sequence: CharSequence, paint: TextPaint): Boolean {
        return isSpecialText(desiredWidth, sequence, paint)
    }
}
