/*
 * Exposes named topic lists from the project's digital parameters as Singles. Each property getter
 * builds a fresh request through fetchTopic, which finds the topic's node and returns its
 * attribute values.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class TopicRepositoryFacade(
    private val repository: CachedDigitalParameterRepository,
    private val projectName: String
) {
    val energyIcs: Single<List<String>>
        get() = fetchTopic("EnergyICS")


    val deferredPaymentExcludedMerchants: Single<List<String>>
        get() = fetchTopic("DeferredPaymentExcludedMerchants")

    val telecomIcs: Single<List<String>>
        get() = fetchTopic("TelecomICS")

    private val topicMap: Single<Map<String, ConfigNode>>
        get() = repository.getDigitalParams(projectName).toConfigNodeMap()

    private class TopicListMapper(private val topicName: String) : Function<Map<String, ConfigNode>, List<String>> {

        override fun apply(it: Map<String, ConfigNode>): List<String> {
            val items: List<String>? = it.get(topicName)?.getAttributeValues()
            return items ?: emptyList()
        }
    }

    /**
     * A missing topic gives an empty list through TopicListMapper. Any upstream or mapping error
     * is also turned into an empty list, so subscribers get a list instead of an error.
     */
    private fun fetchTopic(topicName: String): Single<List<String>> =
         topicMap.map(TopicListMapper(topicName)).onErrorReturn { emptyList() }

    companion object
}
