/*
 * Iterates items stored flat as key, value pairs, advancing two slots per entry.
 */
package unnamed

class MapEntryIterator<K,V> : ArrayBackedIterator<K,V,Map.Entry<K,V>>(){
    override fun next(): Map.Entry<K, V> {
        FlagStub.setFlag(hasNext())
        index += 2
        return SimpleEntry(items[index - 2], items[index - 1])
    }
}
