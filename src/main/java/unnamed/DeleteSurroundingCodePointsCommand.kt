/*
 * Edits an EditingBuffer by deleting whole code points on both sides of the selection, stepping
 * over surrogate pairs so that a pair is never split. The constructor rejects negative counts, and
 * onEventOf does the deletion.
 */
package unnamed

/**
 * Delete exactly [lengthBeforeCursor] code points before the cursor and [lengthAfterCursor] code
 * points after the cursor.
 *
 * If there are less than [lengthBeforeCursor] before the cursor or less than [lengthAfterCursor]
 * after the cursor, then it deletes as many as possible.
 *
 * @see EditCommand
 */
internal class DeleteSurroundingCodePointsCommand(
    private val lengthBeforeCursor: Int,
    private val lengthAfterCursor: Int
) : EditCommand {
    init {
        // A negative count fails here with IllegalArgumentException.
        require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " +
                    "$lengthBeforeCursor and $lengthAfterCursor respectively."
        }
    }

    /**
     * Executes this command.
     */
    override fun onEventOf(buffer: EditingBuffer) {
        // iter counts chars, not code points. Each step adds one, and adds one more when the char
        // before and the char at the new offset form a surrogate pair. For example, in "a"
        // followed by one emoji stored at indices 1 and 2, with the cursor at 3 and a count of 1,
        // iter goes to 1, finds the pair at 1 and 2, and ends at 2.
        var iter = 0
        for (i in 0 until lengthBeforeCursor) {
            iter++
            if (buffer.selectionStart - iter > 0) {
                if (isSurrogatePair(buffer[buffer.selectionStart - iter - 1], buffer[buffer.selectionStart - iter])) {
                    iter++
                }
            }
            // Stops once the start of the text is reached, so fewer code points are removed than
            // asked.
            if (iter == buffer.selectionStart) {
                break
            }
        }

        // Mirrors the loop above after selectionEnd, checking the pair that ends at the new offset
        // and stopping at buffer.length.
        var afterIter = 0
        for (i in 0 until lengthAfterCursor) {
            afterIter++
            if (buffer.selectionEnd + afterIter < buffer.length) {
                if (isSurrogatePair(
                        buffer[buffer.selectionEnd + afterIter - 1],
                        buffer[buffer.selectionEnd + afterIter]
                    )
                ) {
                    afterIter++
                }
            }
            if (buffer.selectionEnd + afterIter == buffer.length) {
                break
            }
        }

        // The range after the cursor is deleted first, so removing it does not shift the text
        // before the cursor.
        buffer.delete(buffer.selectionEnd, buffer.selectionEnd + afterIter)
        buffer.delete(buffer.selectionStart - iter, buffer.selectionStart)
    }

    /**
     * Two commands are equal when both counts match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSurroundingCodePointsCommand) return false

        if (lengthBeforeCursor != other.lengthBeforeCursor) return false
        if (lengthAfterCursor != other.lengthAfterCursor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lengthBeforeCursor
        result = 31 * result + lengthAfterCursor
        return result
    }

    override fun toString(): String =
        "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=" +
                "$lengthBeforeCursor, lengthAfterCursor=$lengthAfterCursor)"
}
