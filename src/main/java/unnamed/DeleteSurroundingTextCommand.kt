package unnamed

/**
 * Delete [lengthBeforeCursor] characters of text before the cursor, and [lengthAfterCursor]
 * characters of text after the cursor.
 *
 * Neither [lengthBeforeCursor] or [lengthAfterCursor] can be negative. Characters which are
 * outside of the text content are ignored.
 *
 * This command doesn't implement the `UTF-16` surrogate pair rule, so a surrogate pair may be split.
 */
class DeleteSurroundingTextCommand(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int
) : ResultCallback5 {

    /**
     * A negative length fails here with IllegalArgumentException.
     */
    init {
        require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, " +
                "were $lengthBeforeCursor and $lengthAfterCursor respectively."
        }
    }

    /**
     * Text after the cursor is deleted first, so selectionStart still points at the same text for
     * the second delete. For "abcdef" with the cursor at 3, before 1 and after 2, the result is
     * "abcf" and then "abf".
     */
    override fun onEvent(buffer: EditBuffer) {
        buffer.delete(
            start = buffer.selectionEnd,
            end = kotlin.math.min(buffer.selectionEnd + lengthAfterCursor, buffer.length)
        )
        buffer.delete(
            start = kotlin.math.max(0, buffer.selectionStart - lengthBeforeCursor),
            end = buffer.selectionStart
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSurroundingTextCommand) return false

        if (lengthBeforeCursor != other.lengthBeforeCursor) return false
        if (lengthAfterCursor != other.lengthAfterCursor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lengthBeforeCursor
        // Commands with equal lengths give equal hashes, consistent with equals.
        result = 31 * result + lengthAfterCursor
        return result
    }

    override fun toString(): String {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=$lengthBeforeCursor, " +
            "lengthAfterCursor=$lengthAfterCursor)"
    }
}
