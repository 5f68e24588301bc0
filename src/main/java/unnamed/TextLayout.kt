/*
 * A contract for laid-out text, with whole-layout metrics, per-line and per-offset queries, hit
 * testing and painting by color or brush, plus helpers for preparing that layout. The helpers put
 * a marker span on the text's last character and find the first line that overflows a height. They
 * also decide when letter-spaced, aligned text needs ellipsis handling. The rest map alignment,
 * break strategy, hyphenation and line-break enums to integer codes, where null or any unlisted
 * value falls back to 0.
 */
package unnamed

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.style.TextDecoration
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.platform.extensions.setSpan

/**
 * Represents the result of laying out and painting text.
 */
interface TextLayout {
    val width: Float
    val longestLineWidth: Float

    val firstBaseline: Float
    val lastBaseline: Float

    val height: Float

    val lineCount: Int
    val didExceedMaxLines: Boolean

    fun getLineStart(lineIndex: Int): Int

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

    fun paintSolid(
        canvas: Canvas2,
        color: Long,
        shadow: Shadow?,
        textDecoration: TextDecoration?,
        drawStyle: NonInstantiable?,
        blendMode: Int,
    )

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

/**
 * Empty text is returned unchanged because it has no last character. A Spannable is marked in
 * place, and any other text is first wrapped as a SpannableString. The span covers the empty range
 * at length - 1, so a five-character text gets it at 4..4.
 */
private fun withEndSpan(text: CharSequence): CharSequence = if (text.isEmpty()) text else {
    when (text) {
        is Spannable ->
            text.apply { setSpan(LastLineMarginSpan(), length - 1, length - 1) }
        else ->
            SpannableString.valueOf(text)
                .apply { setSpan(LastLineMarginSpan(), length - 1, length - 1) }
    }
}

/**
 * This returns the first line whose bottom is below maxHeight, or lineCount if every line fits.
 * With bottoms 20, 40 and 60 and a maxHeight of 50, the result is 2. A bottom exactly at maxHeight
 * still fits.
 */
internal fun TextLayout.findLineBeyondHeight(maxHeight: Int): Int {
    for (i in 0 until lineCount) {
        if (getLineBottom(i) > maxHeight) {
            return i
        }
    }

    return lineCount
}

/**
 * This is true only when ellipsis is requested, letter spacing is specified and non-zero, and
 * textAlign is non-null and neither Start nor Justify. For example, Center with 1.sp spacing gives
 * true.
 */
internal fun TextStyle2.needsEllipsis(ellipsis: Boolean): Boolean =
    ellipsis && letterSpacing != 0.sp &&
            letterSpacing != TextUnit.Unspecified && textAlign != null &&
            textAlign != TextAlign.Start && textAlign != TextAlign.Justify

/**
 * This passes straight to withEndSpan, so its empty-text and in-place rules apply.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun applyTrailingSpan(text: CharSequence) = withEndSpan(text)

/**
 * Null or any other alignment gives 0, the same code as Start.
 */
internal inline fun TextAlign?.toTextAlignCode() = when (this) {
    TextAlign.Left -> 3
    TextAlign.Right -> 4
    TextAlign.Center -> 2
    TextAlign.Start -> 0
    TextAlign.End -> 1
    else -> 0
}

/**
 * Null or any other strategy gives 0, the same code as Simple.
 */
internal inline fun LineBreak.Strategy?.toBreakStrategyCode() =
        when (this) {
            LineBreak.Strategy.Simple -> 0
            LineBreak.Strategy.HighQuality -> 1
            LineBreak.Strategy.Balanced -> 2
            else -> 0
        }


internal inline fun Hyphens?.toHyphensCode() =
        when (this) {
            // Auto gives 1 up to API level S_V2 and 3 on later versions.
            Hyphens.Auto ->
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) 1 else 3
            Hyphens.None -> 0
            else -> 0
        }

/**
 * Null or any other strictness gives 0, the same code as Default.
 */
internal inline fun LineBreak.Strictness?.toLineBreakStrictnessCode() =
        when (this) {
            LineBreak.Strictness.Default -> 0
            LineBreak.Strictness.Loose -> 1
            LineBreak.Strictness.Normal -> 2
            LineBreak.Strictness.Strict -> 3
            else -> 0
        }

/**
 * Null or any other word-break value gives 0, the same code as Default.
 */
internal inline fun LineBreak.WordBreak?.toLineBreakWordStyleCode() =
        when (this) {
            LineBreak.WordBreak.Default -> 0
            LineBreak.WordBreak.Phrase -> 1
            else -> 0
        }
