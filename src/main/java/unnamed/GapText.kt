package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * Text that keeps a gap buffer around the last edited region and reads the plain string
 * outside of it.
 */
class GapText(text: String) {
    /**
     * Start of the range of text covered by piece, or -1 while there is no piece.
     */
    private var text = text
    private var piece: GapBuffer? = null
    private var pieceStart = -1
    /**
     * End (exclusive) of the range of text covered by piece, or -1 while there is no piece.
     */
    private var pieceEnd = -1

    fun charAt(index: Int): Char {
        val piece = piece ?: return text[index]
        if (index < pieceStart) {
            return text[index]
        }
        if (index < pieceStart + piece.length()) {
            return piece[index - pieceStart]
        }
        // Past the buffered part, shift back into text. With pieceStart 10, pieceEnd 20
        // and length() of 15, index 30 reads text[25].
        return text[index - (pieceStart + piece.length() - pieceEnd)]
    }

    fun length(): Int {
        val piece = piece ?: return text.length
        // With text length 100, pieceStart 10, pieceEnd 20 and length() of 15, the length is 105.
        return text.length - (pieceEnd - pieceStart) + piece.length()
    }

    fun replace(start: Int, end: Int, replacement: String) {
        require(start <= end) { "start index must be less than or equal to end index: $start > $end" }
        require(start >= 0) { "start must be non-negative, but was $start" }
        val piece = piece
        if (piece == null) {
            // At least 255 chars, or the replacement plus 64 on each side.
            val newPieceArray = CharArray(max(PIECE_BUFFER_START_LENGTH, replacement.length + PIECE_PADDING * 2))
            // Padding is clipped at both text ends: start 10 gives a prefix of 10, not 64.
            val prefixLength = min(start, PIECE_PADDING)
            val suffixLength = min(text.length - end, PIECE_PADDING)
            text.toCharArray(newPieceArray, 0, start - prefixLength, start)
            text.toCharArray(newPieceArray, newPieceArray.size - suffixLength, end, end + suffixLength)
            replacement.toCharArray(newPieceArray, prefixLength)
            this.piece = GapBuffer(newPieceArray, prefixLength + replacement.length, newPieceArray.size - suffixLength)
            pieceStart = start - prefixLength
            pieceEnd = end + suffixLength
        } else {
            val pieceStartIndex = start - pieceStart
            val pieceEndIndex = end - pieceStart
            // The edit fits the buffered range; indices are relative to pieceStart.
            if (pieceStartIndex >= 0 && pieceEndIndex <= piece.length()) {
                piece.replace(pieceStartIndex, pieceEndIndex, replacement)
            } else {
                // The edit lies outside the buffer: flatten and start a new buffer.
                text = toString()
                this.piece = null
                pieceStart = -1
                pieceEnd = -1
                // Runs at most once more, since piece is now null and takes the first branch.
                replace(start, end, replacement)
            }
        }
    }

    override fun toString(): String {
        val piece = piece ?: return text
        return StringBuilder()
            .append(text, 0, pieceStart)
            .also { piece.appendTo(it) }
            .append(text, pieceEnd, text.length)
            .toString()
    }

    companion object {
        private const val PIECE_BUFFER_START_LENGTH = 255
        private const val PIECE_PADDING = 64
    }
}
