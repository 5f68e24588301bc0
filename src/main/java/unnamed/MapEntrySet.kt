/*
 * Read-only entry-set view over an ObservableMap that delegates size and lookups to the map and
 * iterates from its root node.
 */
package unnamed

internal class MapEntrySet<K, V>(
    private val map: ObservableMap<K, V>,
) : AbstractSetBase<Map.Entry<K, V>>(), ElementSet<Map.Entry<K, V>> {
    override val size: Int
        get() = map.size

    /**
     * A null lookup can mean either a missing key or a stored null, so containsKey tells the two
     * apart.
     */
    override fun contains(element: Map.Entry<K, V>): Boolean {
        val ourValue = map.get(element.key)
        return if (ourValue != null) {
            ourValue == element.value
        } else {
            element.value == null && map.containsKey(element.key)
        }
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> = EntryIterator(map.rootNode())
}
