/*
 * Jackson-mapped page of items of type R, with optional page, sort and message data, plus the HAL
 * links and status inherited from HalResource.
 */
package fr.lantabex.pulsar.comm.bapi.resources

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi

/**
 * Generated equality, hashCode and toString use only these four fields, never the inherited links
 * or restStatus.
 */
data class HalResourceInteractionResponseList<R> @JsonCreator constructor(
    @JsonProperty("page") @get:JsonProperty("page") val page: PageBapi? = null,
    @JsonProperty("sort") @get:JsonProperty("sort") val sort: SortBapi? = null,
    @JsonProperty("messageResponse") @get:JsonProperty("messageResponse") val messageResponse: String? = null,
    @JsonProperty("items") @get:JsonProperty("items") val items: List<R> = ArrayList(),
) : HalResource()
