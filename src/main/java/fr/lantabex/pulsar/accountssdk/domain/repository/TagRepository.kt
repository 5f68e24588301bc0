/*
 * Fetches the popular tags by awaiting the Rx call on tagApi and returns only their names.
 */
package fr.lantabex.pulsar.accountssdk.domain.repository

import kotlinx.coroutines.rx3.await
import unnamed.TagsMenigaRepository

class TagRepository(
        private val tagApi: TagsMenigaRepository
) {
    suspend fun getPopularTags() : List<String> {
        return tagApi.executeForPopularTags().await().data.map { it.name }
    }
}
