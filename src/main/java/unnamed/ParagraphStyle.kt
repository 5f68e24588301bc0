/*
 * An immutable set of paragraph text options, in which null, or an unspecified lineHeight, means
 * the option is not set. merge overlays another style field by field, and copy rebuilds the style
 * with changes while keeping its textMotion. The resolved properties fill in defaults for an unset
 * alignment, line break and hyphens. Equality and hash code cover all nine stored fields.
 */
package unnamed

import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.LineHeightStyle

/**
 * The primary constructor has no defaults and is the only one that accepts textMotion.
 */
class ParagraphStyle(
    val textAlign: TextAlign?,
    val textDirection: TextDirection?,
    val lineHeight: TextUnit,
    val textIndent: TextIndent?,
    val platformStyle: PlatformParagraphStyle?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: LineBreak?,
    val hyphens: Hyphens?,
    val textMotion: TextMotion?,
) {
    /**
     * Every option defaults to unset, and textMotion is passed as null. A call with no arguments
     * resolves here, because the primary constructor has no defaults.
     */
    constructor(
        textAlign: TextAlign? = null,
        textDirection: TextDirection? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        textIndent: TextIndent? = null,
        platformStyle: PlatformParagraphStyle? = null,
        lineHeightStyle: LineHeightStyle? = null,
        lineBreak: LineBreak? = null,
        hyphens: Hyphens? = null
    ) : this(
        textAlign,
        textDirection,
        lineHeight,
        textIndent,
        platformStyle,
        lineHeightStyle,
        lineBreak,
        hyphens,
        null
    )

    init {
        // The test is written as !(value >= 0f) so that NaN fails too, since NaN >= 0 is false.
        // For example, -2 throws, 0 passes, and an unspecified height skips the check.
        if (lineHeight != TextUnit.Unspecified && !(lineHeight.value >= 0f)) {
            throw IllegalStateException(
                "lineHeight can't be negative (${lineHeight.value})"
            )
        }
    }

    /**
     * textMotion is not a parameter, so the copy always keeps this style's value.
     */
    fun copy(
        textAlign: TextAlign? = this.textAlign,
        textDirection: TextDirection? = this.textDirection,
        lineHeight: TextUnit = this.lineHeight,
        textIndent: TextIndent? = this.textIndent,
        platformStyle: PlatformParagraphStyle? = this.platformStyle,
        lineHeightStyle: LineHeightStyle? = this.lineHeightStyle,
        lineBreak: LineBreak? = this.lineBreak,
        hyphens: Hyphens? = this.hyphens
    ): ParagraphStyle {
        return ParagraphStyle(
            textAlign = textAlign,
            textDirection = textDirection,
            lineHeight = lineHeight,
            textIndent = textIndent,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
            lineBreak = lineBreak,
            hyphens = hyphens,
            textMotion = this.textMotion
        )
    }

    /**
     * Each field of other wins when it is set. For example, merging an other with TextAlign.End
     * and an unspecified lineHeight into this style with TextAlign.Center and a set lineHeight
     * gives End with this style's lineHeight. A null other returns this same instance.
     */
    fun merge(other: ParagraphStyle?): ParagraphStyle {
        if (other == null) return this

        return ParagraphStyle(
            lineHeight = if (other.lineHeight.isUnspecified) {
                lineHeight
            } else {
                other.lineHeight
            },
            textIndent = other.textIndent ?: textIndent,
            textAlign = other.textAlign ?: textAlign,
            textDirection = other.textDirection ?: textDirection,
            platformStyle = mergePlatformStyle(other.platformStyle),
            lineHeightStyle = other.lineHeightStyle ?: lineHeightStyle,
            lineBreak = other.lineBreak ?: lineBreak,
            hyphens = other.hyphens ?: hyphens,
            textMotion = other.textMotion ?: textMotion
        )
    }

    private fun mergePlatformStyle(
        other: PlatformParagraphStyle?
    ): PlatformParagraphStyle? {
        // When either side is null the other is returned as is; only when both exist does
        // PlatformParagraphStyle.merge combine them.
        val current = platformStyle ?: return other
        if (other == null) return current
        return current.merge(other)
    }

    // Text alignment, or the default one when [textAlign] is not set.
    val resolvedTextAlign = TextAlign(textAlign?.value ?: TextAlign.Start.value)

    // Line break, or the default one when [lineBreak] is not set.
    val resolvedLineBreak = lineBreak?.value ?: LineBreak.Simple.value

    // Hyphens, or the default one when [hyphens] is not set.
    val resolvedHyphens = hyphens?.value ?: Hyphens.None.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false

        // Stored fields are compared, not resolved ones, so a null textAlign and TextAlign.Start
        // are unequal although both resolve to Start.
        if (textAlign != other.textAlign) return false
        if (textDirection != other.textDirection) return false
        if (lineHeight != other.lineHeight) return false
        if (textIndent != other.textIndent) return false
        if (platformStyle != other.platformStyle) return false
        if (lineHeightStyle != other.lineHeightStyle) return false
        if (lineBreak != other.lineBreak) return false
        if (hyphens != other.hyphens) return false
        if (textMotion != other.textMotion) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0; alignment, direction, line break and hyphens hash by their int
        // value.
        var result = textAlign?.value ?: 0
        result = 31 * result + (textDirection?.value ?: 0)
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
        result = 31 * result + (lineBreak?.value ?: 0)
        result = 31 * result + (hyphens?.value ?: 0)
        result = 31 * result + (textMotion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParagraphStyle(" +
                "textAlign=$textAlign, " +
                "textDirection=$textDirection, " +
                "lineHeight=$lineHeight, " +
                "textIndent=$textIndent, " +
                "platformStyle=$platformStyle, " +
                "lineHeightStyle=$lineHeightStyle, " +
                "lineBreak=$lineBreak, " +
                "hyphens=$hyphens, " +
                "textMotion=$textMotion" +
                ")"
    }
}
