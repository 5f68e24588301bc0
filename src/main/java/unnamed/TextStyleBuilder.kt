/*
 * Collects text-style values in mutable fields, each with a default, and turns them into an sr8 on
 * demand. Callers construct the builder, call any setters in any order, then call build. The
 * setters return nothing, so calls cannot be chained. build may be called more than once, and each
 * call uses the field values current at that moment.
 */
package unnamed

import androidx.compose.ui.text.font.i
import androidx.compose.ui.text.font.r
import androidx.compose.ui.text.font.s
import androidx.compose.ui.text.font.u
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.graphics.Shadow

/**
 * Builder for [sr8]
 */
internal class TextStyleBuilder(
    private var color: Long = androidx.compose.ui.graphics.Color.b.e(),
    private var fontSize: Long = rc9.b.a(),
    private var fontFamily: u? = null,
    private var fontStyle: r? = null,
    private var fontWeight: s? = null,
    private var styleFilter: i? = null,
    private var fontSynthesis: String? = null,
    private var lineHeight: Long = rc9.b.a(),
    private var baselineShift: ib0? = null,
    private var textAlign: sa9? = null,
    private var localeList: ru4? = null,
    private var letterSpacing: Long = androidx.compose.ui.graphics.Color.b.e(),
    private var textDecoration: TextDecoration? = null,
    private var shadow: Shadow? = null
) {

    /**
     * Build the complete [sr8]
     */
    fun build(): sr8 {
        // Arguments are passed by position in field order, so this order must match sr8's
        // parameters. Swapping two Long fields such as color, fontSize, lineHeight or
        // letterSpacing would still compile but mix up their values.
        return sr8(
            this.color,
            this.fontSize,
            this.fontFamily,
            this.fontStyle,
            this.fontWeight,
            this.styleFilter,
            this.fontSynthesis,
            this.lineHeight,
            this.baselineShift,
            this.textAlign,
            this.localeList,
            this.letterSpacing,
            this.textDecoration,
            this.shadow
        )
    }

    /**
     * Set letter spacing
     */
    fun setLetterSpacing(letterSpacing: Long) {
        this.letterSpacing = letterSpacing
    }

    /**
     * Set baseline shift
     */
    fun setBaselineShift(baselineShift: ib0?) {
        // Passing null clears a shift that was set earlier.
        this.baselineShift = baselineShift
    }

    /**
     * Sets a Text Color
     */
    fun setColor(color: Long) {
        this.color = color
    }

    /**
     * Set font synthesis
     */
    fun setFontSynthesis(fontSynthesis: String?) {
        this.fontSynthesis = fontSynthesis
    }

    /**
     * Set font size
     */
    fun setFontSize(fontSize: Long) {
        this.fontSize = fontSize
    }

    /**
     * Set [r]
     */
    fun setFontStyle(fontStyle: r?) {
        this.fontStyle = fontStyle
    }

    /**
     * Set [s]
     */
    fun setFontWeight(fontWeight: s?) {
        this.fontWeight = fontWeight
    }

    /**
     * Set [u]
     */
    fun setFontFamily(fontFamily: u?) {
        // Passing null removes a previously set family.
        this.fontFamily = fontFamily

    }

    /**
     * Set Line Height
     */
    fun setLineHeight(lineHeight: Long) {
        this.lineHeight = lineHeight
    }

    /**
     * Set [Shadow]
     */
    fun setShadow(shadow: Shadow?) {
        this.shadow = shadow
    }

    /**
     * Set [TextDecoration]
     */
    fun setTextDecoration(textDecoration: TextDecoration?) {
        this.textDecoration = textDecoration
    }

    /**
     * Set a [sa9]
     */
    fun setTextAlign(textAlign: sa9?) {
        this.textAlign = textAlign
    }
}
