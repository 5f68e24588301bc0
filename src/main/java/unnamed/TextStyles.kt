/*
 * Helpers for TextStyle2 that work on its span part and its paragraph part separately. They
 * interpolate, resolve direction and merge platform styles.
 */
package unnamed

import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle

/**
 * Interpolates the span style and the paragraph style on their own by the same fraction, then
 * joins them into a new TextStyle2.
 */
fun lerp(start: TextStyle2, stop: TextStyle2, fraction: Float): TextStyle2 {
    return TextStyle2(
        lerp(start = start.spanStyle, stop = stop.spanStyle, fraction = fraction),
        lerp(
            start = start.paragraphStyle,
            stop = stop.paragraphStyle,
            fraction = fraction
        )
    )
}

/**
 * Fills in defaults on the span style and applies the layout direction to the paragraph style. The
 * platform style is kept as it is.
 */
internal fun withDirection(style: TextStyle2, direction: LayoutDirection): TextStyle2 = TextStyle2(
    withDefaults(style.toSpanStyle()),
    applyDirection(style.toParagraphStyle(), direction),
    style.platformStyle
)

fun resolveTextDirection(
    layoutDirection: LayoutDirection,
    textDirection: TextDirection?
): Int {
    // Content becomes ContentOrLtr or ContentOrRtl, and null becomes Ltr or Rtl, depending on the
    // layout direction. Any other value passes through unchanged. For example, null with Rtl gives
    // TextDirection.Rtl.value.
    val resolvedType = when {
        textDirection == TextDirection.Content ->
            when (layoutDirection) {
                LayoutDirection.Ltr -> TextDirection.ContentOrLtr.value
                LayoutDirection.Rtl -> TextDirection.ContentOrRtl.value
            }

        textDirection == null -> when (layoutDirection) {
            LayoutDirection.Ltr -> TextDirection.Ltr.value
            LayoutDirection.Rtl -> TextDirection.Rtl.value
        }

        else -> textDirection.value
    }
    return resolvedType
}

internal fun PlatformSpanStyle?.merge(other: PlatformParagraphStyle?): PlatformTextStyle? {
    return mergeOrNull(this, other)
}

private fun mergeOrNull(
    platformSpanStyle: PlatformSpanStyle?,
    platformParagraphStyle: PlatformParagraphStyle?
): PlatformTextStyle? {
    // The result is null only when both inputs are null. If either one is present, combineStyles
    // builds the result.
    return if (platformSpanStyle == null && platformParagraphStyle == null) {
        null
    } else {
        combineStyles(platformSpanStyle, platformParagraphStyle)
    }
}
