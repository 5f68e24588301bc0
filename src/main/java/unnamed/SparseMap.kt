/*
 * Wraps an Android SparseArray with Kotlin index operators, so map[key] reads and map[key] = value
 * writes. Reading a missing key returns null.
 */
package unnamed

import android.util.SparseArray

class SparseMap<E> private constructor(private val sparseArray: SparseArray<E>) {

    constructor(initialCapacity: Int = 10): this(SparseArray(initialCapacity))

    fun clear() {
        sparseArray.clear()
    }

    operator fun get(key: Int): E? = sparseArray.get(key)

    operator fun set(key: Int, value: E) {
        sparseArray.put(key, value)
    }
}
