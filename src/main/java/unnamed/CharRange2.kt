/*
 * A closed character range with step 1 whose equality, hash and membership depend only on its two
 * endpoints. Any range whose start is after its end counts as empty.
 */
package unnamed

import kotlin.ranges.ComparableRange

class CharRange2(start: Char, endInclusive: Char) : SteppedCharRange(start, endInclusive, 1), ComparableRange<Char> {

    override val start: Char
        get() = first

    override val endInclusive: Char
        get() = last

    override fun equals(other: Any?): Boolean {
        if (other is CharRange2) {
            // All empty ranges are equal whatever their bounds, e.g. 'b'..'a' equals 'z'..'y'.
            return isEmpty() && other.isEmpty() ||
                    start == other.start &&
                    endInclusive == other.endInclusive
        }
        return false
    }

    override fun contains(value: Char): Boolean = containsChar(value)

    override fun hashCode(): Int {
        // All empty ranges hash to -1, which keeps hashCode consistent with equals.
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun isEmpty(): Boolean = start > endInclusive

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        private val EMPTY: CharRange2 = CharRange2('\u0001', '\u0000')
    }
    fun containsChar(value: Char): Boolean =
        start <= value && value <= endInclusive
}
