/*
 * Holds one user function entry that Jackson builds from JSON through the annotated constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Every field is nullable, so an absent JSON key leaves it null rather than failing decoding.
 */
data class UserFunctionBapi @JsonCreator constructor(
    @JsonProperty("serviceCode") val serviceCode: ShortTypologyBapi? = null,
    @JsonProperty("activation") val activation: Boolean? = null,
    @JsonProperty("deactivation") val deactivation: Boolean? = null,
    @JsonProperty("availability") val availability: Boolean? = null
)
