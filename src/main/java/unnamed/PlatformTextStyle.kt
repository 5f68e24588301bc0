/*
 * Pairs an optional span style with an optional paragraph style, comparing and hashing by both
 * parts.
 */
package unnamed

import androidx.compose.ui.text.PlatformParagraphStyle

class PlatformTextStyle(
    val spanStyle: PlatformSpanStyle?,
    val paragraphStyle: PlatformParagraphStyle?
) {
    /**
     * Leaves the span style null and builds only a paragraph style from the padding flag.
     */
    constructor(includeFontPadding: Boolean) : this(null, PlatformParagraphStyle(includeFontPadding))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false

        val otherStyle = other
        if (this.paragraphStyle != otherStyle.paragraphStyle) return false
        if (spanStyle != otherStyle.spanStyle) return false
        return true
    }

    override fun hashCode(): Int {
        // A null part hashes as 0, so equal styles always hash equally.
        var result = spanStyle?.hashCode() ?: 0
        result = result * 31 + (paragraphStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
    }
}
