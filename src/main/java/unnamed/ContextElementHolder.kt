/*
 * Key-value store holding a single replaceable element, matched by key reference identity, not
 * equals.
 */
package unnamed

class ContextElementHolder(
        var element: KeyedValue<*>
) : KeyValueStore() {
    override operator fun contains(key: ElementKey<*>): Boolean {
        return key === element.key
    }

    override operator fun <T : Any?> get(key: ElementKey<T>): T? {
        // Any other key fails this check instead of returning null.
        check(key === element.key)
        @Suppress("UNCHECKED_CAST")
        return element.value as T
    }
}
