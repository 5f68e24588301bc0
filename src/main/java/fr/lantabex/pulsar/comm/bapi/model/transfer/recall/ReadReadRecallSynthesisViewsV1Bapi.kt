/*
 * Carries one page of recall synthesis views, with its paging and sort data, as a HAL resource for
 * Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.recall

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * All three properties default to null, so JSON lacking a key still binds.
 */
data class ReadReadRecallSynthesisViewsV1Bapi @JsonCreator constructor(
        @JsonProperty("items") @get:JsonProperty("items") val items: List<RecallSynthesisViewBapi>? = null,
        @JsonProperty("page") @get:JsonProperty("page") val page: PageBapi? = null,
        @JsonProperty("sort") @get:JsonProperty("sort") val sort: SortBapi? = null
) : HalResource()
