/*
 * Wraps the JSON array "geoBlockings" as GeoBlockingBapi entries; a missing array leaves the list
 * null, not empty.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class GeoBlockingIndicatorBapi @JsonCreator constructor(
        @JsonProperty("geoBlockings") @get:JsonProperty("geoBlockings") val geoBlockingsList: List<GeoBlockingBapi>? = null
)
