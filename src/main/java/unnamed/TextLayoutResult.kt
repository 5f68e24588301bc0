package unnamed

import androidx.compose.ui.text.e
import androidx.compose.ui.text.k

/**
 * Binds a laid-out [e] to the input and packed size it was measured for. Baselines and placeholder
 * rects are read from [multiParagraph] once, at construction, and every other query delegates to
 * it on each call.
 */
class TextLayoutResult(
    /**
     * The input parameters used to produce this layout result.
     */
    val layoutInput: k,
    /**
     * The underlying [e] object.
     */
    val multiParagraph: e,
    /**
     * The packed size of the text layout content box.
     */
    val size: Long,
) {
    /**
     * The first baseline of the text.
     *
     * @see lastBaseline
     */
    val firstBaseline = multiParagraph.f()

    /**
     * The last baseline of the text.
     *
     * @see firstBaseline
     */
    val lastBaseline = multiParagraph.j()

    /**
     * True if the paragraph reports an overflow or is taller than the content box.
     *
     * @see didOverflowWidth
     */
    val didOverflowHeight: Boolean
        get() = multiParagraph.e() || oa4.f(size) < multiParagraph.g()


    /**
     * True if the paragraph is wider than the content box.
     *
     * @see didOverflowHeight
     */
    val didOverflowWidth: Boolean
        get() = oa4.g(size) < multiParagraph.y()


    /**
     * True if the text overflows the content box in either direction.
     *
     * @see didOverflowWidth
     *
     * @see didOverflowHeight
     */
    val hasVisualOverflow: Boolean
        get() = didOverflowWidth || didOverflowHeight

    /**
     * The rects of the placeholders in the text layout.
     */
    val placeholderRects: List<di7> = multiParagraph.x()

    /**
     * Copy this [TextLayoutResult] with another layout input and size.
     *
     * @param layoutInput parameters used to build this [TextLayoutResult].
     * @param size the packed size of the text layout.
     */
    fun copy(layoutInput: k, size: Long): TextLayoutResult {
        // Keeps the same [multiParagraph], so no new layout is done. The new size only affects the
        // overflow checks, which compare it against the paragraph's measured dimensions.
        return TextLayoutResult(
            layoutInput,
            multiParagraph,
            size
        )
    }

    /**
     * Two results are equal only if input, layout object, packed size, both baselines and
     * placeholder rects all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutResult) return false

        if (layoutInput != other.layoutInput) return false
        if (multiParagraph != other.multiParagraph) return false
        // Size is compared through oa4.e, not as a raw Long. hashCode hashes it through oa4.h, so
        // change both together.
        if (oa4.e(size, other.size).not()) return false
        if (firstBaseline != other.firstBaseline) return false
        if (lastBaseline != other.lastBaseline) return false
        // List equality compares the rects element by element, in order.
        if (placeholderRects != other.placeholderRects) return false

        return true
    }

    /**
     * Combines the same six fields that equals compares, in the same order, with the usual 31
     * multiplier, so equal results hash equal.
     */
    override fun hashCode(): Int {
        var result = layoutInput.hashCode()
        result = 31 * result + multiParagraph.hashCode()
        result = 31 * result + oa4.h(size)
        result = 31 * result + firstBaseline.hashCode()
        result = 31 * result + lastBaseline.hashCode()
        result = 31 * result + placeholderRects.hashCode()
        return result
    }

    /**
     * The size is shown through oa4.i instead of as the packed Long.
     */
    override fun toString(): String {
        // Fields appear in the same order as in equals and hashCode.
        return "TextLayoutResult(" +
            "layoutInput=$layoutInput, " +
            "multiParagraph=$multiParagraph, " +
            "size=${oa4.i(size)}, " +
            "firstBaseline=$firstBaseline, " +
            "lastBaseline=$lastBaseline, " +
            "placeholderRects=$placeholderRects" +
            ")"
    }

    /**
     * The range of a word containing the character at the given character offset.
     *
     * @param offset a character index in the original text
     */
    fun getWordBoundary(offset: Int) = multiParagraph.z(offset)

    /** Returns the direction of the character at the given [offset]. */
    fun getCharacterDirection(offset: Int): jr7 = multiParagraph.b(offset)

    /**
     * Translate the given offset into the corresponding horizontal position.
     *
     * @param offset a character offset
     * @param usePrimaryDirection whether the primary direction is used
     */
    fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean) =
        multiParagraph.h(offset, usePrimaryDirection)

    /**
     * Returns the direction of the paragraph containing the character at [offset].
     */
    fun getParagraphDirection(offset: Int): jr7 = multiParagraph.u(offset)

    /**
     * Returns the path covering the range of [start] (inclusive) and [end] (exclusive) of the
     * original text.
     *
     * @param start the inclusive start offset of the range
     * @param end the exclusive end offset of the range
     */
    fun getPathForRange(start: Int, end: Int) =
        multiParagraph.w(start, end)

    /**
     * Get the bounding box of character at [offset].
     */
    fun getCharacterBox(offset: Int): di7 =
        multiParagraph.c(offset)

    /**
     * Get the box returned by the paragraph for the character at [offset].
     */
    fun getParagraphBox(offset: Int): di7 =
        multiParagraph.d(offset)

    /**
     * Get the line number of the specified offset.
     *
     * @param offset a character index in the original string
     */
    fun getLineForOffset(offset: Int): Int = multiParagraph.n(offset)

    /**
     * The number of lines in the resulting text.
     */
    val lineCount: Int
        get() = multiParagraph.l()

    /**
     * Get the line number on the given vertical coordinate.
     *
     * @param vertical a vertical offset from the top of the text
     */
    fun getLineForVerticalPosition(vertical: Float): Int =
        multiParagraph.o(vertical)

    /**
     * Get the bottom of the specified line.
     *
     * @param lineIndex a line number
     */
    fun getLineBottom(lineIndex: Int) =
        multiParagraph.s(lineIndex)

    /**
     * Get the top of the specified line.
     *
     * @param lineIndex a line number
     */
    fun getLineTop(lineIndex: Int): Float =
        multiParagraph.k(lineIndex)

    /**
     * Get the character offset at the given [position].
     *
     * @param position a packed position
     */

    fun getOffsetForPosition(position: Long): Int = multiParagraph.t(position)

    /**
     * Get the left edge of the specified line.
     *
     * @param lineIndex a line number
     */
    fun getLineLeft(lineIndex: Int) =
        multiParagraph.p(lineIndex)

    /**
     * Get the right edge of the specified line.
     *
     * @param lineIndex a line number
     */
    fun getLineRight(lineIndex: Int) =
        multiParagraph.q(lineIndex)


    /**
     * Get the end offset of the specified line.
     *
     * @param lineIndex a line number
     * @param visibleEend whether only the visible end of the line is used
     *
     * @return character index in the String
     */
    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean = false) =
        multiParagraph.m(lineIndex, visibleEnd)

    /**
     * Get the start offset of the specified line.
     *
     * @param lineIndex a line number
     */
    fun getLineStart(lineIndex: Int): Int = multiParagraph.r(lineIndex)

}
