/*
 * Holds one user function of a card: a service code and three flags, each mapped by Jackson to a
 * JSON key of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The flags are nullable Boolean, so a missing key stays null, which is distinct from an explicit
 * false.
 */
data class UserFunctionBapi @JsonCreator constructor(
    @JsonProperty("serviceCode") @get:JsonProperty("serviceCode") val serviceCode: String? = null,
    @JsonProperty("activation") @get:JsonProperty("activation") val activation: Boolean? = null,
    @JsonProperty("deactivation") @get:JsonProperty("deactivation") val deactivation: Boolean? = null,
    @JsonProperty("availability") @get:JsonProperty("availability") val availability: Boolean? = null
)
