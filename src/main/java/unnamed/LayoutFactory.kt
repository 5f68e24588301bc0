package unnamed

import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

/**
 * A factory for creating StaticLayouts.
 */
object LayoutFactory {

    /**
     * Layout creation and the fallback-spacing check both go through this one delegate, so they
     * always agree.
     */
    private val layoutDelegate: tu8 = TextLayoutFactory()

    /**
     * Get a new static layout
     *
     * @param text                    text to create a layout for
     * @param paint                   base paint used for layout drawing
     * @param width                   the wanted width of the text
     * @param textDir                 text direction to be used for layout
     * @param alignment               alignment to be used for layout
     * @param maxLines                maximum lines count
     * @param ellipsize               ellipsize to be used for layout
     * @param ellipsizedWidth         width to be used for ellipsizing
     * @param lineSpacingMultiplier   line spread multiplier to be used for layout
     * @param lineSpacingExtra        amount of line spacing extra to be used between lines
     * @param includePadding          indicates whether or not extra padding should be included above
     *                                and below the text to account for certain glyphs
     * @return the new StaticLayout
     */
    fun createLayout(
        text: CharSequence,
        start: Int = 0,
        end: Int = text.length,
        paint: TextPaint, width: Int,
        textDir: TextDirectionHeuristic = TextLayoutDefaults.defaultTextDirection,
        alignment: Layout.Alignment = TextLayoutDefaults.defaultAlignment,
        maxLines: Int = Integer.MAX_VALUE,
        ellipsize: TextUtils.TruncateAt? = null,
        ellipsizedWidth: Int = width,
        lineSpacingMultiplier: Float = 1f,
        lineSpacingExtra: Float = 0f,
        justificationMode: Int = 0,
        includePadding: Boolean = false,
        useFallbackLineSpacing: Boolean = true,
        breakStrategy: Int = 0,
        lineBreakStyle: Int = 0,
        lineBreakWordStyle: Int = 0,
        hyphenationFrequency: Int = 0,
        leftIndents: IntArray? = null,
        rightIndents: IntArray? = null
    ): StaticLayout {
        // Arguments are passed by position, so their order here must match the StaticLayoutParams
        // constructor. By default the whole text is laid out, lines are unlimited, and ellipsizing
        // uses the full width.
        return layoutDelegate.createStaticLayout(
            StaticLayoutParams(
                text, start, end, paint, width,
                textDir, alignment, maxLines, ellipsize, ellipsizedWidth,
                lineSpacingMultiplier, lineSpacingExtra, justificationMode, includePadding,
                useFallbackLineSpacing, breakStrategy, lineBreakStyle, lineBreakWordStyle,
                hyphenationFrequency, leftIndents, rightIndents
            )
        )
    }

    /**
     * Asks the delegate whether fallback line spacing applies to an already built layout, given
     * the flag it was requested with.
     */
    fun checkFallbackSpacing(layout: StaticLayout, useFallbackLineSpacing: Boolean): Boolean {
        return layoutDelegate.shouldUseFallbackSpacing(layout, useFallbackLineSpacing)
    }

}
