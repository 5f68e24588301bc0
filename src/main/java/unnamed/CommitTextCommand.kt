/*
 * Replaces the active composition, or the selection when there is none, with the committed text
 * and then moves the cursor relative to the inserted text. Equality and hashing use only the plain
 * text and the cursor offset, so two commands whose text differs only in annotations are equal.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * Commits text into the text buffer with specifying expected new cursor position.
 *
 * @param annotatedString The text to be commit to the current composition.
 * @param newCursorPosition The cursor position after insert.
 */
class CommitTextCommand(
    private val annotatedString: AnnotatedString,
    val newCursorPosition: Int
) : EditCommand {
    constructor(text: String, newCursorPosition: Int) : this(AnnotatedString(text), newCursorPosition)

    val text: String
        get() = annotatedString.text

    override fun onEvent(buffer: EditBuffer) {
        if (buffer.hasComposition()) {
            buffer.replace(
                buffer.compositionStart,
                buffer.compositionEnd,
                text
            )
        } else {
            buffer.replace(
                buffer.selectionStart,
                buffer.selectionEnd,
                text
            )
        }

        val newCursor = buffer.cursor
        // With newCursor 5 and text "ab", offset 1 gives 5, offset 3 gives 7, offset 0 gives 3 and
        // offset -1 gives 2; the result is then clamped to 0..buffer.length.
        buffer.cursor = (
            if (newCursorPosition > 0) {
                newCursor + newCursorPosition - 1
            } else {
                newCursor + newCursorPosition - text.length
            }
        ).coerceIn(0, buffer.length)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false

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
        return "CommitTextCommand(text='$text', " +
                "newCursorPosition=$newCursorPosition)"
    }
}
