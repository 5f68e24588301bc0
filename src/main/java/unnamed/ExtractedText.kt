/*
 * Builds an ExtractedText that reports the field's whole text, with offsets spanning all of it,
 * plus the current selection.
 */
package unnamed

import android.view.inputmethod.ExtractedText

fun TextFieldState2.toExtractedText(): ExtractedText =
    ExtractedText().apply {
        text = this@toExtractedText.text
        startOffset = 0
        partialEndOffset = this@toExtractedText.text.length
        // -1 is the sentinel for "not partial": the full text is reported.
        partialStartOffset = -1
        selectionStart = androidx.compose.ui.text.l.l(this@toExtractedText.selection)
        selectionEnd = androidx.compose.ui.text.l.k(this@toExtractedText.selection)
        // The single-line flag is set only when the text has no newline, so "ab" gets
        // FLAG_SINGLE_LINE and "a\nb" gets 0.
        flags = if (!this@toExtractedText.text.contains('\n')) {
            ExtractedText.FLAG_SINGLE_LINE
        } else {
            0
        }
    }
