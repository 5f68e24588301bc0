/*
 * Stores values as JSON in a persistent store keyed by session state, with an optional absolute
 * expiry time set at write time. Reads remove and reject entries past that time.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.sdk.datasource.cache.CachedExpiredException
import fr.lantabex.pulsar.sdk.datasource.cache.ValueNotFoundException
import io.reactivex.rxjava3.core.Single

class ExpiringCache(
    private val persistentCacheSharedPref: PersistentStore,
    private val objectMapper: JsonConverter,
    private val clocks: TimeProvider
) {

    fun <T : Any> readAsync(key: SessionState, type: TypeReference<T>): Single<T> =
            Single.fromCallable {
                val ql = persistentCacheSharedPref.get(key) ?: throw ValueNotFoundException()
                // Because expired entries are removed on read, later reads fail with
                // ValueNotFoundException instead.
                if (isExpired(ql.serializedTimestamp)) {
                    persistentCacheSharedPref.remove(key)
                    throw CachedExpiredException()
                }
                objectMapper.deserializeWithTypeRef(ql.serializedData, type)
            }

    fun <T : Any> put(key: SessionState, value: T) {
        val v = PersistentResource(
            serializedData = objectMapper.serialize(value),
            serializedTimestamp = if (key.getExpires().toLong() == 0L) null else clocks.currentTimeMillis() + key.getExpires()
        )
        persistentCacheSharedPref.put(key, v)
    }

    private fun isExpired(timestamp: Long?): Boolean =
            timestamp != null && timestamp < clocks.currentTimeMillis()
}
