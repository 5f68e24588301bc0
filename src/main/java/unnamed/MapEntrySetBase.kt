/*
 * Base for a map's entry set. The final contains and remove pass each element through a Map.Entry
 * type check to the subclass's containsEntryOf and removeEntryOf, and return false for anything
 * that is not an entry.
 */
package unnamed

internal abstract class MapEntrySetBase<E : Map.Entry<K, V>, K, V> : SizedAbstractSet<E>() {
    abstract fun removeEntryOf(element: Map.Entry<K, V>): Boolean
    abstract fun containsEntryOf(element: Map.Entry<K, V>): Boolean

    fun containsEntry(element: E): Boolean {
        return if (element !is Map.Entry<*, *>) false
        else containsEntryOf(element = element)
    }

    fun removeEntry(element: E): Boolean {
        return if (element !is Map.Entry<*, *>) false
        else removeEntryOf(element = element)
    }

    final override fun contains(element: E): Boolean = containsEntry(element)

    final override fun remove(element: E): Boolean = removeEntry(element)
}
