/*
 * Describes one InsuranceBapi item: code strings plus content and link strings, each nullable and
 * bound to its same-named JSON key.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class InsuranceItemBapi @JsonCreator constructor(
    @JsonProperty("codes") @get:JsonProperty("codes") val codes: List<String>? = null,
    @JsonProperty("content") @get:JsonProperty("content") val content: String? = null,
    @JsonProperty("link") @get:JsonProperty("link") val link: String? = null
)
