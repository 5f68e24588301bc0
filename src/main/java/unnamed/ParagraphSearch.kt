package unnamed

/**
 * Finds the paragraph containing the given index using binary search.
 * Returns -(insertion point + 1) if no paragraph contains it.
 */
internal fun findParagraphByIndex(paragraphInfoList: List<ParagraphInfo>, index: Int): Int {
    // The list must be sorted by position. An empty list returns -1 without probing.
    var low = 0
    var high = paragraphInfoList.size - 1

    while (low <= high) {
        val mid = (low + high) ushr 1 // Unsigned shift to avoid overflow
        val paragraph = paragraphInfoList[mid]
        val cmp = when {
            paragraph.startIndex > index -> 1
            paragraph.endIndex <= index -> -1
            else -> 0
        }

        when {
            cmp < 0 -> low = mid + 1
            cmp > 0 -> high = mid - 1
            else -> return mid
        }
    }
    // The insertion point is encoded as a negative number, e.g. low 2 gives -3, so that 0 still
    // means a found index.
    return -(low + 1)
}

/**
 * Finds the paragraph containing the given line index using binary search.
 * Returns -(insertion point + 1) if no paragraph contains it.
 */
internal fun findParagraphByLine(paragraphInfoList: List<ParagraphInfo>, lineIndex: Int): Int {
    var low = 0
    var high = paragraphInfoList.size - 1

    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraph = paragraphInfoList[mid]
        val cmp = when {
            // Same search as by index, on start and end lines.
            paragraph.startLine > lineIndex -> 1
            paragraph.endLine <= lineIndex -> -1
            else -> 0
        }

        when {
            cmp < 0 -> low = mid + 1
            cmp > 0 -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}

/**
 * Finds the paragraph containing the given Y coordinate using binary search.
 * Returns -(insertion point + 1) if no paragraph contains it.
 */
internal fun findParagraphByY(paragraphInfoList: List<ParagraphInfo>, y: Float): Int {
    var low = 0
    var high = paragraphInfoList.size - 1

    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraph = paragraphInfoList[mid]
        val cmp = when {
            // Same search as by index, on top and bottom coordinates compared as floats.
            paragraph.top > y -> 1
            paragraph.bottom <= y -> -1
            else -> 0
        }

        when {
            cmp < 0 -> low = mid + 1
            cmp > 0 -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}
