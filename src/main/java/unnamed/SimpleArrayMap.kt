/*
 * Stores entries in two parallel arrays: keys holds each entry's hash in ascending order, and
 * values holds its key at slot 2i and its value at 2i+1. Lookups binary-search the hashes, then
 * scan the run of equal hashes comparing keys, returning the entry index or an inverted insertion
 * point. put inverts that point, shifts later entries right and inserts, growing both arrays
 * together.
 */
package unnamed

import java.util.ConcurrentModificationException

/**
 * Map backed by a sorted array of key hashes (searched by binary search) and an
 * array holding keys and values interleaved.
 */
class SimpleArrayMap<K, V> constructor(capacity: Int = 0) {
    /**
     * Sorted entry hashes; only the first size slots are live, the rest is spare capacity.
     */
    private var keys: IntArray
    private var values: Array<Any?>
    private var size: Int

    init {
        if (capacity == 0) {
            keys = ArrayHelpers.EMPTY_INTS
            values = ArrayHelpers.EMPTY_OBJECTS
        } else {
            keys = IntArray(capacity)
            // values needs two slots per entry, so capacity 5 gives 10 slots.
            values = arrayOfNulls(capacity shl 1)
        }
        size = 0
    }

    operator fun get(key: K): V? {
        val index = indexOf(key)
        // Entry 3 reads its value from slot 7; a missing key yields null, the same as a stored
        // null value.
        return if (index >= 0) values[(index shl 1) + 1] as V else null
    }

    protected fun indexOfKey(key: Any, hash: Int): Int {
        val n = size

        if (n == 0) {
            return -1
        }

        // A negative result is returned as is, and put inverts it to get the insertion index.
        var index = ArrayHelpers.binarySearch(keys, n, hash)

        if (index < 0) {
            return index
        }

        // The search can land on any entry of a run of equal hashes, so keys are compared here,
        // then forward and backward through the run.
        if (key == values[index shl 1]) {
            return index
        }

        var end = index + 1

        while (end < n && keys[end] == hash) {
            if (key == values[end shl 1]) return end
            end++
        }

        index--
        while (index >= 0 && keys[index] == hash) {
            if (key == values[index shl 1]) return index
            index--
        }

        // Not found: return the inverted index just past the run, so a colliding key is inserted
        // after its equal hashes; a run at 2..4 gives end 5 and returns -6.
        return end.inv()
    }

    protected fun indexOfNull(): Int {
        val n = size

        if (n == 0) {
            return -1
        }

        // Null keys are stored under hash 0, so this searches the run of hash 0, which may also
        // hold non-null keys whose hashCode is 0.
        var index = ArrayHelpers.binarySearch(keys, n, 0)

        if (index < 0) {
            return index
        }

        if (null == values[index shl 1]) {
            return index
        }

        var end = index + 1

        while (end < n && keys[end] == 0) {
            if (null == values[end shl 1]) return end
            end++
        }

        index--
        while (index >= 0 && keys[index] == 0) {
            if (null == values[index shl 1]) return index
            index--
        }

        return end.inv()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // A ClassCastException or NullPointerException from the other map's lookups counts as not
        // equal.
        try {
            when (other) {
                is SimpleArrayMap<*, *> -> {
                    if (size != other.size) {
                        return false
                    }

                    @Suppress("UNCHECKED_CAST")
                    val otherMap = other as SimpleArrayMap<Any?, Any?>
                    for (i in 0 until size) {
                        val key = keyAt(i)
                        val mine = valueAt(i)

                        val theirs = otherMap[key]
                        // A null value matches only if the other map returns null and actually
                        // contains the key.
                        if (mine == null) {
                            if (theirs != null || !otherMap.containsKey(key)) {
                                return false
                            }
                        } else if (mine != theirs) {
                            return false
                        }
                    }
                }
                is Map<*, *> -> {
                    if (size != other.size) {
                        return false
                    }

                    for (i in 0 until size) {
                        val key = keyAt(i)
                        val mine = valueAt(i)
                        val theirs = other[key]
                        if (mine == null) {
                            if (theirs != null || !other.containsKey(key)) {
                                return false
                            }
                        } else if (mine != theirs) {
                            return false
                        }
                    }
                }
                else -> {
                    return false
                }
            }
        } catch (ignored: NullPointerException) {
            return false
        } catch (ignored: ClassCastException) {
            return false
        }

        return true
    }

    fun put(key: K, value: V): V? {
        val osize = size

        val hash: Int
        val index = if (key == null) {
            hash = 0
            indexOfNull()
        } else {
            hash = key.hashCode()
            indexOfKey(key, hash)
        }
        // Existing key: replace the value in place and return the old one; size is unchanged.
        if (index >= 0) {
            val iix = (index shl 1) + 1
            val old = values[iix]
            values[iix] = value
            return old as V
        }

        val i = index.inv()
        val keys = keys
        if (osize >= keys.size) {
            // grow by half once at 8 entries, otherwise to 8 or 4
            val n = when {
                // For example, 8 entries grow to 12, 5 grow to 8, and 2 grow to 4; values grows to
                // twice the new key length.
                osize >= 8 -> osize + (osize shr 1)
                osize >= 4 -> 8
                else -> 4
            }

            this.keys = keys.copyOf(n)
            values = values.copyOf(n shl 1)

            // A size change during the copy means another caller modified the map.
            if (osize != size) {
                throw ConcurrentModificationException()
            }
        }

        // Shift entries from i onward one slot right in both arrays to open the gap; values moves
        // two slots per entry.
        if (i < osize) {
            this.keys.copyInto(this.keys, i + 1, i, osize)
            values.copyInto(values, (i + 1) shl 1, i shl 1, size shl 1)
        }

        // Writes only if size is unchanged and the gap fits; otherwise it throws.
        if (osize == size && i < this.keys.size) {
            this.keys[i] = hash
            values[i shl 1] = key
            values[(i shl 1) + 1] = value
            ++size
            return null
        }

        throw ConcurrentModificationException()
    }

    override fun hashCode(): Int {
        val keys = keys
        val values = values
        val s = size
        var hashCode = 0
        var i = 0
        var v = 1
        while (i < s) {
            val value = values[v]
            // Each entry adds its value hash xor its key hash, with null values as 0, so the sum
            // does not depend on order.
            hashCode += (value?.hashCode() ?: 0) xor keys[i]
            i++
            v += 2
        }
        return hashCode
    }

    override fun toString(): String {
        if (isEmpty()) {
            return "{}"
        }

        val buffer = StringBuilder(28 * size)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = keyAt(i)
            // A self-reference prints as a marker instead of recursing.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value = valueAt(i)
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }

    fun containsKey(key: K): Boolean {
        return indexOf(key) >= 0
    }

    fun indexOf(key: Any?): Int {
        return if (key == null) {
            indexOfNull()
        } else {
            indexOfKey(key, key.hashCode())
        }
    }

    fun isEmpty(): Boolean = size <= 0

    /**
     * index is an entry position from 0 to size-1, mapped to slot 2*index.
     */
    fun keyAt(index: Int) = values[index shl 1] as K

    fun valueAt(index: Int) = values[(index shl 1) + 1] as V

}
