/*
 * Interpolates between paragraph styles, and resolves a style's unset attributes to concrete
 * values. lerpTextStyle blends each attribute by fraction: discrete attributes go through
 * lerpDiscrete, line height and indent are blended, and platform styles go through lerpShadow.
 * applyDirection rebuilds a style with resolved alignment, direction, line break and hyphens, and
 * fills in a missing indent and motion.
 */
package unnamed

import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.style.LineBreak

fun lerpTextStyle(start: ParagraphStyle, stop: ParagraphStyle, fraction: Float) =
    ParagraphStyle(
        textAlign = lerpDiscrete(start.textAlign, stop.textAlign, fraction),
        textDirection = lerpDiscrete(start.textDirection, stop.textDirection, fraction),
        lineHeight = lerpTextUnit(
            start.lineHeight, stop.lineHeight,
            fraction
        ),
        textIndent = lerpRange(
            start.textIndent ?: TextIndent.None,
            stop.textIndent ?: TextIndent.None,
            fraction
        ),
        platformStyle = lerpShadow(
            start.platformStyle,
            stop.platformStyle,
            fraction
        ),
        lineHeightStyle = lerpDiscrete(start.lineHeightStyle, stop.lineHeightStyle, fraction),
        lineBreak = lerpDiscrete(start.lineBreak, stop.lineBreak, fraction),
        hyphens = lerpDiscrete(start.hyphens, stop.hyphens, fraction),
        textMotion = lerpDiscrete(start.textMotion, stop.textMotion, fraction)
    )

private fun lerpShadow(
    start: PlatformParagraphStyle?,
    stop: PlatformParagraphStyle?,
    fraction: Float
): PlatformParagraphStyle? {
    // When both sides are null the result stays null rather than becoming the default. If only one
    // side is null, that side counts as PlatformParagraphStyle.Default.
    if (start == null && stop == null) return null
    return TextStyleUtils2.lerpParagraphStyle(
        start ?: PlatformParagraphStyle.Default,
        stop ?: PlatformParagraphStyle.Default,
        fraction
    )
}

/**
 * Used as the line height in applyDirection when lineHeight is unspecified.
 */
private val DEFAULT_COLOR = TextUnit.Unspecified

fun ParagraphStyle.applyDirection(direction: TextDirection2) = ParagraphStyle(
    TextAlignment.wrap(resolvedTextAlign),
    TextDirection.of(resolveTextDirection(direction, this.textDirection).value),
    if (TextSizes.isUnspecified(lineHeight)) DEFAULT_COLOR else lineHeight,
    textIndent ?: TextIndent.None,
    platformStyle,
    lineHeightStyle,
    LineBreak.resolve(resolvedLineBreak),
    Hyphens.of(resolvedHyphens),
    textMotion ?: TextMotion.Static,
)
