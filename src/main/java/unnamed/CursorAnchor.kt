package unnamed

internal enum class CursorAnchor {
    /**
     * The cursor position, as distinct from either end of a selection.
     */
    Cursor,

    /** The start of the selection range. */
    SelectionStart,

    /** The end of the selection range. */
    SelectionEnd
}
