/*
 * Converts Android Spanned text to a Compose AnnotatedString by copying the plain text and then
 * reapplying bold, italic and underline spans at the same offsets. The public extension walks
 * every span on the text and passes style spans to a private helper. That helper maps typeface
 * styles to font weight and font style.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * Converts a [Spanned] string to Compose AnnotatedString.
 *
 * AnnotatedString is Compose's representation for styled text.
 * This conversion is lossy, it only handles style spans (see [applyStyleSpan])
 * and underline spans.
 */
fun Spanned.toAnnotatedString(): AnnotatedString {
    val source = this
    return buildAnnotatedString {
        // The plain text is appended first so the source's span offsets apply unchanged in the
        // builder.
        append(source.toString())
        // Asking for spans of type Any returns every span over the whole text; types other than
        // StyleSpan and UnderlineSpan fall through the when and are dropped.
        source.getSpans(0, source.length, Any::class.java)
            .forEach {
                when (it) {
                    is StyleSpan -> {
                        // Start and end are read from the source, so a span over characters 2 to 5
                        // styles the same range in the result.
                        applyStyleSpan(
                            it,
                            source.getSpanStart(it),
                            source.getSpanEnd(it)
                        )
                    }
                    is UnderlineSpan -> {
                        addStyle(
                            SpanStyle(
                                textDecoration = TextDecoration.Underline
                            ),
                            source.getSpanStart(it),
                            source.getSpanEnd(it)
                        )
                    }
                }
            }
    }
}

private fun AnnotatedString.Builder.applyStyleSpan(
    span: StyleSpan,
    start: Int,
    end: Int
) {
    // Only BOLD, ITALIC and BOLD_ITALIC are mapped; NORMAL or any other style value adds no style.
    when (span.style) {
        Typeface.BOLD -> {
            addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold
                ),
                start,
                end
            )
        }
        Typeface.ITALIC -> {
            addStyle(
                SpanStyle(
                    fontStyle = FontStyle.Italic
                ),
                start,
                end
            )
        }
        // BOLD_ITALIC becomes one SpanStyle carrying both weight and style rather than two
        // separate styles.
        Typeface.BOLD_ITALIC -> {
            addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                ),
                start,
                end
            )
        }
    }
}
