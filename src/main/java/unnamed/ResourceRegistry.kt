package unnamed

import io.reactivex.rxjava3.core.Single

interface ResourceRegistry {
    /**
     * Resources are keyed by SessionState values. Both register calls return an Single of the type
     * passed in.
     */
    fun <K : SessionState, R : Any> registerProvider(resourceId: K, provider: Single<R>): Single<R>
    fun <K : SessionState, R : Any> getOrRegisterProvider(resourceId: K, provider: Single<R>): Single<R>
    fun removeResourcesIf(predicate: (SessionState) -> Boolean)
    fun addListener(listener: KeyedRegistry)
    fun removeListener(listener: KeyedRegistry)
    fun <T: SessionState> removeResources(vararg resourceIds: T)
    fun containsResource(key: SessionState): Boolean
}
