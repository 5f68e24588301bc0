package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

internal object TextSelectionUtils {

    val emptyRange: OffsetMapping = BoundedOffsetMapping(OffsetMapping.identity, 0, 0)

    /**
     * Formats [text] with `formatter` and returns the result as [TransformedText], whose offset
     * mapping is bounded by the original and the formatted lengths.
     */
    fun annotateText(formatter: TextFormatter2, text: AnnotatedString): TransformedText {
        // Formatting can change the length, so the mapping is bounded by both the original and the
        // formatted lengths rather than one.
        val annotated = formatter.format(text)

        return TransformedText(
            annotated.text,
            BoundedOffsetMapping(annotated.offsetMapping, text.length, annotated.text.length)
        )
    }
}
