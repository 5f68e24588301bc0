/*
 * Wraps an array in an ArrayIterator to walk its elements.
 */
package unnamed

fun <T> iteratorOf(array: Array<T>): Iterator<T> {
    return ArrayIterator(array)
}
