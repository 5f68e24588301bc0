/*
 * Pairs an optional ShortTypologyBapi zone type with an optional Boolean indicator, both bound by
 * Jackson to fixed JSON keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Both properties default to null when their keys are missing; GeoBlockingDatasBapi holds a list
 * of these.
 */
data class GeoBlockingBapi @JsonCreator constructor(
        @JsonProperty("zoneType") @get:JsonProperty("zoneType") val zoneType: ShortTypologyBapi? = null,
        @JsonProperty("indicator") @get:JsonProperty("indicator") val indicator: Boolean? = null,
) : HalSingleResource()
