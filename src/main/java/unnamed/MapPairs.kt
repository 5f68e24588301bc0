/*
 * Copies a map's entries into key-value pairs in iteration order; empty and one-entry maps skip
 * building an ArrayList.
 */
package unnamed

fun <K, V> Map<out K, V>.toPairList(): List<Pair<K, V>> {
    val iterator = when {
        size == 0 -> return emptyList()
        else -> iterator()
    }
    if (!iterator.hasNext()) return emptyList() else Unit
    val element = iterator.next()
    if (!iterator.hasNext()) return listOf(element.key to element.value) else Unit
    // Capacity equals the map size, so no resize.
    val result = ArrayList<Pair<K, V>>(size)
    result.add(element.key to element.value)

    do result.add(iterator.next().let { it.key to it.value }) while (iterator.hasNext())
    return result
}
