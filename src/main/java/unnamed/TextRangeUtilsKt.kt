package unnamed

import androidx.compose.ui.text.TextRange

/**
 * Creates a collapsed range of zero length at [index].
 */
public fun collapsedRange(index: Int): TextRange = createRange(index, index)

/**
 * Packs [start] into the upper and [end] into the lower 32 bits; neither may be negative.
 */
private fun packRange(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    // Masking keeps end in the low 32 bits; createRange(2, 5) packs to 0x0000000200000005.
    return (start.toLong() shl 32) or
            (end.toLong() and 0xFFFFFFFFL)
}

/**
 * Creates a range from [start] to [end].
 */
public fun createRange(start: Int, end: Int): TextRange = TextRange(packRange(start, end))

/**
 * Creates a new range where each endpoint of this range coerced in the
 * range of [minimumValue] to [maximumValue]
 */
public fun TextRange.coerceIn(minimumValue: Int, maximumValue: Int): TextRange {
    val newStart = start.coerceIn(minimumValue, maximumValue)
    val newEnd = end.coerceIn(minimumValue, maximumValue)
    // Returns this when both ends are already in bounds; coerceIn throws if minimumValue exceeds
    // maximumValue.
    return if (newStart == start && newEnd == end) this else createRange(newStart, newEnd)
}
