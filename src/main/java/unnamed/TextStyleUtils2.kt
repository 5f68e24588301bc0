/*
 * Helpers for platform text styles: one wraps span and paragraph styles together, and the
 * paragraph lerp switches between start and stop discretely.
 */
package unnamed

import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle

fun combineStyles(spanStyle: PlatformSpanStyle?, paragraphStyle: PlatformParagraphStyle?) =
    PlatformTextStyle(spanStyle = spanStyle, paragraphStyle = paragraphStyle)

fun lerpSpanStyle(
    start: SpanStyle,
    stop: SpanStyle,
    fraction: Float
) = start

fun lerpParagraphStyle(
    start: PlatformParagraphStyle,
    stop: PlatformParagraphStyle,
    fraction: Float
): PlatformParagraphStyle {
    // Styles are only interpolated (discretely) when their includeFontPadding settings differ.
    if (start.includeFontPadding != stop.includeFontPadding) {
        // Both fields go through lerpDiscrete with the same fraction, so each is taken from start
        // or stop rather than blended.
        return PlatformParagraphStyle(
            emojiSupportMatch = lerpDiscrete(
                start.emojiSupportMatch,
                stop.emojiSupportMatch,
                fraction
            ),
            includeFontPadding = lerpDiscrete(
                start.includeFontPadding,
                stop.includeFontPadding,
                fraction
            )
        )
    } else {
        // With equal includeFontPadding, start is returned even if emojiSupportMatch differs.
        return start
    }
}
