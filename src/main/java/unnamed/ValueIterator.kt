/*
 * Moves forward two slots per step and returns the slot before the new index; for example, index 0
 * becomes 2 and returns buffer[1].
 */
package unnamed

internal class ValueIterator<K, V> : ArrayBackedIterator<K, V, V>() {
    override fun next(): V {
        assertState(hasNextKey())
        setIndex(index() + 2)
        return buffer()[index() - 1] as V
    }
}
