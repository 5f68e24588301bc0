package unnamed

/**
 * Returns the index of the first '\n' after [startIndex] (a '\n' at [startIndex] itself is not
 * counted), or the length of this sequence if there is none.
 */
fun CharSequence.lineEnd(startIndex: Int): Int {
    // Starts one past startIndex, so a newline exactly there is skipped; e.g. "ab\ncd" from 2
    // gives 5.
    var i = startIndex + 1
    val n = length
    while (i < n) {
        if (this[i] == '\n') return i
        i++
    }
    return length
}

/**
 * Returns the position right after the closest '\n' before [startIndex] (a '\n' directly before
 * [startIndex] is not counted), or 0 if there is none.
 */
fun CharSequence.lineStart(startIndex: Int): Int {
    var i = startIndex - 1
    // E.g. "ab\ncd" from 4 gives 3, but from 3 gives 0.
    while (i > 0) {
        if (this[i - 1] == '\n') return i
        i--
    }
    return 0
}

/**
 * Returns the range from [lineStart] to [lineEnd] around [index], packed into a single value.
 */
fun CharSequence.lineRange(index: Int): Long =
    ac9.b(lineStart(index), lineEnd(index))
