/*
 * Walks the leaf elements of a trie whose levels are indexed by 5-bit segments of the element
 * index. path holds one node per level, with the root in path[0] and the leaf array in path[height
 * - 1]. Each move changes index and then re-descends only the levels whose segment wrapped.
 * reachedEnd marks index == size.
 */
package unnamed

import java.util.NoSuchElementException

public class PersistentVectorIterator<T>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    height: Int
) : AbstractIterator<T>(index, size) {
    private var height: Int
    private var path: Array<Any?>
    private var reachedEnd: Boolean

    init {
        this.height = height
        path = arrayOfNulls(height)
        reachedEnd = index == size
        path[0] = root
        // At the end, the path is filled for the last element, so previous() can return it without
        // descending.
        fillPath(index - if (reachedEnd) 1 else 0, 1)
    }

    @Suppress("UNCHECKED_CAST")
    private fun currentElement(): T {
        // The low 5 bits pick the slot in the leaf, so index 37 gives slot 5.
        val i = index and 0x1f
        return (path[height - 1] as Array<T>)[i]
    }

    private fun fillPath(index: Int, level: Int) {
        var shift = (height - level) * 5
        for (l in level until height) {
            path[l] = (path[l - 1] as Array<Any?>)[indexAtShift(index, shift)]
            shift -= 5
        }
    }

    // Re-descends the levels whose index segments wrapped to [expected] after a move
    private fun alignPath(expected: Int) {
        var indexShift = 0
        // Going from index 31 to 32 wraps only the lowest segment to 0, so only the leaf level is
        // refilled.
        while (indexAtShift(index, indexShift) == expected) indexShift += 5
        if (indexShift > 0) {
            val minlevel = height - 1 - (indexShift / 5)
            fillPath(index, minlevel + 1)
        }
    }

    fun reset(root: Array<Any?>, index: Int, size: Int, height: Int) {
        this.index = index
        this.size = size
        this.height = height
        // The path array is reused and only grown, never shrunk.
        if (this.path.size < height) this.path = arrayOfNulls(height)
        this.path[0] = root
        this.reachedEnd = index == size
        fillPath(index - if (reachedEnd) 1 else 0, 1)
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val currentElement = currentElement()
        index += 1
        if (index == size) reachedEnd = true
        else alignPath(0)
        return currentElement
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        index -= 1
        // Leaving the end needs no realignment, because the path already points at the last
        // element.
        if (reachedEnd) reachedEnd = false
        else alignPath(0b11111)
        return currentElement()
    }
}
