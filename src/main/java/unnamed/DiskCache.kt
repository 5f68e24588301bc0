package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * Keeps the last answer of a request on disk, one file per key (named by [SessionState.serialize]),
 * so that it can stand in when the network fails.
 */
class DiskCache(
    private val fileStorage: FileStore,
    private val objectMapper: ObjectMapper
) {

    /** The answer of [source], written under [key]; on error, the answer last written, if any. */
    fun <T : Any> withFallback(key: SessionState, source: Single<T>, type: TypeReference<T>): Single<T> =
        source
            .doOnSuccess { fileStorage.writeFile(key.serialize(), objectMapper.writeValueAsString(it)) }
            .onErrorResumeNext { error -> read(key, type)?.let { Single.just(it) } ?: Single.error(error) }

    fun deleteResources(vararg keys: SessionState) {
        keys.forEach { fileStorage.deleteFile(it.serialize()) }
    }

    /** Deletes the entries whose file name matches [predicate]. */
    fun deleteWhere(predicate: (CharSequence) -> Boolean) {
        fileStorage.listFileNames().filter(predicate).forEach { fileStorage.deleteFile(it) }
    }

    private fun <T : Any> read(key: SessionState, type: TypeReference<T>): T? =
        fileStorage.readFile(key.serialize())?.let {
            try {
                objectMapper.readValue(it, type)
            } catch (exception: Exception) {
                Timber.w(exception, "Unreadable cache entry ${key.serialize()}")
                null
            }
        }
}
