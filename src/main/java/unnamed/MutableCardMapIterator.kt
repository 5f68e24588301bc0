/*
 * Iterates a ModifiableMap's entries one step ahead, keeping the upcoming entry in nextEntry and
 * the one just passed in lastEntry; subclasses call advance, and remove deletes the passed entry's
 * key.
 */
package unnamed

import java.util.ConcurrentModificationException

internal abstract class MutableCardMapIterator<K, V>(
        val map: ModifiableMap<K, V>,
        iterator: Iterator<Map.Entry<K, V>>
) {
    private val iterator: Iterator<Map.Entry<K, V>>

    private var modCount: Int
    /** Last entry returned by the iterator. */
    protected var lastEntry: Map.Entry<K, V>? = null
    protected var nextEntry: Map.Entry<K, V>? = null

    init {
        this.iterator = iterator
        this.modCount = map.modCount
        // Fetches the first entry at once, so hasNext is already false for an empty map.
        this.advance()
    }

    protected fun advance() {
        lastEntry = nextEntry
        nextEntry = if (iterator.hasNext()) iterator.next() else null
    }

    fun remove() {
        // Throws if the map changed since construction or since the last remove; a second remove
        // without advancing also throws, because lastEntry is null.
        if (map.modCount != modCount) {
            throw ConcurrentModificationException()
        }

        val lastEntry = this.lastEntry ?: throw IllegalStateException()

        map.remove(lastEntry.key)
        this.lastEntry = null
        modCount = map.modCount
    }

    fun hasNext(): Boolean {
        return nextEntry != null
    }
}
