/*
 * Jackson-mapped resource holding a card identifier and an expiration date, both kept as optional
 * strings with no parsing or format check.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Either value is null when its key is missing from the JSON.
 */
data class IdentificationBapi @JsonCreator constructor(
        @JsonProperty("cardId") @get:JsonProperty("cardId") val cardId: String? = null,
        @JsonProperty("expirationDate") @get:JsonProperty("expirationDate") val expirationDate: String? = null
) : HalSingleResource()
