/*
 * Disk cache that stores Jackson-serialized results in a FileStore, with one file per key, named
 * by the key's serialize() output. observeCached serves the stored value when one exists.
 * Otherwise it runs the provider and writes its success value back, so the next lookup hits the
 * file. The two delete methods remove entries by predicate or by key.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class DeviceInfo(
  private val fileHandler: FileStore,
  private val objectMapper: ObjectMapper,
) {

  fun <Key : CacheKey, R : Any> observeCached(
    resourceId: Key,
    provider: Single<R>,
    type: TypeReference<R>
  ): Single<R> {
    // defer postpones the file read until subscription, so each subscriber sees the current disk
    // state. An exception while reading or parsing the file becomes an error of the returned
    // Single instead of being thrown here.
    return Single.defer {
      fileHandler.readFile(resourceId.serialize())
        ?.let { objectMapper.readValue<R>(it, type) }
        ?.let {
          Timber.d("Reading data $resourceId from disk cache")
          Single.just(it)
        }
        ?: run {
          Timber.d("Data $resourceId not present in disk cache")
          cacheResult(resourceId, provider)
        }
    }
  }

  /**
   * Every listed file name goes through the predicate, and each match is deleted. An empty listing
   * deletes nothing.
   */
  fun deleteWhere(predicate: (fileName: CharSequence) -> Boolean) {
    fileHandler
      .listFileNames()
      .forEach { fileName ->
        if (predicate(fileName)) {
          fileHandler.deleteFile(fileName)
        }
      }
  }

  /**
   * Deletes by the same serialized name that observeCached writes, so a key passed here
   * invalidates its cached entry.
   */
  fun <Key : CacheKey> deleteResources(vararg resourceIds: Key) {
    resourceIds.forEach {
      fileHandler.deleteFile(it.serialize())
    }
  }

  // Writes each successful result of the provider to the disk cache.
  private fun <Key : CacheKey, Result : Any> cacheResult(resourceId: Key, provider: Single<Result>): Single<Result> =
    provider
      .doOnSuccess {
        Timber.d("Saving data $resourceId to disk cache")
        fileHandler.writeFile(
          resourceId.serialize(),
          objectMapper.writeValueAsString(it)
        )
      }
}
