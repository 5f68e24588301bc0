package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Base of the repositories of BAPI resources: requests go through the rest client to the paths the
 * router gives, and the loaded resources are kept in the session cache under their keys until
 * invalidated.
 */
abstract class CachedResourceRepository<T : RestStatusAware>(
    protected val cacheManager: ResourceRegistry,
    protected val router: Router,
    protected val dataSource: RestResourceClient<T>,
    /** Where resources that must outlive the session fall back to when the network fails. */
    protected val diskCache: DiskCache? = null
) {
    /**
     * The cached resource of the key if there is one, else this one, cached under the key.
     * With refresh, this resource replaces the cached one.
     */
    protected fun <R : Any> Single<R>.cached(key: SessionState, refresh: Boolean = false): Single<R> =
        if (refresh) cacheManager.getOrRegisterProvider(key, this) else cacheManager.registerProvider(key, this)
    protected fun <R : Any> withCache(resource: Single<R>, key: SessionState, refresh: Boolean = false): Single<R> =
        resource.cached(key, refresh)

    protected fun invalidate(vararg keys: SessionState) {
        cacheManager.removeResources(*keys)
    }

    /** Drops every cached resource whose key matches. */
    protected fun invalidate(predicate: (SessionState) -> Boolean) = cacheManager.removeResourcesIf(predicate)

    /** Writes to the route of the key, formatted with the args. */
    protected fun deleteResource(key: TextSource, vararg args: Any): Completable =
        dataSource.deleteResource(router.getString(key, *args))
    protected fun postResource(data: Any, key: TextSource, vararg args: Any): Completable =
        dataSource.postResourceWithoutResult(router.getString(key, *args), data)
    protected fun putResource(data: Any, key: TextSource, vararg args: Any): Completable =
        dataSource.putResource(router.getString(key, *args), data)
    protected fun putResource(data: Any, key: TextSource, args: Array<out Any>, queryParams: List<Pair<String, String>>): Completable =
        dataSource.putResource(router.getString(key, *args), data, queryParams)
}
