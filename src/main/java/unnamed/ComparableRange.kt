/*
 * Describes a closed range of comparable values, empty when start exceeds endInclusive.
 */
package unnamed

interface ComparableRange<T : Comparable<T>> {
    val endInclusive: T

    val start: T

    fun isEmpty(): Boolean = start > endInclusive

    fun contains(value: T): Boolean = value >= start && value <= endInclusive
}
