/*
 * Reads a JSON content array into a HalResource that can be indexed and iterated like a list.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class HalResourceListWapi<R> @JsonCreator constructor(@JsonProperty("content") val items: List<R> = mutableListOf()) : HalResource(), Iterable<R> {

    /**
     * Reads the list directly, so an out-of-range index throws.
     */
    operator fun get(index: Int) = items[index]

    override fun iterator() = items.iterator()
}
