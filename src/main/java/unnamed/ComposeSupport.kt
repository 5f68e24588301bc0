/*
 * Wraps a parent and applier into a composition host, and keeps values grouped in a set per key.
 */
package unnamed

import androidx.compose.runtime.f

private val lock = Any()

fun createComposition(applier: Applier<*>, parent: f): ComposeContentHost {
    return ComposeHostProxy(parent, applier)
}

private fun <K, V> SortedArrayMap<K, ValueSet<V>>.putValueIntoMultimap(
    key: K,
    value: V
) {
    // A key seen for the first time gets a new set holding just this value.
    if (contains(key)) {
        get(key)?.add(value)
    } else {
        val values = ValueSet<V>()
        values.add(value)
        set(key, values)
    }
}
