/*
 * Iterates over an array as a read-only list iterator, with the hasNext and hasPrevious checks
 * coming from the base class.
 */
package unnamed

internal class ArrayBufferIterator<T>(
    private val buffer: Array<T>,
    index: Int,
    size: Int,
) : ReadOnlyListIterator<T>(index, size) {

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return buffer[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        // Pre-decrement mirrors next's post-increment, so calling next and then previous returns
        // the same element.
        return buffer[--index]
    }
}
