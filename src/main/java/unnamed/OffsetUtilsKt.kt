/*
 * Scales an Int offset by a factor that defaults to Ordering.descending, and compares or hashes
 * Long values.
 */
package unnamed

fun scaleOffset(offsetMillis: Int, offsetType: Int = Ordering.descending): Long = (offsetMillis * offsetType).toLong().toOffsetValue()

private fun Long.toOffsetValue(): Long = this

fun isSameInstant(first: Long, second: Long) = first == second

fun hashLong(l: Long) = l.hashCode()
