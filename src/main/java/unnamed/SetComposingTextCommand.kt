/*
 * An editing command that puts new text in place of the active composition, or of the selection
 * when there is none. It marks that text as the composition and then moves the cursor relative to
 * it.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

class SetComposingTextCommand(
    private val annotatedString: AnnotatedString,
    val newCursorPosition: Int
) : EditCommand {

    constructor(text: String, newCursorPosition: Int) : this(AnnotatedString(text), newCursorPosition)

    val text: String get() = annotatedString.text

    override fun onEvent(buffer: EditBuffer) {
        if (buffer.hasComposition()) {
            val start = buffer.compositionStart()
            buffer.replace(buffer.compositionStart(), buffer.compositionEnd(), text)
            if (text.isNotEmpty()) {
                buffer.setComposition(start, start + text.length)
            }
        } else {
            val start = buffer.selectionStart()
            buffer.replace(buffer.selectionStart(), buffer.selectionEnd(), text)
            if (text.isNotEmpty()) {
                buffer.setComposition(start, start + text.length)
            }
        }
        val updatedCursor = buffer.cursor()
        // A positive newCursorPosition is applied minus one, and any other value is applied minus
        // the text length. With cursor 5 and text "abc", 1 gives 5, 0 gives 2 and -10 gives -8,
        // which is clamped to 0.
        buffer.setCursor(
            (updatedCursor + (if (newCursorPosition > 0) newCursorPosition - 1 else newCursorPosition - text.length))
                .coerceIn(0, buffer.length())
        )
    }

    /**
     * Equality compares only the plain text, so styled strings with the same characters count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false

        if (text != other.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='$text', newCursorPosition=$newCursorPosition)"
    }
}
