/*
 * Shared lock object and helpers for a state list: a failure for iterator changes and an index
 * bounds check.
 */
package unnamed

val Lock: Any = Any()

fun failUnsupported(): Nothing = throw IllegalStateException("Cannot modify a state list through an iterator")

fun checkIndex(index: Int, size: Int) {
    // For example, index 3 with size 3 throws.
    if (index !in 0 until size) {
        throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
    }
}
