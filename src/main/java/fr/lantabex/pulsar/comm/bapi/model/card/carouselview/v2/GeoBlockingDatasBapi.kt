/*
 * Wraps a list of GeoBlockingBapi entries under the JSON key geoBlockingDatas.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The property is a var, so the list reference can be replaced after construction; it is null when
 * the key is absent.
 */
data class GeoBlockingDatasBapi @JsonCreator constructor(
        @JsonProperty("geoBlockingDatas") @get:JsonProperty("geoBlockingDatas") var geoBlockingDatas: List<GeoBlockingBapi>? = null
)
