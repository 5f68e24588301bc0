package unnamed

// Read-only view over the values of the backing map
class MapValuesList<K,V>(private val map: ObservableMap<K,V>) : ListCollection<V>, AbstractCollection<V>() {
    /**
     * The size is read from the map on each call, so it follows map changes.
     */
    override val size: Int get() = map.size
    override fun contains(element: V): Boolean = map.containsValue(element)
    override fun iterator(): Iterator<V> = HashTrieNode(map.node)
}
