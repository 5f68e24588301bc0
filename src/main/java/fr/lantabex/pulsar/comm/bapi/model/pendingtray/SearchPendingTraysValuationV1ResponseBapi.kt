/*
 * Response body of the pending trays valuation search, holding one valuation next to the HAL
 * single-resource fields it inherits.
 */
package fr.lantabex.pulsar.comm.bapi.model.pendingtray

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class SearchPendingTraysValuationV1ResponseBapi @JsonCreator constructor(
    @JsonProperty("valuation") @get:JsonProperty("valuation") val valuation: ValuationBapi? = null
) : HalSingleResource()
