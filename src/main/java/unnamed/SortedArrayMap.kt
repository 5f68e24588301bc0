/*
 * Map keyed by object identity, held in two parallel arrays sorted by identity hash and searched
 * by binary search. keys[i] pairs with values[i] below size; slots past size are null. A miss
 * reports the complement of the insertion point, which put uses to shift later entries right,
 * doubling both arrays when full; remove shifts them left.
 */
package unnamed

class SortedArrayMap<Key : Any, Value : Any?>(capacity: Int = 16) {
    var keys = arrayOfNulls<Any>(capacity)
        private set

    var values = arrayOfNulls<Any>(capacity)
        private set

    var size = 0

    val isNotEmpty: Boolean get() = size > 0

    // Keys are kept sorted by identity hash; a missing key yields -(insertionPoint + 1)
    private fun indexOfKey(key: Key): Int {
        val keyHash = System.identityHashCode(key)
        var high = size - 1
        var low = 0
        while (low <= high) {
            // Unsigned shift halves the sum without overflowing into a negative index.
            val mid = (low + high) ushr 1
            val nearKey = keys[mid]
            val nearHash = System.identityHashCode(nearKey)
            when {
                nearHash < keyHash -> low = mid + 1
                nearHash > keyHash -> high = mid - 1
                // Same hash but a different object: the key may sit among neighbours sharing that
                // hash.
                key === nearKey -> return mid
                else -> return indexOfKeyNear(mid, key, keyHash)
            }
        }
        // Example: hashes [10, 30], searching 20 ends with low 1 and returns -2; put inverts it
        // back to slot 1.
        return low.inv()
    }

    // Several keys may share the same identity hash, so scan the neighbours on both sides
    private fun indexOfKeyNear(midIndex: Int, key: Key, keyHash: Int): Int {
        var index = midIndex - 1
        while (index >= 0) {
            val nearKey = keys[index]
            if (nearKey === key) return index
            // Leaving the run of equal hashes on the left means the key is not there.
            if (System.identityHashCode(nearKey) != keyHash) break
            index--
        }
        index = midIndex + 1
        val size = size
        while (index < size) {
            val nearKey = keys[index]
            if (nearKey === key) return index
            // The first slot with another hash is where the key belongs, returned as a miss.
            if (System.identityHashCode(nearKey) != keyHash) return index.inv()
            index++
        }
        // Every later key shares the hash, so the key would go at the end.
        return size.inv()
    }

    fun clear() {
        size = 0
        keys.fill(null)
        values.fill(null)
    }

    fun containsKey(key: Key): Boolean = indexOfKey(key) >= 0

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: Key): Value? {
        val index = indexOfKey(key)
        return if (index >= 0) values[index] as Value else null
    }

    @Suppress("UNCHECKED_CAST")
    fun remove(key: Key): Value? {
        val index = indexOfKey(key)
        if (index >= 0) {
            val values = values
            val oldValue = values[index]
            val size = size
            val keys = keys
            // Moves entries after index one slot left, overwriting the removed one.
            keys.copyInto(keys, index, index + 1, size)
            values.copyInto(values, index, index + 1, size)
            val lastIndex = size - 1
            // Clears the old last slot so the array holds no reference past size.
            keys[lastIndex] = null
            values[lastIndex] = null
            this.size = lastIndex
            return oldValue as Value
        }
        return null
    }

    fun put(key: Key, value: Value) {
        val index = indexOfKey(key)
        if (index >= 0) {
            values[index] = value
            return
        }
        val insertionPoint = index.inv()
        // The arrays are full when size equals their length.
        val shouldResize = size == this.keys.size
        val keys = if (shouldResize) arrayOfNulls<Any>(size * 2) else this.keys

        // Shifts the tail right by one; when resizing, the head is copied separately below.
        this.keys.copyInto(keys, insertionPoint + 1, insertionPoint, size)
        if (shouldResize) {
            this.keys.copyInto(keys, 0, 0, insertionPoint)
        }
        keys[insertionPoint] = key
        this.keys = keys
        // this.size is still the old count here, matching the key array's new length.
        val values = if (shouldResize) arrayOfNulls<Any>(this.size * 2) else this.values
        this.values.copyInto(values, insertionPoint + 1, insertionPoint, this.size)
        if (shouldResize) {
            this.values.copyInto(values, 0, 0, insertionPoint)
        }
        values[insertionPoint] = value
        this.values = values
        this.size += 1
    }
}
