/*
 * Maps Long keys to values through parallel arrays whose first size keys must ascend, and finds
 * keys by binary search. put returns a new map and leaves this one unchanged, while replaceValue
 * edits this one in place.
 */
package unnamed

class LongObjectMap<T>(
    private val size: Int,
    private val keys: LongArray,
    private val values: Array<Any?>
) {

    /**
     * A negative result means the key is absent, and callers only test the sign. Example: with
     * keys [10,30,50], key 30 gives 1, while key 20 ends with left 1 and gives -2.
     */
    private fun indexOfKey(key: Long): Int {
        var index: Int = -1
        if (size != 0) {
            if (size != 1) {
                var left: Int = 0
                var right: Int = size - 1

                while (left <= right) {
                    val mid: Int = (left + right) ushr 1
                    val v: Int = this.keys[mid].compareTo(key)

                    if (v < 0) {
                        left = mid + 1
                    } else {
                        if (v > 0) {
                            right = mid - 1
                        } else {
                            return mid // key found
                        }
                    }
                }
                return -(left + 1) // key not found, return insertion point as the negative index
            }

            // a single key is compared directly
            if (keys[0] == key) {
                index = 0
            } else {
                if (keys[0] > key) {
                    index = -2
                }
            }
        }
        return index
    }

    @Suppress("UNCHECKED_CAST")
    fun get(key: Long): T? {
        val index = indexOfKey(key)
        // A stored null and a missing key both yield null.
        if (index >= 0) {
            return values[index] as T?
        } else {
            return null
        }
    }

    /**
     * Example: with keys [10,30], put(20, c) gives count 3. Key 10 is copied; 30 > 20 places 20 at
     * slot 1 and breaks; the tail loop then copies 30, giving [10,20,30].
     */
    fun put(key: Long, value: T?): LongObjectMap<T> {
        val outKeys: LongArray
        val outValues: Array<Any?>

        val size: Int = this.size
        // Sized as the non-null values plus one, to match the copy loops, which skip null entries.
        val count: Int = values.count({ it != null }) + 1

        outKeys = LongArray(count)
        outValues = arrayOfNulls<Any>(count)
        if (count > 1) {
            var i: Int = 0
            var index: Int = 0

            while (i < outKeys.size && index < size) {
                val currKey: Long = keys[index]
                val curr = values[index]

                if (currKey > key) {
                    outKeys[i] = key
                    outValues[i++] = value
                    break
                }

                if (curr != null) {
                    outKeys[i] = currKey
                    outValues[i++] = curr
                }

                index++
            }

            // Reached only when no stored key exceeds the new one, so the new key goes in the last
            // slot.
            if (index == size) {
                outKeys[outKeys.size - 1] = key
                outValues[outKeys.size - 1] = value
            } else {
                while (i < outKeys.size) {
                    val currKey: Long = keys[index]
                    val curr = values[index]
                    if (curr != null) {
                        outKeys[i] = currKey
                        outValues[i++] = curr
                    }
                    index++
                }
            }
        } else {
            outKeys[0] = key
            outValues[0] = value
        }

        return LongObjectMap(count, outKeys, outValues)
    }

    /**
     * Changes this instance's values array in place and returns false, adding nothing, when the
     * key is absent.
     */
    fun replaceValue(key: Long, value: T?): Boolean {
        val index: Int = indexOfKey(key)
        if (index < 0) return false

        values[index] = value
        return true
    }
}
