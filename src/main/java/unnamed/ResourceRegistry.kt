package unnamed

interface ResourceRegistry {
    /**
     * Resources are keyed by SessionState values. Both register calls return an ok8 of the type
     * passed in.
     */
    fun <K : SessionState, R> registerProvider(resourceId: K, provider: ok8<R>): ok8<R>
    fun <K : SessionState, R> getOrRegisterProvider(resourceId: K, provider: ok8<R>): ok8<R>
    fun removeResourcesIf(predicate: (SessionState) -> Boolean)
    fun addListener(listener: KeyedRegistry)
    fun removeListener(listener: KeyedRegistry)
    fun <T: SessionState> removeResources(vararg resourceIds: T)
    fun containsResource(key: SessionState): Boolean
}
