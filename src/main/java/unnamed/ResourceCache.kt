/*
 * Caches the results of Rx Single providers under SessionState keys, so one in-flight request is
 * shared by all subscribers and is swapped for the stored value once it succeeds. Callers go
 * through registerProvider, which reuses the entry or, when it is missing or expired, builds one
 * through getOrRegisterProvider and putProvider. On success, setValue stores the result. A list
 * whose first item yields a child key is split: each item is cached under its own key, and the
 * list entry keeps only those keys and rebuilds the list from the children on subscription.
 * Invalidation removes an entry, its children and every list holding them, then passes the key to
 * each listener.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionsMeniga
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class ResourceCache(callback: KeyedRegistry?, private val clocks: TimeProvider) : ResourceRegistry {

    /**
     * An entry's value is either the provider's result or, for a split list, its child keys; a
     * pending entry holds only a Single.
     */
    private val cache: MutableMap<SessionState, CacheEntry> = HashMap()
    private val listeners: MutableList<KeyedRegistry> = if (callback == null) mutableListOf() else mutableListOf(callback)

    override fun removeResourcesIf(predicate: (SessionState) -> Boolean) {
        // The keys are filtered into a separate list first, since invalidateKeys removes map
        // entries while it loops.
        val keysToDelete: List<SessionState> = cache.keys.filter { predicate(it) }
        invalidateKeys(keysToDelete)
    }

    override fun <K : SessionState, R : Any> getOrRegisterProvider(resourceId: K, provider: Single<R>): Single<R> {
        return provider
                .doOnSuccess { value -> setValue(resourceId, value) }
                .doOnError {
                    // Drop the pending entry unless a value has already been cached
                    if (cache[resourceId]?.value == null) {
                        // Removing the failed entry stops the cached Single from replaying the
                        // error, so the next registerProvider call runs the provider again; lists
                        // holding this key are dropped too.
                        cache.remove(resourceId)
                        removeFromLists(resourceId)
                    }
                }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <K, R : Any> registerProvider(resourceId: K, provider: Single<R>): Single<R> where K : SessionState {
        // Deferred so that the lookup and expiry check happen at each subscription, not when the
        // Single is built.
        return Single.defer {
            val entry = cache[resourceId]
            var single = entry?.single as Single<R>?
            if (single == null || (resourceId.hasExpiry() && isExpired(entry!!.timestamp, resourceId.getExpires()))) {
                // Example: timestamp 1000, expires 500 and now 1600 give 1500 < 1600, so a new
                // provider replaces the entry; a pending entry has no timestamp and never counts
                // as expired.
                single = putProvider(getOrRegisterProvider(resourceId, provider), resourceId)
            }
            single
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <K : SessionState, R : Any> putProvider(provider: Single<R>, resourceId: K): Single<R> {
        // cache() runs the provider once and replays its result to every subscriber; the entry has
        // no value or timestamp until setValue replaces it.
        val single = provider.cache()
        cache[resourceId] = CacheEntry(single)
        return single
    }

    private fun <K, R : Any> setValue(resourceId: K, value: R) where K : SessionState {
        // An empty iterable also passes this test and becomes a list entry with no child keys.
        if (value is Iterable<*> && hasChildKeys(value, resourceId)) {
            cache.put(resourceId, buildEntry(resourceId, value))
        } else {
            val single = Single.just(value)
            cache.put(resourceId, CacheEntry(single, value, clocks.currentTimeMillis()))
        }
    }

    private fun invalidateKeys(keysToDelete: List<SessionState>) {
        for (key: SessionState in keysToDelete) {
            try {
                // Only entries that already hold a value are removed here; a pending entry stays
                // in place.
                cache[key]?.value?.let { value ->
                    cache.remove(key)
                    if (value is Iterable<*>) {
                        // For a split list the value is its child keys, so each child is removed
                        // along with every other list that contains it.
                        val childKeys: List<SessionState> = value.filterIsInstance<SessionState>()
                        // another cached list that holds a child goes too, as it could no longer be rebuilt
                        for (childKey: SessionState in childKeys) {
                            cache.remove(childKey)
                            removeFromLists(childKey)
                        }
                    } else {
                        removeFromLists(key)
                    }
                }
                // Notify every listener about the invalidated key
                for (listener: KeyedRegistry in listeners) {
                    // Listeners are told about each requested key, even when nothing was cached
                    // under it.
                    listener.register(key)
                }
            } catch (e: Throwable) {
                // A failure is logged and the loop carries on with the next key.
                Timber.e(e, "Error invalidating key $key")
            }
        }
    }

    override fun addListener(callback: KeyedRegistry) {
        listeners.add(callback)
    }

    override fun removeListener(callback: KeyedRegistry) {
        listeners.remove(callback)
    }

    override fun <K : SessionState> removeResources(vararg resourceIds: K) {
        invalidateKeys(resourceIds.toList())
    }

    override fun containsResource(key: SessionState): Boolean {
        return cache.containsKey(key)
    }

    private fun hasChildKeys(value: Iterable<*>, key: SessionState): Boolean {
        val iterator = value.iterator()
        // Only the first item is checked; for [a, b], a non-null getChildId(a) is enough even if b
        // has no child key.
        return (!iterator.hasNext() || key.getChildId(iterator.next()) != null)
    }

    // Caches every item that has a child key and returns those keys
    private fun cacheChildren(value: Iterable<*>, key: SessionState): List<SessionState> {
        val ret = mutableListOf<SessionState>()
        value.forEach { item ->
            var childKey: SessionState? = null
            item?.let {
                key.getChildId(it)?.let { childId ->
                    setValue(childId, it)
                    childKey = childId
                }
            }
            childKey?.let { ret.add(it) }
        }
        return ret
    }

    private fun rebuildList(idList: List<SessionState>): Single<List<Any>> {
        // The child lookups run at subscription, so every child key must still be cached then;
        // removeFromLists keeps this true by dropping any list whose child is removed.
        return Observable
                .fromIterable(idList)
                .flatMap { cache[it]!!.single.toObservable() }
                .toList()
    }

    private fun isExpired(timestamp: Long?, expires: Long): Boolean {
        return timestamp != null && timestamp + expires < clocks.currentTimeMillis()
    }

    private fun removeFromLists(resourceId: SessionState) {
        // The matching keys are collected into a list before removeResources runs, because it
        // changes the map being iterated.
        cache.entries
                .filter {
                    it.value.value?.let {
                        it is Iterable<*> && it.contains(resourceId)
                    } ?: false
                }.map {
                    it.key
                }.forEach {
                    removeResources(it)
                }
    }

    private fun buildEntry(key: SessionState, value: Iterable<*>): CacheEntry {
        val idList: List<SessionState> = cacheChildren(value, key)
        val cachedValue: Single<List<Any>> = rebuildList(idList)
        // The mapper puts the rebuilt items back into a copy of the original container, so
        // subscribers get back the type that was stored.
        return when (value) {
            is HalResourceList<*> -> CacheEntry(cachedValue.map(HalListMapper(value)), idList, clocks.currentTimeMillis())
            is TransactionsMeniga -> CacheEntry(cachedValue.map(TransactionsListMapper(value)), idList, clocks.currentTimeMillis())
            else -> CacheEntry(cachedValue, idList, clocks.currentTimeMillis())
        }
    }
}
