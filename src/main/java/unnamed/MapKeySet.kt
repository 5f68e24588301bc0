/*
 * Read-only set of a map's keys: size and membership go to the map, and iteration unwraps its
 * entry iterator.
 */
package unnamed

class MapKeySet<K, V>(private val map: ObservableMap<K, V>) : AbstractSetBase<K>(), ElementSet<K> {

    override val size: Int get() = map.size

    override fun contains(element: K): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<K> {
        val entryIterator = map.entryIterator()
        return MapKeyIterator(entryIterator)
    }

}
