package unnamed

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi

class LayoutBidi(private val layout: Layout) {
    /**
     * start and end are text offsets, with end exclusive; isRtl comes from an odd embedding level.
     */
    private data class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)

    /**
     * Strictly increasing, which findLineIndex's binarySearch relies on.
     */
    private val paragraphEnds: List<Int>
    private val paragraphBidis: MutableList<Bidi?>
    private val paragraphComputed: BooleanArray
    private val paragraphCount: Int
    private var bidiBuffer: CharArray? = null

    /**
     * For "ab\ncd" the ends are [3, 5]; "ab\n" gives [3] with no empty last paragraph, and empty
     * text gives [0].
     */
    init {
        // Each paragraph ends just past its newline, the last one at the end of the text.
        val ends = ArrayList<Int>()
        var index = 0
        while (true) {
            index = layout.text.indexOf('\n', index)
            if (index < 0) {
                index = layout.text.length
            } else {
                index += 1
            }
            ends.add(index)
            if (index >= layout.text.length) {
                break
            }
        }
        paragraphEnds = ends
        paragraphBidis = ArrayList(paragraphEnds.size).apply {
            repeat(paragraphEnds.size) {
                add(null)
            }
        }
        // Kept separately because a computed paragraph may cache a null bidi.
        paragraphComputed = BooleanArray(paragraphEnds.size) { false }
        paragraphCount = paragraphEnds.size
    }

    private fun getHorizontalOffset(offset: Int, primary: Boolean): Float =
        if (primary) {
            layout.getPrimaryHorizontal(offset)
        } else {
            layout.getSecondaryHorizontal(offset)
        }

    /**
     * Null means the paragraph runs in a single direction; each result is computed once and
     * cached.
     */
    fun getParagraphBidi(paragraphIndex: Int): Bidi? {
        if (paragraphComputed[paragraphIndex]) {
            return paragraphBidis[paragraphIndex]
        }

        val start = getParagraphStart(paragraphIndex)
        val end = paragraphEnds[paragraphIndex]
        val length = end - start

        // The previous buffer is reused when it is long enough.
        val bidiBuffer = bidiBuffer
            ?.takeIf { it.size >= length }
            ?: CharArray(length)

        TextUtils.getChars(layout.text, start, end, bidiBuffer, 0)

        val bidi = if (Bidi.requiresBidi(bidiBuffer, 0, length)) {
            Bidi(
                bidiBuffer, 0, null, 0, length,
                if (isParagraphRtl(paragraphIndex)) {
                    Bidi.DIRECTION_RIGHT_TO_LEFT
                } else {
                    Bidi.DIRECTION_LEFT_TO_RIGHT
                }
            ).takeIf {
                // A single run adds nothing over the paragraph direction, so it is cached as null.
                it.runCount != 1
            }
        } else {
            null
        }

        paragraphBidis[paragraphIndex] = bidi

        paragraphComputed[paragraphIndex] = true
        // Without a bidi the buffer is kept for reuse; with one, it is only kept if it was not used.
        this.bidiBuffer = if (bidi != null) {
            this.bidiBuffer.takeIf { it !== bidiBuffer }
        } else {
            bidiBuffer
        }

        return bidi
    }

    fun getCursorHorizontal(
            offset: Int,
            usePrimaryDirection: Boolean,
            upstream: Boolean
        ): Float {
            // Downstream affinity always uses the layout's own position.
            if (!upstream) {
                return getHorizontalOffset(offset, usePrimaryDirection)
            }

            // Line of the offset with upstream affinity.
            val line = LayoutLines.getLineForOffset(layout, offset, upstream)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)

            // Offsets that are neither the start nor the end of the line use the layout's position.
            if (offset != lineStart && offset != lineEnd) {
                return getHorizontalOffset(offset, usePrimaryDirection)
            }

            // The start and end of the text also use the layout's position.
            if (offset == 0 || offset == layout.text.length) {
                return getHorizontalOffset(offset, usePrimaryDirection)
            }

            val paragraph = findLineIndex(offset, upstream)
            var isRtl = isParagraphRtl(paragraph)
            // Trailing whitespace is left out of the line bidi.
            val trimmedLineEnd = trimLineEnd(lineEnd)


            // Find the index of the first character in the paragraph to calculate line range
            // relative to the paragraph.
            val paragraphStart = getParagraphStart(paragraph)
            val relativeLineStart = lineStart - paragraphStart
            val relativeLineEnd = trimmedLineEnd - paragraphStart
            val bidi = getParagraphBidi(paragraph)
            val lineBidi = if (relativeLineEnd > relativeLineStart) bidi?.createLineBidi(relativeLineStart, relativeLineEnd) else null

            // Without several runs, go with the direction of the character at the start of the line.
            if (lineBidi == null || lineBidi.runCount == 1) {
                val lineIsRtl = layout.isRtlCharAt(lineStart)
                if (usePrimaryDirection || isRtl == lineIsRtl) {
                    isRtl = !isRtl
                }
                val x = if (offset == lineStart) {
                    // Leading cursor.
                    if (isRtl) layout.getLineLeft(line) else layout.getLineRight(line)
                } else {
                    // Trailing cursor.
                    if (isRtl) layout.getLineRight(line) else layout.getLineLeft(line)
                }
                return x
            }

            // Collect the runs and reorder them.
            val rtlRunCount = lineBidi.runCount
            // Runs are in logical order here, and runsLevels uses the same order, so
            // reorderVisually permutes runs into visual order.
            val runs = Array(rtlRunCount) { runIndex ->
                // Each run holds its start and end as text offsets and whether it is RTL.
                BidiRun(
                    lineBidi.getRunStart(runIndex) + lineStart,
                    lineBidi.getRunLimit(runIndex) + lineStart,
                    lineBidi.getRunLevel(runIndex) % 2 == 1
                )
            }

            // Bidi.reorderVisually expects the run levels as bytes.
            val runsLevels = ByteArray(runs.size) { runIndex ->
                // Get the run's embedding level.
                lineBidi.getRunLevel(runIndex).toByte()
            }

            Bidi.reorderVisually(runsLevels, 0, runs, 0, runs.size)

            var run: BidiRun

            // Leading cursor: use the run that starts at the offset.
            if (offset == lineStart) {
                // The first logical run always starts at lineStart, so this lookup finds a run.
                val textRun = runs[runs.indexOfFirst {
                    it.start == offset
                }]
                run = textRun

                isRtl = if (usePrimaryDirection || isRtl == run.isRtl) {
                    !isRtl
                } else {
                    isRtl
                }

                // After reordering, index 0 is the leftmost run and lastIndex the rightmost.
                return if (runs.indexOf(run) == 0 && isRtl) {
                    layout.getLineLeft(line)
                } else if (runs.indexOf(run) == runs.lastIndex && !isRtl) {
                    layout.getLineRight(line)
                } else if (isRtl) {
                    layout.getPrimaryHorizontal(runs[runs.indexOf(run) - 1].start)
                } else {
                    layout.getPrimaryHorizontal(runs[runs.indexOf(run) + 1].start)
                }
            }

            // Trailing cursor: an offset past the trimmed line end is matched by its trimmed value.
            val runOffset = if (offset > trimmedLineEnd) trimLineEnd(offset) else offset
            run = runs[runs.indexOfFirst {
                it.end == runOffset
            }]
            isRtl = if (usePrimaryDirection || isRtl == run.isRtl) isRtl else !isRtl
            val trailingBoundary = if (runs.indexOf(run) == 0 && isRtl) {
                layout.getLineLeft(line)
            } else if (runs.indexOf(run) == runs.lastIndex && !isRtl) {
                layout.getLineRight(line)
            } else if (isRtl) {
                layout.getPrimaryHorizontal(runs[runs.indexOf(run) - 1].end)
            } else {
                layout.getPrimaryHorizontal(runs[runs.indexOf(run) + 1].end)
            }
            return trailingBoundary
        }

    /**
     * Finds the paragraph index for [offset]. With [upstream] affinity, an offset at the start of
     * a paragraph belongs to the previous paragraph.
     */

    fun findLineIndex(
        offset: Int,
        upstream: Boolean
    ): Int {
        // An exact hit means offset is a paragraph end, which starts the next paragraph; a miss
        // gives the insertion point. With ends [3, 5], offset 3 gives 1 (0 upstream), and offset 4
        // gives 1.
        var index = paragraphEnds.binarySearch(offset)
        index = if (index < 0) {
            -(index + 1)
        } else {
            index + 1
        }
        // If we have an upstream cursor that is also the first character of the paragraph,
        // we need to return the previous paragraph index.
        if (upstream && index > 0 && offset == paragraphEnds[index - 1]) {
            return index - 1
        }
        return index
    }

    /**
     * Uses the direction of the layout line holding the paragraph's first character.
     */
    fun isParagraphRtl(
        paragraphIndex: Int
    ) = layout.getParagraphDirection(
        layout.getLineForOffset(
            getParagraphStart(paragraphIndex)
        )
    ) == Layout.DIR_RIGHT_TO_LEFT


    /**
     * Returns [lineEnd] moved back over any trailing whitespace.
     */
    private fun trimLineEnd(lineEnd: Int): Int {
        var trimmedEnd = lineEnd
        // Stops at 0, so all-whitespace text trims to 0.
        while (trimmedEnd > 0 && isWhitespace(layout.text[trimmedEnd - 1])) {
            trimmedEnd--
        }
        return trimmedEnd
    }

    /**
     * Returns the index of the first character in the given paragraph: 0 for the first paragraph
     * and the end of the previous paragraph for all others.
     */

    fun getParagraphStart(
        paragraphIndex: Int
    ) = if (paragraphIndex == 0) {
        0
    } else {
        paragraphEnds[paragraphIndex - 1]
    }

    /**
     * Returns true if [ch] is one of the whitespace characters trimmed from line ends.
     */
    fun isWhitespace(
        ch: Char
    ) = ch == ' ' ||
            ch == '\n' ||
            ch == '\u1680' ||
            ch in '\u2000'..'\u200A' &&
            ch != '\u2007' ||
            ch == '\u205F' ||
            ch == '\u3000'
}
