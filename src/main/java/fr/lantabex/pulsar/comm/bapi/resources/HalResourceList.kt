/*
 * Jackson-mapped HAL list that exposes its items by index and through for-loops, next to a total
 * count and page size.
 */
package fr.lantabex.pulsar.comm.bapi.resources

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Une classe de base pour recevoir une liste d'objets implémentant l'interface HAL.
 */
data class HalResourceList<R>@JsonCreator constructor(
    @JsonProperty("globalCount") @get:JsonProperty("globalCount") var globalCount: Int = 0,
    @JsonProperty("pageSize") @get:JsonProperty("pageSize") val pageSize: Int = 0,
    @JsonProperty("items") @get:JsonProperty("items") val items: List<R> = ArrayList())
    : HalResource(), Iterable<R> {

    /**
     * Reads straight from items, so an index outside 0 until items.size throws
     * IndexOutOfBoundsException.
     */
    operator fun get(index: Int): R = items[index]

    override fun iterator(): Iterator<R> = items.iterator()

}
