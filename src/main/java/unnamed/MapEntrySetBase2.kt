/*
 * Base for a map's entry set: contains and remove first check that the element is a Map.Entry.
 * They then delegate to the abstract entry checks that subclasses supply.
 */
package unnamed

internal abstract class MapEntrySetBase2<E : Map.Entry<K, V>, K, V> : SizedAbstractSet<E>() {
	fun containsEntry(element: E): Boolean = containsEntryOf(element)

	final override fun contains(element: E): Boolean = element is Map.Entry<*, *> && containsEntry(element)

	abstract fun containsEntryOf(element: Map.Entry<K, V>): Boolean



	abstract fun removeEntry(element: Map.Entry<*, *>): Boolean

	final override fun remove(element: E): Boolean = element is Map.Entry<*, *> && removeEntry(element)

}
