package unnamed

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.style.TextDecoration

/**
 * Represents the result of laying out and painting text.
 */
interface TextLayout {
    /**
     * longestLineWidth is the widest laid-out line and is kept apart from the overall width.
     */
    val width: Float
    val longestLineWidth: Float

    val firstBaseline: Float
    val lastBaseline: Float

    val height: Float

    val lineCount: Int
    /**
     * Reports whether text was left out by the max-lines limit.
     */
    val didExceedMaxLines: Boolean

    fun getLineStart(lineIndex: Int): Int

    /**
     * visibleEnd picks the end offset of visible text rather than of the raw line.
     */
    fun getLineEndOffset(lineIndex: Int, visibleEnd: Boolean): Int

    fun getLineTop(lineIndex: Int): Float

    fun getLineBottom(lineIndex: Int): Float

    fun getLineLeft(lineIndex: Int): Float

    fun getLineWidth(lineIndex: Int): Float

    fun getLineForVerticalPosition(vertical: Float): Int

    fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean): Float

    fun getLineForOffset(offset: Int): Int

    fun getCursorRect(offset: Int): LayoutDirection

    fun getBoundingBoxes(): List<Rect2>

    fun getBoundingBoxForChar(offset: Int): Rect2

    fun getBoundingBoxAt(offset: Int): Rect2

    fun getWordBoundaryAt(offset: Int): Long

    fun getOffsetForPosition(position: Long): Int

    fun getPathForRange(start: Int, end: Int): Path2

    fun getCursorRectForOffset(offset: Int): LayoutDirection

    /**
     * Draws in one solid color passed as a Long; shadow, decoration and draw style may be null.
     */
    fun paintSolid(
        canvas: Canvas2,
        color: Long,
        shadow: Shadow?,
        textDecoration: TextDecoration?,
        drawStyle: NonInstantiable?,
        blendMode: Int,
    )

    /**
     * Same as paintSolid, but fills with a brush and an extra alpha.
     */
    fun paint(
        canvas: Canvas2,
        brush: Brush,
        alpha: Float,
        shadow: Shadow?,
        textDecoration: TextDecoration?,
        drawStyle: NonInstantiable?,
        blendMode: Int,
    )
}
