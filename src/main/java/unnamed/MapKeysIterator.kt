/*
 * Yields the keys of a map's entries, moving forward one entry on each next call.
 */
package unnamed

internal class MapKeysIterator<K, V>(
    map: ModifiableMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>
) : MutableCardMapIterator<K, V>(map, iterator), Iterator<K> {
    override fun next(): K {
        // A null entry throws IllegalStateException.
        val entry = getNextEntry() ?: throw IllegalStateException()
        advance()
        return entry.key
    }
}
