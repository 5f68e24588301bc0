/*
 * Pairs a zone typology with a nullable flag; Jackson reads and writes both under "zoneType" and
 * "indicator", and GeoBlockingIndicatorBapi carries a list of these.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class GeoBlockingBapi @JsonCreator constructor(
        @JsonProperty("zoneType") @get:JsonProperty("zoneType") val zoneType: ShortTypologyBapi? = null,
        @JsonProperty("indicator") @get:JsonProperty("indicator") val indicator: Boolean? = null
) : HalSingleResource()
