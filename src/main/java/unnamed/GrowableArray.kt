package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * An array backed by an [AtomicReferenceArray] that grows when a value is set past its end.
 *
 * Growing copies the elements into a new array of at least twice the current length.
 */
class GrowableArray<T>(initialLength: Int) {
    @Volatile
    private var array: AtomicReferenceArray<T> = AtomicReferenceArray(initialLength)

    operator fun get(index: Int): T? {
        return array.let {
            // Indexes past the end read as null instead of throwing.
            if (index < it.length()) {
                it[index]
            } else {
                null
            }
        }
    }

    operator fun set(index: Int, value: T?) {
        // The field is read once, so this call works on a single array.
        array.let {
            val length = it.length()
            if (index < length) {
                it[index] = value
            } else {
                // New length is the larger of index+1 and twice the length: length 4, set(10)
                // gives 11, set(5) gives 8. index+1 also covers an initial length of 0.
                val newArray = AtomicReferenceArray<T>((index + 1).coerceAtLeast(length * 2))
                for (idx in 0 until length) {
                    newArray[idx] = it[idx]
                }
                newArray[index] = value
                array = newArray
            }
        }
    }

    val size get() = array.length()
}
