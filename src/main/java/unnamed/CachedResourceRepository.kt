package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Base of the repositories of BAPI resources: requests go through the rest client to the paths the
 * router gives, and the loaded resources are kept in the session cache under their keys until
 * invalidated. Subclasses name the client, the router and the cache calls in several ways.
 */
abstract class CachedResourceRepository<T : RestStatusAware>(
    protected val cacheManager: ResourceRegistry,
    protected val router: Router,
    protected val dataSource: RestResourceClient<T>,
    /** Where resources that must outlive the session fall back to when the network fails. */
    protected val diskCache: DiskCache? = null
) {
    protected fun restClient(): RestResourceClient<T> = dataSource
    protected fun resourceClient(): RestResourceClient<T> = dataSource
    protected fun dataSource(): RestResourceClient<T> = dataSource
    protected fun request(): RestResourceClient<T> = dataSource

    protected fun router(): Router = router
    protected fun uriResolver(): Router = router
    protected fun uriBuilder(): Router = router
    protected fun urlResolver(): Router = router
    protected fun resourceUrlBuilder(): Router = router

    /** The cached resource of the key if there is one, else this one, cached under the key. */
    protected fun <R : Any> Single<R>.cached(key: SessionState): Single<R> = cacheManager.getOrRegisterProvider(key, this)
    protected fun <R : Any> Single<R>.withCache(key: SessionState): Single<R> = cached(key)
    protected fun <R : Any> Single<R>.cache(key: SessionState): Single<R> = cached(key)
    protected fun <R : Any> Single<R>.cachedIn(key: SessionState): Single<R> = cached(key)

    /** With refresh, this resource replaces the cached one. */
    protected fun <R : Any> Single<R>.cacheFor(key: SessionState, refresh: Boolean = false): Single<R> =
        if (refresh) cacheManager.registerProvider(key, this) else cached(key)

    protected fun invalidate(vararg keys: SessionState) {
        cacheManager.removeResources(*keys)
    }

    protected fun resourceRequest(): Router = router
    protected fun resourceRegistry(): ResourceRegistry = cacheManager
    protected fun <R : Any> Single<R>.cachedResource(key: SessionState): Single<R> = cached(key)
    protected fun <R : Any> withCache(resource: Single<R>, key: SessionState, refresh: Boolean = false): Single<R> =
        resource.cacheFor(key, refresh)
    protected fun <R : Any> cached(resource: Single<R>, key: SessionState, refresh: Boolean = false): Single<R> =
        resource.cacheFor(key, refresh)
    @JvmName("cacheResource")
    protected fun <R : Any> cache(resource: Single<R>, flag: SessionState): Single<R> = resource.cached(flag)
    protected fun invalidateCache(vararg keys: SessionState) = invalidate(*keys)
    protected fun <R : Any> Single<R>.invalidatingCache(vararg keys: SessionState): Single<R> = doOnSuccess { invalidate(*keys) }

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
