/*
 * Copies a collection's elements into an array, sizing it by the reported size but letting the
 * iterator decide the real count. Both overloads run the same loop: fill slots in order, grow by
 * about half when the array is full but the iterator still has elements, and copy down to length
 * when the iterator ends early. The second overload writes into the caller's array when it is
 * large enough, otherwise into a new array of the caller's component type.
 */
package unnamed

import java.util.Arrays

/**
 * Shared zero-length array, so every empty result of the first overload is the same instance.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

public fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = this.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        val next = i + 1
        result[i] = iterator.next()
        if (next >= result.size) {
            if (!iterator.hasNext()) return result
            // the collection yielded more elements than its size reported: grow by half
            var newSize = (next * 3 + 1) ushr 1
            // For example next = 8 gives (25 ushr 1) = 12; if the computed size is not above next,
            // the size is capped at 2147483645, and an array already that large cannot grow.
            if (newSize <= next) {
                newSize = 2147483645
                if (next >= 2147483645) throw OutOfMemoryError()
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            return Arrays.copyOf(result, next)
        }
        i = next
    }
}

public fun Collection<*>.toArray(array: Array<Any?>?): Array<Any?> {
    // A null array fails here with NullPointerException.
    val target = array!!
    val size = this.size
    if (size == 0) {
        // An empty collection returns the caller's array unchanged except for null in slot 0.
        if (target.isNotEmpty()) target[0] = null
        return target
    }
    val iterator = this.iterator()
    if (!iterator.hasNext()) {
        if (target.isNotEmpty()) target[0] = null
        return target
    }
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (size <= target.size) {
        target
    } else {
        // The reported size exceeds the caller's array, so a new array of the same component type
        // and exactly that size is created.
        java.lang.reflect.Array.newInstance(target.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        val next = i + 1
        result[i] = iterator.next()
        if (next >= result.size) {
            if (!iterator.hasNext()) return result
            // the collection yielded more elements than its size reported: grow by half
            var newSize = (next * 3 + 1) ushr 1
            if (newSize <= next) {
                newSize = 2147483645
                if (next >= 2147483645) throw OutOfMemoryError()
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            if (result === target) {
                // terminate the caller's array after the last copied element
                target[next] = null
                return target
            }
            return Arrays.copyOf(result, next)
        }
        i = next
    }
}
