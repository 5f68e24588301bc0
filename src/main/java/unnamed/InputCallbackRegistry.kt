package unnamed

/**
 * Registry of callbacks, keyed by id, that receive string values dispatched to them.
 */
internal class InputCallbackRegistry {

    // Registered entries, keyed by callback id.
    val callbacks = mutableMapOf<Int, EntryListState>()

    /**
     * Dispatch the given [value] to the registered callback
     *
     * @param id the callback id to dispatch the value to
     * @param value the value to dispatch
     * @return [Unit] if a callback received the value, null otherwise.
     */
    fun dispatchValue(id: Int, value: String): Unit? {
        // Grab the registry entry for the id, if one exists.
        val entry = callbacks[id] ?: return null
        // Now that we have the entry, if it has a value callback, we can dispatch the string.
        return entry.messages?.invoke(value)
    }

}
