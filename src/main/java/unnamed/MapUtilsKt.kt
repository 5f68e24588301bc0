package unnamed

import java.util.NoSuchElementException

/**
 * Retrieve a value for a [key]. Maps with a default value resolve it themselves; otherwise a key mapped to null
 * returns null, and a key that is not in the map fails.
 */
fun <K, V> Map<K, V>.getOrFail(key: K): V {
    // Maps with a default value answer missing keys themselves and never reach the failure below.
    return if (this is DefaultValueMap<K, V>) {
        getValueOrDefault(key)
    } else {
        val value = get(key)

        // A null value alone proves nothing, because a key can map to null. containsKey runs only
        // in that case.
        if (value == null && !containsKey(key)) {
            throw NoSuchElementException("Key $key is missing in the map.")
        }

        @Suppress("UNCHECKED_CAST")
        (value as V)
    }
}
