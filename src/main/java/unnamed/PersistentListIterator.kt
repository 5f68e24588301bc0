/*
 * List iterator over builder that reads the positions a PersistentVectorIterator covers through
 * that iterator, and later positions from the array builder.l() returns. Each operation first
 * compares modCount with builder.i(), so a change made between calls throws
 * ConcurrentModificationException. add and remove rebuild all state through resetIterator, while
 * set only resyncs modCount and the vector iterator. lastIndex holds the position returned by the
 * last next or previous, and it is -1 when remove or set is not allowed.
 */
package unnamed

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.b
import java.util.ConcurrentModificationException

internal class PersistentListIterator<out T>(
    private val builder: b<T>,
    index: Int
) : ReadOnlyListIterator<T>(index = index, size = builder.size) {

    private var modCount: Int = builder.i()
    private var lastIndex: Int = -1
    private var tailIterator: PersistentVectorIterator<T>? = null

    init {
        setupIterator()
    }

    private fun checkForComodification() {
        if (modCount != builder.i()) {
            throw ConcurrentModificationException()
        }
    }

    private fun checkCanRemoveOrSet() {
        if (lastIndex == -1) {
            throw IllegalStateException()
        }
    }

    private fun resetIterator() {
        size = builder.size
        modCount = builder.i()
        lastIndex = -1
        setupIterator()
    }

    private fun setupIterator() {
        // Without a root from builder.j(), next and previous index builder.l() directly.
        val vectorRoot: Array<Any?> = builder.j() ?: run {
            tailIterator = null
            return
        }

        val tailOffset = tailOffset(builder.size)
        // The offset is clamped, so index 40 with tailOffset 32 starts the vector iterator at 32.
        val offset = index.coerceAtMost(tailOffset)
        val height = builder.k() / 5 + 1

        // An existing vector iterator is reset in place rather than reallocated.
        tailIterator.let { currentIterator ->
            if (currentIterator == null) {
                tailIterator = PersistentVectorIterator(
                    root = vectorRoot,
                    offset = offset,
                    tailOffset = tailOffset,
                    height = height
                )
            } else {
                currentIterator.reset(
                    root = vectorRoot,
                    offset = offset,
                    tailOffset = tailOffset,
                    height = height
                )
            }
        }
    }

    override fun add(element: @UnsafeVariance T) {
        checkForComodification()
        builder.add(index, element)
        // The cursor moves past the inserted element, and resetIterator then clears lastIndex.
        index++
        resetIterator()
    }

    override fun next(): T {
        checkForComodification()
        ensureHasNext()
        lastIndex = index

        val currentIterator = tailIterator

        return if (currentIterator == null) {
            @Suppress("UNCHECKED_CAST")
            builder.l()[index++] as T
        } else {
            if (currentIterator.hasNext()) {
                index++
                currentIterator.next()
            } else {
                // Beyond the vector iterator, the slot is index minus its size, so size 32 and
                // index 33 read slot 1.
                val rootIndex = index++ - currentIterator.size

                @Suppress("UNCHECKED_CAST")
                builder.l()[rootIndex] as T
            }
        }
    }

    override fun previous(): T {
        checkForComodification()
        ensureHasPrevious()
        lastIndex = index - 1

        val currentIterator = tailIterator

        return if (currentIterator == null) {
            @Suppress("UNCHECKED_CAST")
            builder.l()[--index] as T
        } else {
            // The decrement comes before the subtraction, so index 34 with size 32 reads slot 1.
            if (index > currentIterator.size) {
                @Suppress("UNCHECKED_CAST")
                builder.l()[--index - currentIterator.size] as T
            } else {
                index--
                currentIterator.previous()
            }
        }
    }

    override fun remove() {
        checkForComodification()
        checkCanRemoveOrSet()
        builder.removeAt(lastIndex)

        // After next, the cursor steps back onto the removed slot; after previous, lastIndex
        // already equals index and nothing moves.
        if (lastIndex < index) {
            index = lastIndex
        }
        resetIterator()
    }

    override fun set(element: @UnsafeVariance T) {
        checkForComodification()
        checkCanRemoveOrSet()
        builder.set(lastIndex, element)
        // Size is unchanged, so lastIndex stays valid for a further set or remove.
        modCount = builder.i()
        setupIterator()
    }
}
